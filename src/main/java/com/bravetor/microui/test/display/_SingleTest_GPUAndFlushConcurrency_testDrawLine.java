package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_GPUAndFlushConcurrency_testDrawLine extends AbstractTestWrapper {
	public _SingleTest_GPUAndFlushConcurrency_testDrawLine() {
		super(GPUAndFlushConcurrency.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.display.GPUAndFlushConcurrency.pre");
		}
		// Called by simple name, which resolves to the same class as the qualified string reported
		// above because both live in this package.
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

	@Override
	protected void runTestMethods() {
		_run_testDrawLine();
	}

	private void _run_testDrawLine() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawLine")) {
				((GPUAndFlushConcurrency) test).testDrawLine();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			// Any Throwable that is not an AssertionError, such as an exception from the test
			// body, is reported as an error and then finalized with ok false.
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_GPUAndFlushConcurrency_testDrawLine().run(new CheckHelperTestListener());
	}
}
