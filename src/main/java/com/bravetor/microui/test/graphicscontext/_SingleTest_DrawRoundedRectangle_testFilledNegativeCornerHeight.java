/*
 * Runs DrawRoundedRectangle.testFilledNegativeCornerHeight as a one-test run started from main
 * with a CheckHelperTestListener. The hook overrides call DrawRoundedRectangle's static setup and
 * teardown and its setUp. _run_testFilledNegativeCornerHeight calls the test and reports its
 * outcome. Each hook announces itself to the listener first when one is set.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test: DrawRoundedRectangle.testFilledNegativeCornerHeight
 */
public class _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerHeight extends AbstractTestWrapper {
	public _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerHeight() {
		// The class passed up here is the one whose instance the casts below expect in the test
		// field.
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

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testFilledNegativeCornerHeight();
	}

	private void _run_testFilledNegativeCornerHeight() {
		boolean ok = false;
		try {
			// The name passed to testInitialize matches the method called just below.
			if (testInitialize("testFilledNegativeCornerHeight")) { //$NON-NLS-1$
				((DrawRoundedRectangle) test).testFilledNegativeCornerHeight();
				ok = true;
			}
		} catch (AssertionError e) {
			// Reached when the test throws AssertionError, which this catch takes before the
			// broader Throwable catch. It is reported as a failure rather than an error.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerHeight().run(new CheckHelperTestListener());
	}
}
