/*
 * Wraps DrawRoundedRectangle.testFilledFlushBoundsAndClip so it can be run by itself from main
 * with a CheckHelperTestListener. When a listener is set, it is told of each hook by name before
 * the hook runs. The static setUpBeforeClass and tearDownAfterClass use fully qualified names, and
 * setUp uses the bare name.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test: DrawRoundedRectangle.testFilledFlushBoundsAndClip
 */
public class _SingleTest_DrawRoundedRectangle_testFilledFlushBoundsAndClip extends AbstractTestWrapper {
	public _SingleTest_DrawRoundedRectangle_testFilledFlushBoundsAndClip() {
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

	/**
	 * Empty, so nothing runs on the test instance after the test method returns or throws.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testFilledFlushBoundsAndClip();
	}

	/**
	 * ok starts false, so a test that throws or is skipped is never finalized as passed.
	 */
	private void _run_testFilledFlushBoundsAndClip() {
		boolean ok = false;
		try {
			if (testInitialize("testFilledFlushBoundsAndClip")) { //$NON-NLS-1$
				// This local shadows the inherited field. The cast throws ClassCastException if
				// the field holds anything other than a DrawRoundedRectangle.
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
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
		new _SingleTest_DrawRoundedRectangle_testFilledFlushBoundsAndClip().run(new CheckHelperTestListener());
	}
}
