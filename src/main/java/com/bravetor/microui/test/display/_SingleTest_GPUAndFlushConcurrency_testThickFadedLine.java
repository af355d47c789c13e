package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_GPUAndFlushConcurrency_testThickFadedLine extends AbstractTestWrapper {
	public _SingleTest_GPUAndFlushConcurrency_testThickFadedLine() {
		super(GPUAndFlushConcurrency.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.display.GPUAndFlushConcurrency.pre");
		}
		// Unqualified call to the same-package class named in the string above.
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
		_run_testThickFadedLine();
	}

	private void _run_testThickFadedLine() {
		boolean ok = false;
		// Assertion errors and other throwables both leave ok false and return, but the finally
		// block still calls testFinalize.
		try {
			if (testInitialize("testThickFadedLine")) {
				((GPUAndFlushConcurrency) test).testThickFadedLine();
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
		new _SingleTest_GPUAndFlushConcurrency_testThickFadedLine().run(new CheckHelperTestListener());
	}
}
