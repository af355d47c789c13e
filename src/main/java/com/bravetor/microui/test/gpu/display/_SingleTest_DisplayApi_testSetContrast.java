/*
 * Executes DisplayApi.testSetContrast on its own, with DisplayApi's class-level set-up and
 * tear-down. Listener notices name the static method about to run, and the test call is gated by
 * testInitialize. A thrown outcome is reported through reportFailure, reportSkip or reportError
 * before testFinalize.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;

/**
 * Single test wrapper for test: "DisplayApi.testSetContrast".
 */
public class _SingleTest_DisplayApi_testSetContrast extends AbstractTestWrapper {
	public _SingleTest_DisplayApi_testSetContrast() {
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

		// The listener is notified before tearDownAfterClass runs, so the notice is sent even if
		// the tear-down throws.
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
		_run_testSetContrast();
	}

	private void _run_testSetContrast() {
		try {
			if (testInitialize("testSetContrast")) {
				((DisplayApi) this.test).testSetContrast();
			}
		} catch (java.lang.AssertionError e) {
			// A failed assertion in testSetContrast ends up here and is reported as a test
			// failure.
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
		new _SingleTest_DisplayApi_testSetContrast().run(new ej.junit.CheckHelperTestListener());
	}
}
