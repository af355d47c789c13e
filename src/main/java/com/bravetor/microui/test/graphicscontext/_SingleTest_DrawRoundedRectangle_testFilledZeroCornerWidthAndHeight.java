/*
 * Runs DrawRoundedRectangle.testFilledZeroCornerWidthAndHeight by itself; main creates this
 * wrapper and passes a CheckHelperTestListener to run. The hook overrides call
 * DrawRoundedRectangle's static class setup and teardown and its instance setUp.
 * _run_testFilledZeroCornerWidthAndHeight calls the test and records the result as a pass, failure
 * or error.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test: DrawRoundedRectangle.testFilledZeroCornerWidthAndHeight
 */
public class _SingleTest_DrawRoundedRectangle_testFilledZeroCornerWidthAndHeight extends AbstractTestWrapper {
	public _SingleTest_DrawRoundedRectangle_testFilledZeroCornerWidthAndHeight() {
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Notification is optional; with no listener, only setUpBeforeClass is called.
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
		_run_testFilledZeroCornerWidthAndHeight();
	}

	/**
	 * ok is flipped to true as the last step in the try, so any throwable from the test leaves it
	 * false.
	 */
	private void _run_testFilledZeroCornerWidthAndHeight() {
		boolean ok = false;
		try {
			if (testInitialize("testFilledZeroCornerWidthAndHeight")) { //$NON-NLS-1$
				((DrawRoundedRectangle) test).testFilledZeroCornerWidthAndHeight();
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

	/**
	 * main needs no arguments; args is not read.
	 */
	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testFilledZeroCornerWidthAndHeight().run(new CheckHelperTestListener());
	}
}
