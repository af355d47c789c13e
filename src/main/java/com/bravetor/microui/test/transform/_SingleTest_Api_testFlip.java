package com.bravetor.microui.test.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Automatically generated wrapper to run microUI test.
 * 
 * Test suite for the {@code Api} drawing class.
 */
public class _SingleTest_Api_testFlip extends AbstractTestWrapper {
	public _SingleTest_Api_testFlip() {
		// The base wrapper keeps an instance of this class in the test field.
		super(Api.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.transform.Api.pre");
		}
		// Notifying the listener first ties any exception from setup to this class-level method.
		Api.pre();
	}

	@Override

	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.transform.Api.post");
		}
		Api.post();
	}

	@Override
	// Nothing
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	// Nothing
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// Just this one test runs, between one setup and one teardown.
		_run_testFlip();
	}

	private void _run_testFlip() {
		// Stays false unless the body returns without throwing, so testFinalize reports the right
		// result.
		boolean ok = false;
		try {
			// Test api.
			if (testInitialize("testFlip")) {
				Api test = (Api) this.test;
				Api.testFlip();
				ok = true;
			}
		} catch (AssertionError e) {
			// Assertion errors count as failures; other throwables below count as errors.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Calling this method will launch all test methods contains in this file.
	 */
	public static void main(String[] args) {
		new _SingleTest_Api_testFlip().run(new CheckHelperTestListener());
	}
}
