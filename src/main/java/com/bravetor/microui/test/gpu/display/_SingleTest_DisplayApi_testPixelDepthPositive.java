/*
 * Wraps DisplayApi.testPixelDepthPositive so it can be run on its own from main. Class set-up and
 * tear-down run DisplayApi's static methods after notifying any listener. The one test call is
 * guarded by testInitialize and wrapped in a try whose handlers sort the outcome by exception
 * type.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;

/**
 * Single test wrapper for test: "DisplayApi.testPixelDepthPositive".
 */
public class _SingleTest_DisplayApi_testPixelDepthPositive extends AbstractTestWrapper {
	public _SingleTest_DisplayApi_testPixelDepthPositive() {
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
		_run_testPixelDepthPositive();
	}

	private void _run_testPixelDepthPositive() {
		try {
			if (testInitialize("testPixelDepthPositive")) {
				((DisplayApi) this.test).testPixelDepthPositive();
			}
		} catch (java.lang.AssertionError e) {
			// AssertionError gets its own handler ahead of the Throwable catch-all, so a failed
			// assertion is reported as a failure, not as an error.
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			reportError(t);
		} finally {
			// Runs on every path, including when testInitialize returns false.
			testFinalize();
		}
	}

	public static void main (String[] args) {
		new _SingleTest_DisplayApi_testPixelDepthPositive().run(new ej.junit.CheckHelperTestListener());
	}
}
