/*
 * Runs DisplayApi.testSetBacklight as a standalone test. The wrapper is built against
 * DisplayApi.class and supplies DisplayApi's static set-up and tear-down as its before-class and
 * after-class hooks. It reports through the listener passed to run, which main sets to a
 * CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;

/**
 * Single test wrapper for test: "DisplayApi.testSetBacklight".
 */
public class _SingleTest_DisplayApi_testSetBacklight extends AbstractTestWrapper {
	public _SingleTest_DisplayApi_testSetBacklight() {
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
	 * Left empty, so no per-test set-up or tear-down runs around testSetBacklight; only the
	 * class-level hooks do any work.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testSetBacklight();
	}

	private void _run_testSetBacklight() {
		try {
			if (testInitialize("testSetBacklight")) {
				((DisplayApi) this.test).testSetBacklight();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			// Any other Throwable, including runtime exceptions and errors thrown by the test, is
			// reported as an error rather than a failure.
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main (String[] args) {
		new _SingleTest_DisplayApi_testSetBacklight().run(new ej.junit.CheckHelperTestListener());
	}
}
