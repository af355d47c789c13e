/*
 * Runs Screenshot.testScreenshotIdenticalToScreen as a one-test wrapper: setUpBeforeClass and
 * tearDownAfterClass bracket the run, and setUp prepares the Screenshot instance before the test.
 * The listener, when present, is told of each hook before it runs. Assertion failures, violated
 * assumptions and other throwables each map to a different report, and testFinalize closes the
 * run.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Single test wrapper class for method {@link Screenshot#testScreenshotIdenticalToScreen}.
 */
public class _SingleTest_Screenshot_testScreenshotIdenticalToScreen extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_Screenshot_testScreenshotIdenticalToScreen() {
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
		// setUp is an instance method, so it is called on this.test after a cast rather than on
		// the class; the test method later runs on that same instance and sees whatever setUp set
		// on it.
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
		_run_testScreenshotIdenticalToScreen();
	}

	/**
	 * Runs test {@link Screenshot#testScreenshotIdenticalToScreen}.
	 */
	private void _run_testScreenshotIdenticalToScreen() {
		try {
			if (testInitialize("testScreenshotIdenticalToScreen")) {
				((Screenshot) this.test).testScreenshotIdenticalToScreen();
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		}
		catch (Throwable t) {
			// Throwables other than assertion failures and violated assumptions, such as an
			// exception from inside the test, land here.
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
		new _SingleTest_Screenshot_testScreenshotIdenticalToScreen().run(new CheckHelperTestListener());
	}
}
