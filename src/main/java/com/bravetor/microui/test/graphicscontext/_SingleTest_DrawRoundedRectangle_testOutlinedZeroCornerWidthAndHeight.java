/*
 * Runs DrawRoundedRectangle's testOutlinedZeroCornerWidthAndHeight as one test, framed by the
 * class's setUpBeforeClass and tearDownAfterClass and preceded by the instance's setUp. Before
 * each of these calls, the listener, when set, is given the method name. The test call is guarded
 * by a try block; its flag is true only on normal return, and testFinalize receives it in every
 * case.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper for single test "testOutlinedZeroCornerWidthAndHeight" from class
 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerWidthAndHeight extends AbstractTestWrapper {

	/**
	 * Wrapper for single test "testOutlinedZeroCornerWidthAndHeight" from com.bravetor.microui.test.graphicscontext.
	 * DrawRoundedRectangle.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerWidthAndHeight() {
		// The test field is cast to this class below, so it is assumed to hold an instance of the
		// class given here.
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

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOutlinedZeroCornerWidthAndHeight();
	}

	private void _run_testOutlinedZeroCornerWidthAndHeight() {
		// ok stays false unless the test method returns normally. An early return, a failure or an
		// error all make testFinalize see false.
		boolean ok = false;
		try {
			if (!testInitialize("testOutlinedZeroCornerWidthAndHeight"))
				return;
			((DrawRoundedRectangle) test).testOutlinedZeroCornerWidthAndHeight();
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
	 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.testOutlinedZeroCornerWidthAndHeight.
	 *
	 * @param args
	 *            not used
	 */
	public static void main(String[] args) {
		// Runs just this test from the command line, using a CheckHelperTestListener. The args
		// array is ignored.
		new _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerWidthAndHeight().run(new CheckHelperTestListener());
	}

}
