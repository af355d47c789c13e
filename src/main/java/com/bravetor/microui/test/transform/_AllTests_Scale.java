/*
 * Runs the six Scale tests in a fixed sequence between Scale.pre and Scale.post, using one wrapper
 * instance and one listener for the whole pass. Every _run_ method follows one pattern. It asks
 * testInitialize whether to run the named test and calls the static Scale method. It marks ok only
 * on a normal return, and lets testFinalize close the test in all cases.
 */
package com.bravetor.microui.test.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Automatically generated wrapper to run microUI test.
 * 
 * Test suite for the {@link Scale} drawing class.
 */
public class _AllTests_Scale extends AbstractTestWrapper {
	public _AllTests_Scale() {
		super(Scale.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// testListener is checked for null, so the wrapper can run without a listener; Scale.pre
		// still runs in that case.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.transform.Scale.pre");
		}
		Scale.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.transform.Scale.post");
		}
		Scale.post();
	}

	@Override
	// Nothing
	protected void runBeforeMethods() throws Exception {}

	@Override
	// Nothing
	protected void runAfterMethods() throws Exception {}

	@Override
	protected void runTestMethods() {
		// testFlushBoundsAndClip runs last, after all the other Scale tests; editing this list
		// changes which tests run and in what order.
		_run_testScale();
		_run_testScaleSmall();
		_run_testScaleBorder();
		_run_testScaleOne();
		_run_testScaleClip();
		_run_testFlushBoundsAndClip();
	}

	private void _run_testScale() {
		boolean ok = false;
		try {
			// Test scaling.
			if (testInitialize("testScale")) {
				Scale test = (Scale) this.test;
				Scale.testScale();
				ok = true;
			}
		} catch (AssertionError e) {
			// AssertionError is caught before Throwable so that assertion failures are reported as
			// failures rather than errors; Java rejects the reverse order as an unreachable catch.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// ok is false for a skipped, failing or erroring test alike, so this flag alone does
			// not tell those cases apart; the reports above carry the difference.
			testFinalize(ok);
		}
	}

	private void _run_testScaleSmall() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleSmall")) {
				Scale test = (Scale) this.test;
				Scale.testScaleSmall();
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

	private void _run_testScaleBorder() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleBorder")) {
				Scale test = (Scale) this.test;
				Scale.testScaleBorder();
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

	private void _run_testScaleOne() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleOne")) {
				Scale test = (Scale) this.test;
				Scale.testScaleOne();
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

	private void _run_testScaleClip() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleClip")) {
				Scale test = (Scale) this.test;
				Scale.testScaleClip();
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
				Scale test = (Scale) this.test;
				Scale.testFlushBoundsAndClip();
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
		// Builds a fresh wrapper and runs the whole suite with a CheckHelperTestListener.
		new _AllTests_Scale().run(new CheckHelperTestListener());
	}
}
