package com.bravetor.microui.test.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Automatically generated wrapper to run microUI test.
 * 
 * Test suite for the {@code Api} drawing class.
 */
public class _SingleTest_Api_testScale extends AbstractTestWrapper {
	public _SingleTest_Api_testScale() {
		// The base wrapper makes the instance held in the test field from this class.
		super(Api.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.transform.Api.pre");
		}
		// Notifying the listener first ties any setup exception to this class-level method.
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
		_run_testScale();
	}

	private void _run_testScale() {
		// False unless the body returns without throwing, which decides pass or fail in
		// testFinalize.
		boolean ok = false;
		try {
			// Test api.
			if (testInitialize("testScale")) {
				Api test = (Api) this.test;
				Api.testScale();
				ok = true;
			}
		} catch (AssertionError e) {
			// Assertion errors are failures; any other throwable below is an error.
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
		new _SingleTest_Api_testScale().run(new CheckHelperTestListener());
	}
}
