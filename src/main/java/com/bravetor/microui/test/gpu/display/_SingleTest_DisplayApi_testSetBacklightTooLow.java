/*
 * Runs DisplayApi.testSetBacklightTooLow by itself. The overrides plug DisplayApi's static class
 * set-up and tear-down into the wrapper's class-level hooks and leave the per-test hooks empty.
 * They route the test through a private runner, and main starts the whole thing with a
 * CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;

/**
 * Single test wrapper for test: "DisplayApi.testSetBacklightTooLow".
 */
public class _SingleTest_DisplayApi_testSetBacklightTooLow extends AbstractTestWrapper {
	public _SingleTest_DisplayApi_testSetBacklightTooLow() {
		super(com.bravetor.microui.test.gpu.display.DisplayApi.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Skipped when no listener is set; the static set-up below is called in either case.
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
		_run_testSetBacklightTooLow();
	}

	private void _run_testSetBacklightTooLow() {
		try {
			if (testInitialize("testSetBacklightTooLow")) {
				((DisplayApi) this.test).testSetBacklightTooLow();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			// A JUnit assumption failure marks the test as skipped with the assumption's message
			// instead of counting it as an error. It must be caught before Throwable, which would
			// otherwise absorb it.
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main (String[] args) {
		new _SingleTest_DisplayApi_testSetBacklightTooLow().run(new ej.junit.CheckHelperTestListener());
	}
}
