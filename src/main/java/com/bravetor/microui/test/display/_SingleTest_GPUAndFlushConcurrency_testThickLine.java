package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_GPUAndFlushConcurrency_testThickLine extends AbstractTestWrapper {
	public _SingleTest_GPUAndFlushConcurrency_testThickLine() {
		super(GPUAndFlushConcurrency.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.display.GPUAndFlushConcurrency.pre");
		}
		GPUAndFlushConcurrency.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.display.GPUAndFlushConcurrency.post");
		}
		GPUAndFlushConcurrency.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	/**
	 * This wrapper runs exactly one test method.
	 */
	@Override
	protected void runTestMethods() {
		_run_testThickLine();
	}

	/**
	 * The test name passed to testInitialize matches the method called right after it.
	 */
	private void _run_testThickLine() {
		boolean ok = false;
		try {
			if (testInitialize("testThickLine")) {
				((GPUAndFlushConcurrency) test).testThickLine();
				// Reached only when testThickLine returned normally.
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
		new _SingleTest_GPUAndFlushConcurrency_testThickLine().run(new CheckHelperTestListener());
	}
}
