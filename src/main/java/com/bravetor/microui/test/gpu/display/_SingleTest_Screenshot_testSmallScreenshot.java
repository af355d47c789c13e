/*
 * Runs Screenshot.testSmallScreenshot as a standalone test: the static setUpBeforeClass and
 * tearDownAfterClass are the class hooks, the instance method setUp runs in the before-method
 * hook, and nothing runs after each method. Every hook is announced to the listener first when one
 * is set, and the test call reports its outcome by type before testFinalize.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Single test wrapper class for method {@link Screenshot#testSmallScreenshot}.
 */
public class _SingleTest_Screenshot_testSmallScreenshot extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_Screenshot_testSmallScreenshot() {
		super(Screenshot.class);
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeClassMethods()
		throws Exception {
		if (this.testListener != null)
			this.testListener
				.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.Screenshot.setUpBeforeClass");
		Screenshot.setUpBeforeClass();
	}

	/** {@inheritDoc} */
	@Override
	protected void runAfterClassMethods()
		throws Exception {
		if (this.testListener != null)
			this.testListener
				.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.Screenshot.tearDownAfterClass");
		// This is static teardown of Screenshot; there is no per-method teardown, so anything
		// setUp changes on the instance is not undone by this wrapper.
		Screenshot.tearDownAfterClass();
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeMethods()
		throws Exception {
		if (this.testListener != null)
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		((Screenshot) this.test).setUp();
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
		_run_testSmallScreenshot();
	}

	/**
	 * Runs test {@link Screenshot#testSmallScreenshot}.
	 */
	private void _run_testSmallScreenshot() {
		try {
			// The test runs only if testInitialize returns true; the finally block calls
			// testFinalize in both cases.
			if (testInitialize("testSmallScreenshot")) {
				((Screenshot) this.test).testSmallScreenshot();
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
		new _SingleTest_Screenshot_testSmallScreenshot().run(new CheckHelperTestListener());
	}
}
