/*
 * Runs only DrawRoundedRectangle.testFilled through the ej.junit wrapper, and main starts it with
 * a CheckHelperTestListener. Class-level setup and teardown are static calls on
 * DrawRoundedRectangle. setUp and the test are called on the inherited test instance after casting
 * it to DrawRoundedRectangle.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test: DrawRoundedRectangle.testFilled
 */
public class _SingleTest_DrawRoundedRectangle_testFilled extends AbstractTestWrapper {
	public _SingleTest_DrawRoundedRectangle_testFilled() {
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// A null listener skips only the notification; setUpBeforeClass still runs.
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
		_run_testFilled();
	}

	private void _run_testFilled() {
		boolean ok = false;
		try {
			// When testInitialize returns false the test method is not called, and testFinalize
			// still runs with ok false.
			if (testInitialize("testFilled")) { //$NON-NLS-1$
				((DrawRoundedRectangle) test).testFilled();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// The finally block reports the outcome on every path, including after reportFailure
			// or reportError.
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testFilled().run(new CheckHelperTestListener());
	}
}
