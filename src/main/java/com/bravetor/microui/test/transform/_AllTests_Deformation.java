/*
 * Runs the two Deformation tests in a fixed order, with the class-level hooks Deformation.pre
 * before them and Deformation.post after. Each _run_ method turns one test into a pass, failure or
 * error outcome through the inherited wrapper calls, and main starts the whole run with a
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
public class _AllTests_Deformation extends AbstractTestWrapper {
	public _AllTests_Deformation() {
		super(Deformation.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is told about the hook only when one is set; Deformation.pre runs either
		// way.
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
		// Runs in this order; a test that throws does not stop the next one, because each runner
		// catches every Throwable.
		_run_testDeformation();
		_run_testFlushBoundsAndClip();
	}

	private void _run_testDeformation() {
		boolean ok = false;
		try {
			// Here testDeformation is invoked on the wrapper's test object itself, cast to
			// Deformation, whereas testFlushBoundsAndClip below is a static call.
			if (testInitialize("testDeformation")) {
				((Deformation) test).testDeformation();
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

	private void _run_testFlushBoundsAndClip() {
		boolean ok = false;
		try {
			if (testInitialize("testFlushBoundsAndClip")) {
				Deformation test = (Deformation) this.test;
				Deformation.testFlushBoundsAndClip();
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

	/**
	 * Calling this method will launch all test methods contains in this file.
	 */
	public static void main(String[] args) {
		new _AllTests_Deformation().run(new CheckHelperTestListener());
	}
}
