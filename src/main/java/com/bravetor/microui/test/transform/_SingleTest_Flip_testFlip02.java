package com.bravetor.microui.test.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Automatically generated wrapper to run microUI test.
 * 
 * Test suite for the {@link Flip} drawing class.
 */
public class _SingleTest_Flip_testFlip02 extends AbstractTestWrapper {
	public _SingleTest_Flip_testFlip02() {
		// The base wrapper makes the instance held in the test field from this class.
		super(Flip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.transform.Flip.pre");
		}
		// Notifying the listener first ties any setup exception to this class-level method.
		Flip.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.transform.Flip.post");
		}
		Flip.post();
	}

	@Override
	// Nothing
	protected void runBeforeMethods() throws Exception {}

	@Override
	// Nothing
	protected void runAfterMethods() throws Exception {}

	@Override
	protected void runTestMethods() {
		_run_testFlip02();
	}

	private void _run_testFlip02() {
		// Set only when the body returns normally, so testFinalize reports the right result.
		boolean ok = false;
		try {
			if (testInitialize("testFlip02")) {
				Flip test = (Flip) this.test;
				// Called statically; the local instance above is not used.
				Flip.testFlip02();
				ok = true;
			}
		} catch (AssertionError e) {
			// Failed assertions are failures; any other throwable below is an error.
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
		new _SingleTest_Flip_testFlip02().run(new CheckHelperTestListener());
	}
}
