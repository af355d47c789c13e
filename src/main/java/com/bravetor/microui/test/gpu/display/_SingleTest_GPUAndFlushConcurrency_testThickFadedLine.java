/*
 * Wraps GPUAndFlushConcurrency.testThickFadedLine so it can run alone: the class-level hooks call
 * the static pre and post of the test class, the per-method hooks do nothing, and the single test
 * runs between them. Outcomes map to the reporting calls of the superclass, and main launches the
 * run with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Single test wrapper class for method {@link GPUAndFlushConcurrency#testThickFadedLine}.
 */
public class _SingleTest_GPUAndFlushConcurrency_testThickFadedLine extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_GPUAndFlushConcurrency_testThickFadedLine() {
		super(GPUAndFlushConcurrency.class);
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeClassMethods()
		throws Exception {
		if (this.testListener != null)
			this.testListener
				.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.GPUAndFlushConcurrency.pre");
		GPUAndFlushConcurrency.pre();
	}

	/** {@inheritDoc} */
	@Override
	protected void runAfterClassMethods()
		throws Exception {
		// The listener hears of post before post is called, so an exception thrown by post comes
		// after that notification.
		if (this.testListener != null)
			this.testListener
				.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.GPUAndFlushConcurrency.post");
		GPUAndFlushConcurrency.post();
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeMethods()
		throws Exception {
		// Nothing
	}

	/** {@inheritDoc} */
	@Override
	protected void runAfterMethods()
		throws Exception {
		// Nothing
	}

	/** {@inheritDoc} */
	@Override
	protected void runTestMethods() {
		_run_testThickFadedLine();
	}

	/**
	 * Runs test {@link GPUAndFlushConcurrency#testThickFadedLine}.
	 */
	private void _run_testThickFadedLine() {
		try {
			// The name given to testInitialize is the same as the method called below, and a true
			// result is required before that method runs.
			if (testInitialize("testThickFadedLine")) {
				GPUAndFlushConcurrency test = (GPUAndFlushConcurrency) this.test;
				test.testThickFadedLine();
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (AssumptionViolatedException e) {
			// Only the message of the violated assumption is passed on; the exception object and
			// its stack trace are not.
			reportSkip(e.getMessage());
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	/**
	 * Main launching method.
	 *
	 * @param args
	 *            Command line arguments.
	 */
	public static void main(String[] args) {
		new _SingleTest_GPUAndFlushConcurrency_testThickFadedLine().run(new CheckHelperTestListener());
	}
}
