/*
 * Runs four Screenshot tests in a fixed order on one instance. setUpBeforeClass runs before them
 * and tearDownAfterClass after them. Unlike the other wrappers, runBeforeMethods is not empty: it
 * notifies the listener and calls the instance's setUp. Each test is guarded, so a failure or
 * error in one is reported and the remaining tests still run.
 */
package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_Screenshot extends AbstractTestWrapper {

	public _AllTests_Screenshot() {
		super(Screenshot.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.display.Screenshot.setUpBeforeClass");
		// The notification string repeats this static call's qualified name and must change with
		// it.
		com.bravetor.microui.test.display.Screenshot.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener!=null) this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.display.Screenshot.tearDownAfterClass");
		com.bravetor.microui.test.display.Screenshot.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// Here the listener receives the bare name "setUp", not a qualified one as in the
		// class-level hooks.
		if (this.testListener!=null) this.testListener.testBeforeMethod(this.testClassName, "setUp");
		((Screenshot) this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// Tests run on the same instance in this order.
		_run_testScreenshot();
		_run_testScreenshotIdenticalToScreen();
		_run_testScreenshotMutability();
		_run_testSmallScreenshot();
	}

	private void _run_testScreenshot() {
		// Becomes true only when testInitialize accepts the test and the test method returns
		// normally.
		boolean ok = false;
		try {
			if (testInitialize("testScreenshot")) {
				((Screenshot) test).testScreenshot();
				ok = true;
			}
		} catch (AssertionError e) {
			// Assertion failures are kept apart from other throwables, which fall to reportError.
			// This catch must stay first because AssertionError is a Throwable.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Reports the outcome on every path.
			testFinalize(ok);
		}
	}

	private void _run_testScreenshotIdenticalToScreen() {
		boolean ok = false;
		try {
			if (testInitialize("testScreenshotIdenticalToScreen")) {
				((Screenshot) test).testScreenshotIdenticalToScreen();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testScreenshotMutability() {
		boolean ok = false;
		try {
			if (testInitialize("testScreenshotMutability")) {
				((Screenshot) test).testScreenshotMutability();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testSmallScreenshot() {
		boolean ok = false;
		try {
			if (testInitialize("testSmallScreenshot")) {
				((Screenshot) test).testSmallScreenshot();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		// Standalone entry point with a CheckHelperTestListener.
		new _AllTests_Screenshot().run(new CheckHelperTestListener());
	}
}
