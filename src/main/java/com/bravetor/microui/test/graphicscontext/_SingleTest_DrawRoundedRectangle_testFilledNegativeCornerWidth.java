/*
 * Runs DrawRoundedRectangle.testFilledNegativeCornerWidth alone, from main with a
 * CheckHelperTestListener. The wrapper's hooks are overridden to call DrawRoundedRectangle's
 * static setUpBeforeClass and tearDownAfterClass, its setUp and the one test method. When the
 * listener is not null, it is told of each hook first.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test: DrawRoundedRectangle.testFilledNegativeCornerWidth
 */
public class _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerWidth extends AbstractTestWrapper {
	public _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerWidth() {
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

	/**
	 * setUp is an instance method, so it is called on the inherited test object cast to
	 * DrawRoundedRectangle.
	 */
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
		_run_testFilledNegativeCornerWidth();
	}

	private void _run_testFilledNegativeCornerWidth() {
		boolean ok = false;
		try {
			// ok is set only after the test returns without throwing.
			if (testInitialize("testFilledNegativeCornerWidth")) { //$NON-NLS-1$
				((DrawRoundedRectangle) test).testFilledNegativeCornerWidth();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			// Any throwable other than AssertionError, including runtime exceptions and errors, is
			// reported as an error.
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerWidth().run(new CheckHelperTestListener());
	}
}
