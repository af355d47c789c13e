/*
 * Runs DisplayApi.testWidthPositive by itself. It uses DisplayApi's static class set-up and
 * tear-down as the wrapper's class-level hooks, with empty per-test hooks. The private runner
 * calls the test only when testInitialize returns true and reports failures, assumption skips and
 * other throwables separately.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;

/**
 * Single test wrapper for test: "DisplayApi.testWidthPositive".
 */
public class _SingleTest_DisplayApi_testWidthPositive extends AbstractTestWrapper {
	public _SingleTest_DisplayApi_testWidthPositive() {
		super(com.bravetor.microui.test.gpu.display.DisplayApi.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.DisplayApi.setUpBeforeClass");
		}

		// Called even when no listener is set; only the notice above depends on the listener.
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
		_run_testWidthPositive();
	}

	private void _run_testWidthPositive() {
		try {
			if (testInitialize("testWidthPositive")) {
				((DisplayApi) this.test).testWidthPositive();
			}
		} catch (java.lang.AssertionError e) {
			// Listed before the Throwable handler; Java requires the narrower exception types to
			// come first, and the order decides failure versus error.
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
		new _SingleTest_DisplayApi_testWidthPositive().run(new ej.junit.CheckHelperTestListener());
	}
}
