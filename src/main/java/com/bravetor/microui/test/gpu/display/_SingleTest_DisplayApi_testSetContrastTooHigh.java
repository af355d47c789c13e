/*
 * Lets DisplayApi.testSetContrastTooHigh run independently via main. It reuses DisplayApi's static
 * setUpBeforeClass and tearDownAfterClass as the class-level hooks. It calls the single test
 * through a cast of the wrapper's test instance and classifies whatever the test throws.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;

/**
 * Single test wrapper for test: "DisplayApi.testSetContrastTooHigh".
 */
public class _SingleTest_DisplayApi_testSetContrastTooHigh extends AbstractTestWrapper {
	public _SingleTest_DisplayApi_testSetContrastTooHigh() {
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

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// One test method is dispatched, so in this wrapper the class-level set-up and tear-down
		// serve just this test.
		_run_testSetContrastTooHigh();
	}

	private void _run_testSetContrastTooHigh() {
		try {
			if (testInitialize("testSetContrastTooHigh")) {
				((DisplayApi) this.test).testSetContrastTooHigh();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			// Catches everything not matched above, so other exceptions thrown by the test are
			// reported as errors instead of propagating.
			reportError(t);
		} finally {
			// Runs after the test whatever the outcome.
			testFinalize();
		}
	}

	public static void main (String[] args) {
		new _SingleTest_DisplayApi_testSetContrastTooHigh().run(new ej.junit.CheckHelperTestListener());
	}
}
