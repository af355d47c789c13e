package com.bravetor.microui.test.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Automatically generated wrapper to run microUI test.
 * 
 * Test suite for the {@link Flip} drawing class.
 */
public class _SingleTest_Flip_testFlip01 extends AbstractTestWrapper {
	public _SingleTest_Flip_testFlip01() {
		// Passes the test class to the base wrapper, which holds its instance in the test field.
		super(Flip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.transform.Flip.pre");
		}
		// The listener hears of setup first, so a setup exception is tied to this method name.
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
		_run_testFlip01();
	}

	private void _run_testFlip01() {
		// Stays false on any throw, so testFinalize records a pass only for a normal return.
		boolean ok = false;
		try {
			if (testInitialize("testFlip01")) {
				Flip test = (Flip) this.test;
				// The test is static; the cast instance above only checks the type.
				Flip.testFlip01();
				ok = true;
			}
		} catch (AssertionError e) {
			// Assertion errors count as failures, other throwables as errors.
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
		new _SingleTest_Flip_testFlip01().run(new CheckHelperTestListener());
	}
}
