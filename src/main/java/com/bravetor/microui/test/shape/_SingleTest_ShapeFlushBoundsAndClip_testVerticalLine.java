/*
 * Runs ShapeFlushBoundsAndClip.testVerticalLine alone by supplying AbstractTestWrapper's hooks.
 * The before-class and after-class hooks call the static fixtures, and the before and after hooks
 * call setUp and tearDown on this.test. The test hook calls a runner that reports the body's
 * outcome and then passes it to testFinalize.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Class that wraps the test method com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.testVerticalLine():void. The
 * main method can be used to run directly the test.
 */
public class _SingleTest_ShapeFlushBoundsAndClip_testVerticalLine extends AbstractTestWrapper {

	public _SingleTest_ShapeFlushBoundsAndClip_testVerticalLine() {
		super(ShapeFlushBoundsAndClip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// testListener is null when no listener is attached, and the fixture below runs either
		// way.
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.setUpBeforeClass");
		}
		ShapeFlushBoundsAndClip.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.tearDownAfterClass");
		}
		ShapeFlushBoundsAndClip.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((ShapeFlushBoundsAndClip) this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterMethod(this.testClassName, "tearDown");
		}
		((ShapeFlushBoundsAndClip) this.test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		// This is the only test method this wrapper runs.
		this._run_testVerticalLine();
	}

	private void _run_testVerticalLine() {
		boolean ok = false;
		// ok records success and is set only after the body returns, never in the catch clauses.
		try {
			if (this.testInitialize("testVerticalLine")) {
				((ShapeFlushBoundsAndClip) this.test).testVerticalLine();
				ok = true;
			}
		} catch (java.lang.AssertionError e) {
			this.reportFailure(e);
		} catch (java.lang.Throwable t) {
			// Any throwable other than an AssertionError, including runtime exceptions and errors,
			// is reported as an error.
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testVerticalLine().run(new CheckHelperTestListener());
	}

}
