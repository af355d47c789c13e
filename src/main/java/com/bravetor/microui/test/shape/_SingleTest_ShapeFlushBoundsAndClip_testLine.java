/*
 * Lets ShapeFlushBoundsAndClip.testLine run by itself under AbstractTestWrapper. The wrapper's
 * hooks forward to the class fixtures, the instance fixtures and the test body, each preceded by a
 * listener notice when a listener is set. The runner maps the body's result: an AssertionError to
 * a failure, any other Throwable to an error, and a normal return to a pass.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Class that wraps the test method com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.testLine():void. The main
 * method can be used to run directly the test.
 */
public class _SingleTest_ShapeFlushBoundsAndClip_testLine extends AbstractTestWrapper {

	public _SingleTest_ShapeFlushBoundsAndClip_testLine() {
		// This class is given to super, and the casts of this.test to ShapeFlushBoundsAndClip
		// depend on it.
		super(ShapeFlushBoundsAndClip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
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
		this._run_testLine();
	}

	private void _run_testLine() {
		boolean ok = false;
		try {
			// Passes the bare method name, and the body runs only if testInitialize returns true.
			if (this.testInitialize("testLine")) {
				((ShapeFlushBoundsAndClip) this.test).testLine();
				ok = true;
			}
		} catch (java.lang.AssertionError e) {
			this.reportFailure(e);
		} catch (java.lang.Throwable t) {
			this.reportError(t);
		} finally {
			// Called from finally, so a failure or error reported above is still followed by
			// finalization.
			this.testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testLine().run(new CheckHelperTestListener());
	}

}
