/*
 * Runs the A1 test class as a fixed, hand-written suite on top of AbstractTestWrapper, without
 * reflection. The constructor binds the wrapper to A1. The class-level hooks run FrameworkImage
 * setup and then A1 setup before the tests, and only FrameworkImage teardown after them.
 * runTestMethods calls sixteen per-test runners in a set order; each one asks testInitialize
 * whether to proceed, casts the shared test instance to A1, calls one method, and turns the
 * outcome into a failure, skip or error before testFinalize. When a listener is present, it is
 * told about each class and method hook just before that hook runs.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * A class dedicated to execute tests according to the {@link ej.junit.CheckHelperTestListener}
 */
public class _AllTests_A1 extends AbstractTestWrapper {

	/**
	 * Default Constructor
	 */
	public _AllTests_A1() {
		// Passing A1.class binds the wrapper to that test class; every cast of the inherited test
		// field to A1 below relies on this, and a mismatch would show up as a ClassCastException.
		super(A1.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener can be null, so each notification is guarded, and the hook itself runs
		// whether or not a listener is present.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		// FrameworkImage.preClass runs before A1.preClass, so the framework-level setup exists
		// first; if it throws, the exception leaves this method and A1.preClass is not reached.
		FrameworkImage.preClass();
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.A1.preClass");
		}
		A1.preClass();
	}

	/**
	 * Only FrameworkImage.postClass is called after the class; no A1-level after-class method is
	 * invoked here.
	 */
	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		// pre() is called on the shared A1 instance; anything it throws leaves this method, which
		// declares throws Exception.
		A1 test = (A1) _AllTests_A1.this.test;
		test.pre();
	}

	/**
	 * Empty override, so no per-test teardown step runs for A1.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// Sixteen tests run in this exact sequence: draw, scale, flip and rotate, each in the
		// plain, alpha, transparent and transparent-alpha forms.
		_run_testDrawImage();
		_run_testDrawImageAlpha();
		_run_testDrawTransparentImage();
		_run_testDrawTransparentImageAlpha();
		_run_testScaleImage();
		_run_testScaleImageAlpha();
		_run_testScaleTransparentImage();
		_run_testScaleTransparentImageAlpha();
		_run_testFlipImage();
		_run_testFlipImageAlpha();
		_run_testFlipTransparentImage();
		_run_testFlipTransparentImageAlpha();
		_run_testRotateImage();
		_run_testRotateImageAlpha();
		_run_testRotateTransparentImage();
		_run_testRotateTransparentImageAlpha();
	}

	private void _run_testDrawImage() {
		try {
			// testInitialize gets the method name and returns whether to run it; when it returns
			// false the call is skipped, but the finally block still runs testFinalize.
			if (testInitialize("testDrawImage")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testDrawImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// A violated assumption is reported as a skip, and only its message is passed on.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Any other throwable, whether a runtime exception or another error, is reported as an
			// error and not rethrown, so the remaining calls in runTestMethods still run.
			reportError(t);
		} finally {
			// This runs on every path (pass, failure, skip, error or a declined testInitialize),
			// so each testInitialize call is matched by a testFinalize.
			testFinalize();
		}
	}

	private void _run_testDrawImageAlpha() {
		try {
			if (testInitialize("testDrawImageAlpha")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testDrawImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testDrawTransparentImage() {
		try {
			if (testInitialize("testDrawTransparentImage")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testDrawTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testDrawTransparentImageAlpha() {
		try {
			if (testInitialize("testDrawTransparentImageAlpha")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testDrawTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Each runner follows the same pattern, and only the name string and the invoked method
	 * differ; the string should match the A1 method it calls, because it is the name passed to
	 * testInitialize.
	 */
	private void _run_testScaleImage() {
		try {
			if (testInitialize("testScaleImage")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testScaleImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testScaleImageAlpha() {
		try {
			if (testInitialize("testScaleImageAlpha")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testScaleImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testScaleTransparentImage() {
		try {
			if (testInitialize("testScaleTransparentImage")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testScaleTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testScaleTransparentImageAlpha() {
		try {
			if (testInitialize("testScaleTransparentImageAlpha")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testScaleTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testFlipImage() {
		try {
			if (testInitialize("testFlipImage")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testFlipImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testFlipImageAlpha() {
		try {
			if (testInitialize("testFlipImageAlpha")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testFlipImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testFlipTransparentImage() {
		try {
			if (testInitialize("testFlipTransparentImage")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testFlipTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testFlipTransparentImageAlpha() {
		try {
			if (testInitialize("testFlipTransparentImageAlpha")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testFlipTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testRotateImage() {
		try {
			if (testInitialize("testRotateImage")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testRotateImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testRotateImageAlpha() {
		try {
			if (testInitialize("testRotateImageAlpha")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testRotateImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testRotateTransparentImage() {
		try {
			if (testInitialize("testRotateTransparentImage")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testRotateTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testRotateTransparentImageAlpha() {
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {
				A1 test = (A1) _AllTests_A1.this.test;
				test.testRotateTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Entry point for running this suite alone: it builds a new wrapper and runs it with a
	 * CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		_AllTests_A1 suiteA = new _AllTests_A1();
		suiteA.run(new CheckHelperTestListener());
	}
}
