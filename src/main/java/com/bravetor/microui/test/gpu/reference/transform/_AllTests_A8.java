/*
 * Runs the sixteen A8 image transform tests directly, with no JUnit runner, by overriding the
 * AbstractTestWrapper hooks with plain static calls on A8. Class setup first calls
 * FrameworkImage.preClass and then A8.preClass, and class teardown calls only
 * FrameworkImage.postClass. A8.pre runs before every test. The tests follow a fixed sequence of
 * draw, scale, flip and rotate cases, each in plain, alpha, transparent and transparent-alpha
 * form. Each test is wrapped in a _run_ method that reports a failure, skip or error and always
 * finalizes. An attached listener is notified of each setup step by name before it runs.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_A8 extends AbstractTestWrapper {

	public _AllTests_A8() {
		// A8.class is handed to the base class as the class under test. Every A8 method here is
		// invoked through the class name, so these calls need no A8 instance.
		super(A8.class);
	}
	
	protected void runBeforeClassMethods() throws Exception {
		// The listener hears the fully qualified method name before the call, and the null check
		// lets the wrapper run without any listener.
		if (testListener != null) { testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass"); }
		// The shared FrameworkImage setup runs first so A8.preClass can rely on it. An exception
		// here skips A8.preClass and leaves through the throws clause.
		FrameworkImage.preClass();
		if (testListener != null) { testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.A8.preClass"); }
		A8.preClass();
	}
	
	protected void runAfterClassMethods() throws Exception {
		// Class teardown covers only FrameworkImage; no A8 class-level teardown is called.
		if (testListener != null) { testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass"); }
		FrameworkImage.postClass();
	}
	
	protected void runBeforeMethods() throws Exception {
		// Unlike the class-level notifications, this one passes just the short name "pre".
		if (testListener != null) { testListener.testBeforeMethod(testClassName, "pre"); }
		A8 test = (A8)this.test;
		A8.pre();
	}

	/**
	 * Empty, so no step runs after each test.
	 */
	protected void runAfterMethods() throws Exception {
		
	}

	/**
	 * This list fixes the run order. Since each _run_ method catches all Throwables, one broken
	 * test does not prevent the rest from running.
	 */
	protected void runTestMethods() {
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

	/**
	 * All the _run_ methods in this class share this shape. When testInitialize returns false, the
	 * A8 method is skipped, and testFinalize is still reached through finally.
	 */
	private void _run_testDrawImage() {
		try {
			// The string is the only identifier testInitialize gets, so it must match the A8
			// method invoked in the block.
			if (testInitialize("testDrawImage")) {
				A8 test = (A8)this.test;
				A8.testDrawImage();
			}
		} catch (java.lang.AssertionError e) {
			// Assertion errors are caught first and reported as failures. They are Throwables too,
			// so they must be caught before the general clause, and Java would not compile the
			// reverse order.
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			// An assumption violation becomes a skip, and its message text is the reason that gets
			// reported.
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			// Any other exception or error that escapes the test or its initialization is reported
			// as an error.
			reportError(t);
			return;
		} finally {
			// The early returns above still go through this block, so finalization happens once
			// whether the test passed, failed, was skipped or errored.
			testFinalize();
		}
	}

	private void _run_testDrawImageAlpha() {
		try {
			if (testInitialize("testDrawImageAlpha")) {
				A8 test = (A8)this.test;
				A8.testDrawImageAlpha();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testDrawTransparentImage() {
		try {
			if (testInitialize("testDrawTransparentImage")) {
				A8 test = (A8)this.test;
				A8.testDrawTransparentImage();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testDrawTransparentImageAlpha() {
		try {
			if (testInitialize("testDrawTransparentImageAlpha")) {
				A8 test = (A8)this.test;
				A8.testDrawTransparentImageAlpha();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	/**
	 * The scale cases start here; only the name string and the called A8 method differ from the
	 * draw cases.
	 */
	private void _run_testScaleImage() {
		try {
			if (testInitialize("testScaleImage")) {
				A8 test = (A8)this.test;
				A8.testScaleImage();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testScaleImageAlpha() {
		try {
			if (testInitialize("testScaleImageAlpha")) {
				A8 test = (A8)this.test;
				A8.testScaleImageAlpha();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testScaleTransparentImage() {
		try {
			if (testInitialize("testScaleTransparentImage")) {
				A8 test = (A8)this.test;
				A8.testScaleTransparentImage();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testScaleTransparentImageAlpha() {
		try {
			if (testInitialize("testScaleTransparentImageAlpha")) {
				A8 test = (A8)this.test;
				A8.testScaleTransparentImageAlpha();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	/**
	 * The flip cases start here, using the same initialize, report and finalize steps.
	 */
	private void _run_testFlipImage() {
		try {
			if (testInitialize("testFlipImage")) {
				A8 test = (A8)this.test;
				A8.testFlipImage();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testFlipImageAlpha() {
		try {
			if (testInitialize("testFlipImageAlpha")) {
				A8 test = (A8)this.test;
				A8.testFlipImageAlpha();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testFlipTransparentImage() {
		try {
			if (testInitialize("testFlipTransparentImage")) {
				A8 test = (A8)this.test;
				A8.testFlipTransparentImage();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testFlipTransparentImageAlpha() {
		try {
			if (testInitialize("testFlipTransparentImageAlpha")) {
				A8 test = (A8)this.test;
				A8.testFlipTransparentImageAlpha();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	/**
	 * The rotate cases start here; they are the last four in runTestMethods.
	 */
	private void _run_testRotateImage() {
		try {
			if (testInitialize("testRotateImage")) {
				A8 test = (A8)this.test;
				A8.testRotateImage();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testRotateImageAlpha() {
		try {
			if (testInitialize("testRotateImageAlpha")) {
				A8 test = (A8)this.test;
				A8.testRotateImageAlpha();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testRotateTransparentImage() {
		try {
			if (testInitialize("testRotateTransparentImage")) {
				A8 test = (A8)this.test;
				A8.testRotateTransparentImage();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	/**
	 * This is the last test in the sequence; after its finalize, runTestMethods returns.
	 */
	private void _run_testRotateTransparentImageAlpha() {
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {
				A8 test = (A8)this.test;
				A8.testRotateTransparentImageAlpha();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		// The wrapper runs with a CheckHelperTestListener, so testListener is set and every
		// guarded notification above fires.
		new _AllTests_A8().run(new CheckHelperTestListener());
	}

}
