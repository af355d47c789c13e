/*
 * Runs DrawRoundedRectangle's testOutlinedZeroCornerHeight as a standalone test, with the class's
 * static setUpBeforeClass and tearDownAfterClass and the instance's setUp around it. Each of these
 * hooks reports its target method to the listener, if one exists, before invoking it. The test
 * runs in a try block whose catches split assertion failures from other throwables, ending in
 * testFinalize.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper for single test "testOutlinedZeroCornerHeight" from class
 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerHeight extends AbstractTestWrapper {

	/**
	 * Wrapper for single test "testOutlinedZeroCornerHeight" from com.bravetor.microui.test.graphicscontext.
	 * DrawRoundedRectangle.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerHeight() {
		// The casts below treat the inherited test field as an instance of the class passed here.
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
		// The listener guard protects only the notification; setUp is called on the test instance
		// even when no listener is set.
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
		_run_testOutlinedZeroCornerHeight();
	}

	private void _run_testOutlinedZeroCornerHeight() {
		boolean ok = false;
		try {
			if (!testInitialize("testOutlinedZeroCornerHeight"))
				return;
			((DrawRoundedRectangle) test).testOutlinedZeroCornerHeight();
			ok = true;
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// This call sits in finally, so it runs on success, on a caught failure or error, and
			// on the early return when testInitialize declines.
			testFinalize(ok);
		}
	}

	/**
	 * Main method to run the test wrapper for the single test
	 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.testOutlinedZeroCornerHeight.
	 *
	 * @param args
	 *            not used
	 */
	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerHeight().run(new CheckHelperTestListener());
	}

}
