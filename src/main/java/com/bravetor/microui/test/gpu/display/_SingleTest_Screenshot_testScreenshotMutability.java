/*
 * Runs Screenshot.testScreenshotMutability on its own through the AbstractTestWrapper hooks. The
 * static setUpBeforeClass and tearDownAfterClass wrap the run, setUp is called on the test
 * instance in the before-method hook, and the after-method hook is empty. The single test call
 * sits in a try block that reports each outcome and always ends with testFinalize.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Single test wrapper class for method {@link Screenshot#testScreenshotMutability}.
 */
public class _SingleTest_Screenshot_testScreenshotMutability extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_Screenshot_testScreenshotMutability() {
		super(Screenshot.class);
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeClassMethods()
		throws Exception {
		if (this.testListener != null)
			this.testListener
				.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.Screenshot.setUpBeforeClass");
		// setUpBeforeClass is static, so it does not depend on this.test, unlike setUp in
		// runBeforeMethods.
		Screenshot.setUpBeforeClass();
	}

	/** {@inheritDoc} */
	@Override
	protected void runAfterClassMethods()
		throws Exception {
		if (this.testListener != null)
			this.testListener
				.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.Screenshot.tearDownAfterClass");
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
		_run_testScreenshotMutability();
	}

	/**
	 * Runs test {@link Screenshot#testScreenshotMutability}.
	 */
	private void _run_testScreenshotMutability() {
		try {
			if (testInitialize("testScreenshotMutability")) {
				((Screenshot) this.test).testScreenshotMutability();
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (AssumptionViolatedException e) {
			// The skip is reported with only the message of the assumption.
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
		// main lets this wrapper be launched as its own program, with a CheckHelperTestListener
		// passed to run.
		new _SingleTest_Screenshot_testScreenshotMutability().run(new CheckHelperTestListener());
	}
}
