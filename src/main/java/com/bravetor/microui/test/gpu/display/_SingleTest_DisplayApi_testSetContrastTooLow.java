/*
 * Runs DisplayApi.testSetContrastTooLow alone. main builds the wrapper, whose constructor binds it
 * to DisplayApi.class, and starts it with a CheckHelperTestListener. The class-level hooks call
 * DisplayApi's static set-up and tear-down after notifying that listener, and the private runner
 * invokes the test and reports its outcome.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;

/**
 * Single test wrapper for test: "DisplayApi.testSetContrastTooLow".
 */
public class _SingleTest_DisplayApi_testSetContrastTooLow extends AbstractTestWrapper {
	public _SingleTest_DisplayApi_testSetContrastTooLow() {
		super(com.bravetor.microui.test.gpu.display.DisplayApi.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.DisplayApi.setUpBeforeClass");
		}

		com.bravetor.microui.test.gpu.display.DisplayApi.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.DisplayApi.tearDownAfterClass");
		}

		com.bravetor.microui.test.gpu.display.DisplayApi.tearDownAfterClass();
	}

	/**
	 * Both per-test hooks are empty, so nothing runs just before or after the test other than
	 * testInitialize and testFinalize in the runner.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testSetContrastTooLow();
	}

	private void _run_testSetContrastTooLow() {
		try {
			if (testInitialize("testSetContrastTooLow")) {
				((DisplayApi) this.test).testSetContrastTooLow();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			// An assumption violated inside the test is reported as a skip carrying its message,
			// not as an error.
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main (String[] args) {
		new _SingleTest_DisplayApi_testSetContrastTooLow().run(new ej.junit.CheckHelperTestListener());
	}
}
