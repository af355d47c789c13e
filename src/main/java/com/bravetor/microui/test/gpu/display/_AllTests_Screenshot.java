/*
 * Runs the four test methods of Screenshot as a standalone program instead of through a reflective
 * JUnit runner. The static setUpBeforeClass and tearDownAfterClass on Screenshot are the
 * class-level hooks, and the instance method setUp is the before-method hook. runTestMethods calls
 * each test through its own private runner. Each runner asks testInitialize whether to go on,
 * sorts the outcome into failure, skip or error, and then calls testFinalize.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_Screenshot extends AbstractTestWrapper {
	
	public _AllTests_Screenshot() {
		super(Screenshot.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener may be null, so it is told the hook's fully qualified name only when one is
		// attached; the static setup runs either way.
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.Screenshot.setUpBeforeClass");
		}
		Screenshot.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.Screenshot.tearDownAfterClass");
		}
		Screenshot.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((Screenshot) this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	/**
	 * Tests run in this fixed order, and a failing test does not stop the ones after it because
	 * each runner catches every Throwable.
	 */
	@Override
	protected void runTestMethods() {
		_run_testScreenshot();
		_run_testScreenshotIdenticalToScreen();
		_run_testScreenshotMutability();
		_run_testSmallScreenshot();
	}
	private void _run_testScreenshot() {
		try {
			if (testInitialize("testScreenshot")) {
				((Screenshot) this.test).testScreenshot();
			}
		} catch (AssertionError e) {
			// Assertion errors count as test failures. The assumption catch comes before the
			// Throwable catch, so a skipped test is not reported as an error.
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// This runs whether the test passed, failed, was skipped, or was never started because
			// testInitialize returned false.
			testFinalize();
		}
	}
	private void _run_testScreenshotIdenticalToScreen() {
		try {
			if (testInitialize("testScreenshotIdenticalToScreen")) {
				((Screenshot) this.test).testScreenshotIdenticalToScreen();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	private void _run_testScreenshotMutability() {
		try {
			if (testInitialize("testScreenshotMutability")) {
				((Screenshot) this.test).testScreenshotMutability();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	private void _run_testSmallScreenshot() {
		try {
			if (testInitialize("testSmallScreenshot")) {
				((Screenshot) this.test).testSmallScreenshot();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Runs every wrapped test and reports the results through a CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		new _AllTests_Screenshot().run(new CheckHelperTestListener());
	}

}
