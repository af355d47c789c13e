package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_GPUAndFlushConcurrency_testFillRect extends AbstractTestWrapper {
	public _SingleTest_GPUAndFlushConcurrency_testFillRect() {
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
			// Teardown is reported before post is called.
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.display.GPUAndFlushConcurrency.post");
		}
		com.bravetor.microui.test.display.GPUAndFlushConcurrency.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testFillRect();
	}

	private void _run_testFillRect() {
		boolean ok = false;
		try {
			if (testInitialize("testFillRect")) {
				((GPUAndFlushConcurrency) test).testFillRect();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			// testFinalize receives true only when testInitialize accepted the test and
			// testFillRect returned without throwing.
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		// Entry point for this one test: a fresh wrapper is run with a CheckHelperTestListener.
		new _SingleTest_GPUAndFlushConcurrency_testFillRect().run(new CheckHelperTestListener());
	}
}
