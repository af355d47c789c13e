/*
 * Wraps the single test DrawRoundedRectangle.testFilledZeroCornerWidth for a standalone run,
 * started by main with a CheckHelperTestListener. The hook overrides call the class's static
 * setUpBeforeClass and tearDownAfterClass, and on the cast test instance they call setUp and the
 * test. The listener, when set, is told of each hook beforehand.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test: DrawRoundedRectangle.testFilledZeroCornerWidth
 */
public class _SingleTest_DrawRoundedRectangle_testFilledZeroCornerWidth extends AbstractTestWrapper {
	public _SingleTest_DrawRoundedRectangle_testFilledZeroCornerWidth() {
		// The casts to DrawRoundedRectangle below rely on this being the class passed to the base
		// wrapper.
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
		_run_testFilledZeroCornerWidth();
	}

	private void _run_testFilledZeroCornerWidth() {
		boolean ok = false;
		try {
			// The test is called only if testInitialize returns true; otherwise it is skipped and
			// finalized with ok false.
			if (testInitialize("testFilledZeroCornerWidth")) { //$NON-NLS-1$
				((DrawRoundedRectangle) test).testFilledZeroCornerWidth();
				ok = true;
			}
		} catch (AssertionError e) {
			// An AssertionError counts as a failure, not an error.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testFilledZeroCornerWidth().run(new CheckHelperTestListener());
	}
}
