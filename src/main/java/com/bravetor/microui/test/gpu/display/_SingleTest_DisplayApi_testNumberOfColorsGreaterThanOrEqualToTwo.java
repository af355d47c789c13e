/*
 * Runs the single DisplayApi test testNumberOfColorsGreaterThanOrEqualToTwo through the
 * AbstractTestWrapper hooks. The class-level hooks forward to DisplayApi's static setUpBeforeClass
 * and tearDownAfterClass, and the per-test hooks do nothing. runTestMethods hands off to a private
 * runner that converts the test's outcome into a failure, skip or error report. main creates the
 * wrapper and runs it with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;

/**
 * Single test wrapper for test: "DisplayApi.testNumberOfColorsGreaterThanOrEqualToTwo".
 */
public class _SingleTest_DisplayApi_testNumberOfColorsGreaterThanOrEqualToTwo extends AbstractTestWrapper {
	public _SingleTest_DisplayApi_testNumberOfColorsGreaterThanOrEqualToTwo() {
		super(com.bravetor.microui.test.gpu.display.DisplayApi.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener gets the set-up method's name before that method is called, so the notice
		// goes out even if setUpBeforeClass then throws; with a null listener the notice is
		// skipped.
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
		_run_testNumberOfColorsGreaterThanOrEqualToTwo();
	}

	private void _run_testNumberOfColorsGreaterThanOrEqualToTwo() {
		try {
			if (testInitialize("testNumberOfColorsGreaterThanOrEqualToTwo")) {
				((DisplayApi) this.test).testNumberOfColorsGreaterThanOrEqualToTwo();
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
		new _SingleTest_DisplayApi_testNumberOfColorsGreaterThanOrEqualToTwo().run(new ej.junit.CheckHelperTestListener());
	}
}
