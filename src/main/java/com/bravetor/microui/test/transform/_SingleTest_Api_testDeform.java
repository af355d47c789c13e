package com.bravetor.microui.test.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Automatically generated wrapper to run microUI test.
 * 
 * Test suite for the {@code Api} drawing class.
 */
public class _SingleTest_Api_testDeform extends AbstractTestWrapper {
	public _SingleTest_Api_testDeform() {
		// Binds the wrapper to the test class that also holds the other single-test wrappers'
		// methods.
		super(Api.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.transform.Api.pre");
		}
		// The listener is told before setup runs, so a setup exception is tied to this method
		// name.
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
		// Only this one test runs, between a single setup and teardown.
		_run_testDeform();
	}

	private void _run_testDeform() {
		// Set only when the test returns normally, giving testFinalize the pass or fail result.
		boolean ok = false;
		try {
			// Test api.
			if (testInitialize("testDeform")) {
				Api test = (Api) this.test;
				Api.testDeform();
				ok = true;
			}
		} catch (AssertionError e) {
			// Failed checks are failures; other throwables are reported as errors.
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
		new _SingleTest_Api_testDeform().run(new CheckHelperTestListener());
	}
}
