/*
 * Runs GPUAndFlushConcurrency.testDrawLine as a standalone test. The wrapper's class-level hooks
 * invoke the static pre and post methods of GPUAndFlushConcurrency, and the per-test hooks are
 * empty. A private runner calls the test only after testInitialize agrees, then reports any thrown
 * outcome by type.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;

/**
 * Single test wrapper for test: "GPUAndFlushConcurrency.testDrawLine".
 */
public class _SingleTest_GPUAndFlushConcurrency_testDrawLine extends AbstractTestWrapper {
	public _SingleTest_GPUAndFlushConcurrency_testDrawLine() {
		super(com.bravetor.microui.test.gpu.display.GPUAndFlushConcurrency.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.GPUAndFlushConcurrency.pre");
		}

		com.bravetor.microui.test.gpu.display.GPUAndFlushConcurrency.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			// The notice precedes the call to post, so the listener is told even if post throws.
			this.testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.GPUAndFlushConcurrency.post");
		}

		com.bravetor.microui.test.gpu.display.GPUAndFlushConcurrency.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testDrawLine();
	}

	private void _run_testDrawLine() {
		try {
			if (testInitialize("testDrawLine")) {
				// this.test is cast once into a local; a ClassCastException here would fall to the
				// Throwable handler and be reported as an error.
				GPUAndFlushConcurrency test = (GPUAndFlushConcurrency) this.test;
				test.testDrawLine();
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
		new _SingleTest_GPUAndFlushConcurrency_testDrawLine().run(new ej.junit.CheckHelperTestListener());
	}
}
