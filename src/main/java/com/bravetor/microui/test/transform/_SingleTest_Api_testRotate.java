package com.bravetor.microui.test.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Automatically generated wrapper to run microUI test.
 * 
 * Test suite for the {@code Api} drawing class.
 */
public class _SingleTest_Api_testRotate extends AbstractTestWrapper {
	public _SingleTest_Api_testRotate() {
		// Passes the test class to the base wrapper, which creates the instance it holds.
		super(Api.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.transform.Api.pre");
		}
		// The listener is told before setup runs, so a setup exception is reported under this
		// method.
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
		// Only this test runs, with one setup before it and one teardown after it.
		_run_testRotate();
	}

	private void _run_testRotate() {
		// Set only on a normal return, so testFinalize records a pass only then.
		boolean ok = false;
		try {
			// Test api.
			if (testInitialize("testRotate")) {
				Api test = (Api) this.test;
				Api.testRotate();
				ok = true;
			}
		} catch (AssertionError e) {
			// Failed assertions are kept apart from other throwables, which count as errors.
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
		new _SingleTest_Api_testRotate().run(new CheckHelperTestListener());
	}
}
