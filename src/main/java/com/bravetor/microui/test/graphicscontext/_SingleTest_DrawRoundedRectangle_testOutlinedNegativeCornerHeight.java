/*
 * Runs DrawRoundedRectangle's testOutlinedNegativeCornerHeight as a single test, bracketed by that
 * class's static setup and teardown and preceded by the instance's setUp. Before each of those
 * calls, the listener, if present, is told the name of the method being invoked. The test call
 * sits in a try block that separates assertion failures from other throwables and hands its
 * success flag to testFinalize.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper for single test "testOutlinedNegativeCornerHeight" from class
 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerHeight extends AbstractTestWrapper {

	/**
	 * Wrapper for single test "testOutlinedNegativeCornerHeight" from com.bravetor.microui.test.graphicscontext.
	 * DrawRoundedRectangle.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerHeight() {
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// testListener may be null. The guard skips only the notification; setUpBeforeClass runs
		// either way.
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
	 * Empty, so no per-test cleanup follows the test method in this wrapper.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOutlinedNegativeCornerHeight();
	}

	private void _run_testOutlinedNegativeCornerHeight() {
		boolean ok = false;
		try {
			// If testInitialize returns false, the test method is skipped, yet the finally block
			// still calls testFinalize with ok still false.
			if (!testInitialize("testOutlinedNegativeCornerHeight"))
				return;
			((DrawRoundedRectangle) test).testOutlinedNegativeCornerHeight();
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
	 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.testOutlinedNegativeCornerHeight.
	 *
	 * @param args
	 *            not used
	 */
	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerHeight().run(new CheckHelperTestListener());
	}

}
