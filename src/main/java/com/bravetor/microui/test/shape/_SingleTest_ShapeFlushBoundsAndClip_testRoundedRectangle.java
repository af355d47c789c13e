/*
 * Executes testRoundedRectangle of ShapeFlushBoundsAndClip as one standalone test under
 * AbstractTestWrapper. Each fixture hook forwards to its counterpart on ShapeFlushBoundsAndClip,
 * either static or on this.test, after a listener notice when a listener exists. The body runs
 * inside a try that separates assertion failures from other throwables and always finalizes.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Class that wraps the test method com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.testRoundedRectangle():void.
 * The main method can be used to run directly the test.
 */
public class _SingleTest_ShapeFlushBoundsAndClip_testRoundedRectangle extends AbstractTestWrapper {

	public _SingleTest_ShapeFlushBoundsAndClip_testRoundedRectangle() {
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
			// Class-level teardown is announced with its fully qualified name before
			// tearDownAfterClass runs.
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
		this._run_testRoundedRectangle();
	}

	private void _run_testRoundedRectangle() {
		boolean ok = false;
		// testInitialize is inside this try as well, so if it throws, the catch clauses report it
		// and the finally still finalizes.
		try {
			if (this.testInitialize("testRoundedRectangle")) {
				((ShapeFlushBoundsAndClip) this.test).testRoundedRectangle();
				ok = true;
			}
		} catch (java.lang.AssertionError e) {
			this.reportFailure(e);
		} catch (java.lang.Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	/**
	 * Direct launch: builds this wrapper and runs it with a CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testRoundedRectangle().run(new CheckHelperTestListener());
	}

}
