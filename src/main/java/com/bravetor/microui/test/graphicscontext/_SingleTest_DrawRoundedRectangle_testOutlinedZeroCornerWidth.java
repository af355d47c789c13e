/*
 * Runs DrawRoundedRectangle's testOutlinedZeroCornerWidth alone, between that class's static setup
 * and teardown, with the instance's setUp called beforehand. Each of these hooks first gives the
 * optional listener the name of the method it calls, then calls it. The test method runs under a
 * try block that reports failures and errors separately and passes its outcome to testFinalize.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper for single test "testOutlinedZeroCornerWidth" from class
 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerWidth extends AbstractTestWrapper {

	/**
	 * Wrapper for single test "testOutlinedZeroCornerWidth" from com.bravetor.microui.test.graphicscontext.
	 * DrawRoundedRectangle.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerWidth() {
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// testListener can be null. In that case only the notification is skipped, and
		// setUpBeforeClass still runs.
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
	 * Left empty, so nothing runs after the test method to reverse setUp.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOutlinedZeroCornerWidth();
	}

	private void _run_testOutlinedZeroCornerWidth() {
		boolean ok = false;
		try {
			if (!testInitialize("testOutlinedZeroCornerWidth"))
				return;
			((DrawRoundedRectangle) test).testOutlinedZeroCornerWidth();
			ok = true;
		} catch (AssertionError e) {
			// A failed assertion is handled here, before the general Throwable catch, so it is
			// reported as a failure, not an error.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Main method to run the test wrapper for the single test
	 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.testOutlinedZeroCornerWidth.
	 *
	 * @param args
	 *            not used
	 */
	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerWidth().run(new CheckHelperTestListener());
	}

}
