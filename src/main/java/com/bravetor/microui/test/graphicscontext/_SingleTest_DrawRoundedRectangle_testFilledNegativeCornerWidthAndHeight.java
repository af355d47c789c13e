/*
 * Runs DrawRoundedRectangle.testFilledNegativeCornerWidthAndHeight on its own, started by main
 * with a CheckHelperTestListener. The wrapper's hooks forward to DrawRoundedRectangle's static
 * setUpBeforeClass and tearDownAfterClass and its per-instance setUp. The test itself runs through
 * _run_testFilledNegativeCornerWidthAndHeight, which turns its outcome into a pass, failure or
 * error report.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test: DrawRoundedRectangle.testFilledNegativeCornerWidthAndHeight
 */
public class _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerWidthAndHeight extends AbstractTestWrapper {
	public _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerWidthAndHeight() {
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.setUpBeforeClass"); //$NON-NLS-1$
		}
		DrawRoundedRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// The listener is told of teardown before tearDownAfterClass is called, so it is notified
		// even if teardown throws.
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.tearDownAfterClass"); //$NON-NLS-1$
		}
		DrawRoundedRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp"); //$NON-NLS-1$
		}
		((DrawRoundedRectangle) test).setUp();
	}

	/**
	 * Left empty, so nothing is called on the test instance after the test.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testFilledNegativeCornerWidthAndHeight();
	}

	private void _run_testFilledNegativeCornerWidthAndHeight() {
		boolean ok = false;
		try {
			// Both the skip path and every exception leave ok false, and testFinalize receives it
			// from the finally block.
			if (testInitialize("testFilledNegativeCornerWidthAndHeight")) { //$NON-NLS-1$
				((DrawRoundedRectangle) test).testFilledNegativeCornerWidthAndHeight();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerWidthAndHeight().run(new CheckHelperTestListener());
	}
}
