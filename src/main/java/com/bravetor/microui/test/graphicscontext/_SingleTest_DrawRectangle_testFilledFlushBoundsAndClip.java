/*
 * Runs the single test method testFilledFlushBoundsAndClip of DrawRectangle under the ej.junit
 * wrapper, and main starts it with a CheckHelperTestListener. The overridden hooks call
 * DrawRectangle's static setup and teardown, its per-instance setUp, and then the test itself.
 * When a listener is set, each hook is reported to it first.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test: DrawRectangle.testFilledFlushBoundsAndClip
 */
public class _SingleTest_DrawRectangle_testFilledFlushBoundsAndClip extends AbstractTestWrapper {
	public _SingleTest_DrawRectangle_testFilledFlushBoundsAndClip() {
		// Hands the test class to the base wrapper. The casts below assume the inherited test
		// field holds a DrawRectangle, and they throw ClassCastException otherwise.
		super(DrawRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.DrawRectangle.setUpBeforeClass"); //$NON-NLS-1$
		}
		DrawRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.DrawRectangle.tearDownAfterClass"); //$NON-NLS-1$
		}
		DrawRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp"); //$NON-NLS-1$
		}
		((DrawRectangle) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testFilledFlushBoundsAndClip();
	}

	private void _run_testFilledFlushBoundsAndClip() {
		boolean ok = false;
		try {
			// ok becomes true only if the test returns normally. A skipped test, a failed
			// assertion or any other throwable leaves it false for testFinalize.
			if (testInitialize("testFilledFlushBoundsAndClip")) { //$NON-NLS-1$
				DrawRectangle test = (DrawRectangle) this.test;
				test.testFilledFlushBoundsAndClip();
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
		new _SingleTest_DrawRectangle_testFilledFlushBoundsAndClip().run(new CheckHelperTestListener());
	}
}
