/*
 * Executes DisplayApi.testSuccessiveImageAllocations as a standalone test. The class-level hooks
 * forward to DisplayApi's static setUpBeforeClass and tearDownAfterClass, each announced first to
 * a non-null listener. runTestMethods calls a private runner that gates the test on
 * testInitialize. The runner turns an AssertionError, an assumption violation or any other
 * Throwable into a failure, a skip or an error.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;

/**
 * Single test wrapper for test: "DisplayApi.testSuccessiveImageAllocations".
 */
public class _SingleTest_DisplayApi_testSuccessiveImageAllocations extends AbstractTestWrapper {
	public _SingleTest_DisplayApi_testSuccessiveImageAllocations() {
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
		_run_testSuccessiveImageAllocations();
	}

	private void _run_testSuccessiveImageAllocations() {
		try {
			if (testInitialize("testSuccessiveImageAllocations")) {
				((DisplayApi) this.test).testSuccessiveImageAllocations();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			reportError(t);
		} finally {
			// Runs after a pass, after any reported throwable, and when testInitialize declined to
			// run the test.
			testFinalize();
		}
	}

	public static void main (String[] args) {
		// Entry point for running this one test directly; the CheckHelperTestListener is the
		// listener the hooks notify.
		new _SingleTest_DisplayApi_testSuccessiveImageAllocations().run(new ej.junit.CheckHelperTestListener());
	}
}
