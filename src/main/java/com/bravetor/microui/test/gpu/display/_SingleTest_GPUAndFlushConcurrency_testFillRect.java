/*
 * Runs only GPUAndFlushConcurrency.testFillRect under the AbstractTestWrapper hooks, calling the
 * static pre before it and post after it, with no per-method setup or teardown. Each outcome of
 * the test body is sorted into a failure, a skip or an error, and testFinalize runs on every path.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Single test wrapper class for method {@link GPUAndFlushConcurrency#testFillRect}.
 */
public class _SingleTest_GPUAndFlushConcurrency_testFillRect extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_GPUAndFlushConcurrency_testFillRect() {
		super(GPUAndFlushConcurrency.class);
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeClassMethods()
		throws Exception {
		// The listener is optional: when it is null the notification is skipped, but pre still
		// runs.
		if (this.testListener != null)
			this.testListener
				.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.GPUAndFlushConcurrency.pre");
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
		_run_testFillRect();
	}

	/**
	 * Runs test {@link GPUAndFlushConcurrency#testFillRect}.
	 */
	private void _run_testFillRect() {
		try {
			// When testInitialize returns false the test method is not called, yet the finally
			// block still runs testFinalize.
			if (testInitialize("testFillRect")) {
				GPUAndFlushConcurrency test = (GPUAndFlushConcurrency) this.test;
				test.testFillRect();
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		}
		catch (Throwable t) {
			// Any other throwable, including a ClassCastException from the cast above, is reported
			// as an error; this clause must stay last, since Java rejects a supertype catch placed
			// before its subtypes.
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
		new _SingleTest_GPUAndFlushConcurrency_testFillRect().run(new CheckHelperTestListener());
	}
}
