/*
 * Runs testFlip01, testFlip02 and testFlushBoundsAndClip in that order, between the Flip.pre and
 * Flip.post class hooks. Each runner reports at most one outcome per test: a failure for an
 * AssertionError, an error for any other Throwable. In every case testFinalize then closes the
 * test with whether it returned normally.
 */
package com.bravetor.microui.test.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Automatically generated wrapper to run microUI test.
 * 
 * Test suite for the {@code Flip} drawing class.
 */
public class _AllTests_Flip extends AbstractTestWrapper {
	public _AllTests_Flip() {
		super(Flip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.transform.Flip.pre");
		}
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
		_run_testFlip02();
		_run_testFlushBoundsAndClip();
	}

	private void _run_testFlip01() {
		boolean ok = false;
		// ok turns true only after the static test returns; an exception, or testInitialize
		// returning false, leaves it false for testFinalize.
		try {
			if (testInitialize("testFlip01")) {
				// The next call is static, so it runs on the Flip class rather than on this
				// object; the cast only checks that the wrapper's test object is a Flip, and a
				// mismatch is reported as an error.
				Flip test = (Flip) this.test;
				Flip.testFlip01();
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

	private void _run_testFlip02() {
		boolean ok = false;
		try {
			if (testInitialize("testFlip02")) {
				Flip test = (Flip) this.test;
				Flip.testFlip02();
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
				Flip test = (Flip) this.test;
				Flip.testFlushBoundsAndClip();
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
		new _AllTests_Flip().run(new CheckHelperTestListener());
	}
}
