/*
 * Drives testFillRoundedRectangle of ShapeFlushBoundsAndClip as a standalone test.
 * AbstractTestWrapper calls the overridden hooks, and each forwards to the matching fixture of
 * ShapeFlushBoundsAndClip after notifying the listener, if any. The private runner reports the
 * body's outcome, and main builds the wrapper and runs it with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Class that wraps the test method
 * com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.testFillRoundedRectangle():void. The main method can be used
 * to run directly the test.
 */
public class _SingleTest_ShapeFlushBoundsAndClip_testFillRoundedRectangle extends AbstractTestWrapper {

	public _SingleTest_ShapeFlushBoundsAndClip_testFillRoundedRectangle() {
		// Passing ShapeFlushBoundsAndClip.class is what the casts of this.test in the instance
		// hooks rely on.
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
		// Same null check as the class hooks: without a listener the fixture still runs, and only
		// the notice is skipped.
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
		this._run_testFillRoundedRectangle();
	}

	private void _run_testFillRoundedRectangle() {
		boolean ok = false;
		try {
			if (this.testInitialize("testFillRoundedRectangle")) {
				((ShapeFlushBoundsAndClip) this.test).testFillRoundedRectangle();
				ok = true;
			}
		} catch (java.lang.AssertionError e) {
			// AssertionError must come before Throwable, because in the other order its clause
			// would be unreachable and would not compile. Thrown assertions count as failures, not
			// errors.
			this.reportFailure(e);
		} catch (java.lang.Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testFillRoundedRectangle().run(new CheckHelperTestListener());
	}

}
