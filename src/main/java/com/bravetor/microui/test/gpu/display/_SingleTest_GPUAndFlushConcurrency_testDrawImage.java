/*
 * Runs GPUAndFlushConcurrency.testDrawImage alone. The class-level hooks call
 * GPUAndFlushConcurrency's static pre and post methods, each announced beforehand to the listener
 * when one is set. The test instance is cast to GPUAndFlushConcurrency into a local before
 * testDrawImage is called. Thrown outcomes are sorted into a failure, a skip or an error.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;

/**
 * Single test wrapper for test: "GPUAndFlushConcurrency.testDrawImage".
 */
public class _SingleTest_GPUAndFlushConcurrency_testDrawImage extends AbstractTestWrapper {
	public _SingleTest_GPUAndFlushConcurrency_testDrawImage() {
		// Binds the wrapper to GPUAndFlushConcurrency.class; the cast in the runner relies on the
		// test instance being of this class.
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
		_run_testDrawImage();
	}

	private void _run_testDrawImage() {
		try {
			if (testInitialize("testDrawImage")) {
				GPUAndFlushConcurrency test = (GPUAndFlushConcurrency) this.test;
				test.testDrawImage();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			reportError(t);
		} finally {
			// Runs whether testDrawImage passed, threw, or was not started.
			testFinalize();
		}
	}

	public static void main (String[] args) {
		new _SingleTest_GPUAndFlushConcurrency_testDrawImage().run(new ej.junit.CheckHelperTestListener());
	}
}
