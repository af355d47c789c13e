/*
 * Lets DrawRectangle.testOutlinedFlushBoundsAndClip run as a standalone program, started from main
 * with a CheckHelperTestListener. The hook overrides forward to DrawRectangle's static
 * setUpBeforeClass and tearDownAfterClass and to its instance setUp. The private runner then calls
 * the test and turns its outcome into a pass, failure or error report.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test: DrawRectangle.testOutlinedFlushBoundsAndClip
 */
public class _SingleTest_DrawRectangle_testOutlinedFlushBoundsAndClip extends AbstractTestWrapper {
	public _SingleTest_DrawRectangle_testOutlinedFlushBoundsAndClip() {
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
		// The listener gets the bare name setUp here, while the static hooks are announced with
		// fully qualified names.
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
		_run_testOutlinedFlushBoundsAndClip();
	}

	private void _run_testOutlinedFlushBoundsAndClip() {
		boolean ok = false;
		try {
			if (testInitialize("testOutlinedFlushBoundsAndClip")) { //$NON-NLS-1$
				// This local shadows the inherited field of the same name, so the call goes
				// through the cast DrawRectangle reference.
				DrawRectangle test = (DrawRectangle) this.test;
				test.testOutlinedFlushBoundsAndClip();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Runs on every path, including after reportFailure or reportError, so each outcome is
			// finalized exactly once.
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_DrawRectangle_testOutlinedFlushBoundsAndClip().run(new CheckHelperTestListener());
	}
}
