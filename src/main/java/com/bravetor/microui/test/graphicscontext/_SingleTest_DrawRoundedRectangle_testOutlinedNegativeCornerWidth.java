/*
 * Runs DrawRoundedRectangle's testOutlinedNegativeCornerWidth in isolation, with the class-level
 * setUpBeforeClass and tearDownAfterClass and the instance-level setUp. Each of these three hooks
 * passes the method name to the optional listener and then invokes the method, letting any
 * exception propagate. The test method runs in a guarded block whose result reaches testFinalize
 * whether it passes, fails or throws.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper for single test "testOutlinedNegativeCornerWidth" from class
 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerWidth extends AbstractTestWrapper {

	/**
	 * Wrapper for single test "testOutlinedNegativeCornerWidth" from com.bravetor.microui.test.graphicscontext.
	 * DrawRoundedRectangle.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerWidth() {
		// The casts of the inherited test field below rely on it holding an instance of the class
		// given here.
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.setUpBeforeClass");
		}
		DrawRoundedRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.tearDownAfterClass");
		}
		DrawRoundedRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((DrawRoundedRectangle) test).setUp();
	}

	/**
	 * No method is called after the test, so setUp has no matching per-test teardown in this
	 * wrapper.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOutlinedNegativeCornerWidth();
	}

	private void _run_testOutlinedNegativeCornerWidth() {
		boolean ok = false;
		try {
			if (!testInitialize("testOutlinedNegativeCornerWidth"))
				return;
			((DrawRoundedRectangle) test).testOutlinedNegativeCornerWidth();
			// This line is reached only when testOutlinedNegativeCornerWidth returns without
			// throwing, so only then does testFinalize receive true.
			ok = true;
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Main method to run the test wrapper for the single test
	 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.testOutlinedNegativeCornerWidth.
	 *
	 * @param args
	 *            not used
	 */
	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerWidth().run(new CheckHelperTestListener());
	}

}
