package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_GPUAndFlushConcurrency_testDrawImage extends AbstractTestWrapper {
	public _SingleTest_GPUAndFlushConcurrency_testDrawImage() {
		super(GPUAndFlushConcurrency.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.display.GPUAndFlushConcurrency.pre");
		}
		com.bravetor.microui.test.display.GPUAndFlushConcurrency.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.display.GPUAndFlushConcurrency.post");
		}
		com.bravetor.microui.test.display.GPUAndFlushConcurrency.post();
	}

	/**
	 * This case has no per-test setup or teardown, so both method-level hooks do nothing.
	 */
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
		boolean ok = false;
		try {
			// If testInitialize returns false, the test body is skipped and ok stays false.
			if (testInitialize("testDrawImage")) {
				((GPUAndFlushConcurrency) test).testDrawImage();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_GPUAndFlushConcurrency_testDrawImage().run(new CheckHelperTestListener());
	}
}
