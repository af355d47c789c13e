/*
 * Wraps ShapeFlushBoundsAndClip.testRectangle so it can be launched alone. AbstractTestWrapper
 * invokes the class-level, instance-level and test hooks defined here. Each fixture hook notifies
 * the listener if one is set and then calls the fixture, and the runner records the body's outcome
 * as a pass, a failure or an error.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Class that wraps the test method com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.testRectangle():void. The
 * main method can be used to run directly the test.
 */
public class _SingleTest_ShapeFlushBoundsAndClip_testRectangle extends AbstractTestWrapper {

	public _SingleTest_ShapeFlushBoundsAndClip_testRectangle() {
		// Supplies the class under test to AbstractTestWrapper, and the casts of this.test below
		// depend on it being this class.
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
		// The notice uses the plain name tearDown, matching the method called right after.
		if (this.testListener != null) {
			this.testListener.testAfterMethod(this.testClassName, "tearDown");
		}
		((ShapeFlushBoundsAndClip) this.test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		this._run_testRectangle();
	}

	private void _run_testRectangle() {
		boolean ok = false;
		try {
			if (this.testInitialize("testRectangle")) {
				((ShapeFlushBoundsAndClip) this.test).testRectangle();
				// Reached only when the body returns without throwing, since an exception skips
				// this assignment.
				ok = true;
			}
		} catch (java.lang.AssertionError e) {
			this.reportFailure(e);
		} catch (java.lang.Throwable t) {
			this.reportError(t);
		} finally {
			// Receives false for a skipped, failed or errored test.
			this.testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testRectangle().run(new CheckHelperTestListener());
	}

}
