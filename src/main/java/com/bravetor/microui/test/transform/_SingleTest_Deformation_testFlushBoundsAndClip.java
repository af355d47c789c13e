/*
 * Runs only Deformation.testFlushBoundsAndClip, between the Deformation.pre and Deformation.post
 * class hooks, so that this one test can be launched alone from main with a
 * CheckHelperTestListener.
 */
package com.bravetor.microui.test.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Automatically generated wrapper to run microUI test.
 * 
 * Test suite for the {@code Deformation} drawing class.
 */
public class _SingleTest_Deformation_testFlushBoundsAndClip extends AbstractTestWrapper {
	public _SingleTest_Deformation_testFlushBoundsAndClip() {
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
		_run_testFlushBoundsAndClip();
	}

	private void _run_testFlushBoundsAndClip() {
		boolean ok = false;
		try {
			// If testInitialize returns false the test is skipped, ok stays false, and
			// testFinalize still runs from the finally block.
			if (testInitialize("testFlushBoundsAndClip")) {
				Deformation test = (Deformation) this.test;
				Deformation.testFlushBoundsAndClip();
				ok = true;
			}
		} catch (AssertionError e) {
			// Assertion failures are reported as failures; every other Throwable, including a
			// failed cast of the test object, goes to reportError below.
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
		new _SingleTest_Deformation_testFlushBoundsAndClip().run(new CheckHelperTestListener());
	}
}
