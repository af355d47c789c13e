/*
 * Lets DrawRoundedRectangle.testFilledZeroCornerHeight run as a standalone program: main builds
 * this wrapper and runs it with a CheckHelperTestListener. The overridden hooks forward to
 * DrawRoundedRectangle's static class setup and teardown, its setUp and the one test. Each hook is
 * reported to the listener first if one is set.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test: DrawRoundedRectangle.testFilledZeroCornerHeight
 */
public class _SingleTest_DrawRoundedRectangle_testFilledZeroCornerHeight extends AbstractTestWrapper {
	public _SingleTest_DrawRoundedRectangle_testFilledZeroCornerHeight() {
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
		// The listener is given the bare method name setUp here, unlike the fully qualified names
		// used for the static hooks.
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
		// Only this one test method is run by the wrapper.
		_run_testFilledZeroCornerHeight();
	}

	private void _run_testFilledZeroCornerHeight() {
		boolean ok = false;
		try {
			if (testInitialize("testFilledZeroCornerHeight")) { //$NON-NLS-1$
				((DrawRoundedRectangle) test).testFilledZeroCornerHeight();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Called whatever happened above, with ok true only for a test that ran and returned
			// normally.
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testFilledZeroCornerHeight().run(new CheckHelperTestListener());
	}
}
