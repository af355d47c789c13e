/*
 * Drives DisplayApi.testSetBacklightTooHigh alone, outside a full suite run. The class-level hooks
 * invoke the static setUpBeforeClass and tearDownAfterClass, each announced first to the listener
 * when one is set. The test call sits behind testInitialize, and its result is mapped to a
 * failure, skip or error before testFinalize.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;

/**
 * Single test wrapper for test: "DisplayApi.testSetBacklightTooHigh".
 */
public class _SingleTest_DisplayApi_testSetBacklightTooHigh extends AbstractTestWrapper {
	/**
	 * Passes DisplayApi.class to the base wrapper; the runner's cast of this.test to DisplayApi
	 * depends on that instance being of this class.
	 */
	public _SingleTest_DisplayApi_testSetBacklightTooHigh() {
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
		_run_testSetBacklightTooHigh();
	}

	private void _run_testSetBacklightTooHigh() {
		try {
			// When testInitialize returns false the test body is not called, but the finally block
			// still runs testFinalize.
			if (testInitialize("testSetBacklightTooHigh")) {
				((DisplayApi) this.test).testSetBacklightTooHigh();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main (String[] args) {
		new _SingleTest_DisplayApi_testSetBacklightTooHigh().run(new ej.junit.CheckHelperTestListener());
	}
}
