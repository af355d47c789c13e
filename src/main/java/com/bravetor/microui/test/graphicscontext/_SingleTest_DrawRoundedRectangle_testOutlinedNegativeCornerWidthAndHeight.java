/*
 * Runs DrawRoundedRectangle's testOutlinedNegativeCornerWidthAndHeight by itself, wrapped by that
 * class's static setup and teardown and by the instance's setUp. For each of these hooks, the
 * listener (when set) learns the method name first, and the method is then called. The single test
 * call is guarded so that failures and errors are reported separately and testFinalize still runs.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper for single test "testOutlinedNegativeCornerWidthAndHeight" from class
 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerWidthAndHeight extends AbstractTestWrapper {

	/**
	 * Wrapper for single test "testOutlinedNegativeCornerWidthAndHeight" from com.bravetor.microui.test.graphicscontext.
	 * DrawRoundedRectangle.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerWidthAndHeight() {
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
		// The notification comes before setUp. Because this method declares throws Exception, an
		// exception from setUp leaves it without being caught here.
		if (testListener != null) {
			testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((DrawRoundedRectangle) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOutlinedNegativeCornerWidthAndHeight();
	}

	private void _run_testOutlinedNegativeCornerWidthAndHeight() {
		boolean ok = false;
		try {
			if (!testInitialize("testOutlinedNegativeCornerWidthAndHeight"))
				return;
			((DrawRoundedRectangle) test).testOutlinedNegativeCornerWidthAndHeight();
			ok = true;
		} catch (AssertionError e) {
			// Throwable catches anything that is not an AssertionError, including runtime
			// exceptions and other errors, and reports it as an error rather than a failure.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Main method to run the test wrapper for the single test
	 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.testOutlinedNegativeCornerWidthAndHeight.
	 *
	 * @param args
	 *            not used
	 */
	public static void main(String[] args) {
		// Starts this single-test wrapper directly, handing run a CheckHelperTestListener. The
		// args array is ignored.
		new _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerWidthAndHeight()
				.run(new CheckHelperTestListener());
	}

}
