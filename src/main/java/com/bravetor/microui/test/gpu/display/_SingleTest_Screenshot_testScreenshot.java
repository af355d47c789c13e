/*
 * Runs Screenshot.testScreenshot alone, with setUpBeforeClass and tearDownAfterClass as the
 * class-level hooks and the instance method setUp as the per-method hook. Unlike the static hooks,
 * setUp is called on this.test. The test call is guarded so every outcome is reported and
 * testFinalize always runs.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Single test wrapper class for method {@link Screenshot#testScreenshot}.
 */
public class _SingleTest_Screenshot_testScreenshot extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_Screenshot_testScreenshot() {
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
		Screenshot.tearDownAfterClass();
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeMethods()
		throws Exception {
		// setUp is announced to the listener by its short name, while the class hooks pass fully
		// qualified names; it then runs on the same instance that testScreenshot uses.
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
		_run_testScreenshot();
	}

	/**
	 * Runs test {@link Screenshot#testScreenshot}.
	 */
	private void _run_testScreenshot() {
		try {
			// The instance is cast inline here, as in runBeforeMethods; a ClassCastException would
			// be reported as an error by the last catch.
			if (testInitialize("testScreenshot")) {
				((Screenshot) this.test).testScreenshot();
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
		new _SingleTest_Screenshot_testScreenshot().run(new CheckHelperTestListener());
	}
}
