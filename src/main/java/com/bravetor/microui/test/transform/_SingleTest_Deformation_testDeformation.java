/*
 * Runs only testDeformation, wrapped by the same Deformation.pre and Deformation.post class hooks
 * as the full suite, so that this one test can be launched alone from main.
 */
package com.bravetor.microui.test.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Automatically generated wrapper to run microUI test.
 * 
 * Test suite for the {@code Deformation} drawing class.
 */
public class _SingleTest_Deformation_testDeformation extends AbstractTestWrapper {
	public _SingleTest_Deformation_testDeformation() {
		super(Deformation.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.transform.Deformation.pre");
		}
		Deformation.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.transform.Deformation.post");
		}
		Deformation.post();
	}

	@Override
	// Nothing
	protected void runBeforeMethods() throws Exception {}

	@Override
	// Nothing
	protected void runAfterMethods() throws Exception {}

	@Override
	protected void runTestMethods() {
		_run_testDeformation();
	}

	private void _run_testDeformation() {
		boolean ok = false;
		try {
			// testDeformation is called on the wrapper's test object cast to Deformation, so it
			// runs as an instance method; if that object is not a Deformation, the cast fails and
			// is reported as an error.
			if (testInitialize("testDeformation")) {
				((Deformation) test).testDeformation();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Called on every path, with ok true only if the test ran and returned normally.
			testFinalize(ok);
		}
	}

	/**
	 * Calling this method will launch all test methods contains in this file.
	 */
	public static void main(String[] args) {
		new _SingleTest_Deformation_testDeformation().run(new CheckHelperTestListener());
	}
}
