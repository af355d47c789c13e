/*
 * Runs GPUAndFlushConcurrency.testThickLine as a one-test suite: pre is called in the before-class
 * hook and post in the after-class hook, around a single guarded call of the test method.
 * Failures, skipped assumptions and other throwables each go to their own report call.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Single test wrapper class for method {@link GPUAndFlushConcurrency#testThickLine}.
 */
public class _SingleTest_GPUAndFlushConcurrency_testThickLine extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_GPUAndFlushConcurrency_testThickLine() {
		super(GPUAndFlushConcurrency.class);
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeClassMethods()
		throws Exception {
		if (this.testListener != null)
			this.testListener
				.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.GPUAndFlushConcurrency.pre");
		// pre is static, so it is called on the class rather than on this.test.
		GPUAndFlushConcurrency.pre();
	}

	/** {@inheritDoc} */
	@Override
	protected void runAfterClassMethods()
		throws Exception {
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
		_run_testThickLine();
	}

	/**
	 * Runs test {@link GPUAndFlushConcurrency#testThickLine}.
	 */
	private void _run_testThickLine() {
		try {
			if (testInitialize("testThickLine")) {
				// The cast relies on this.test being a GPUAndFlushConcurrency; if it were not, the
				// ClassCastException would be caught below and reported as an error.
				GPUAndFlushConcurrency test = (GPUAndFlushConcurrency) this.test;
				test.testThickLine();
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			// testFinalize sits in finally so it runs after a pass, a failure, a skip, an error,
			// or a false result from testInitialize.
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
		new _SingleTest_GPUAndFlushConcurrency_testThickLine().run(new CheckHelperTestListener());
	}
}
