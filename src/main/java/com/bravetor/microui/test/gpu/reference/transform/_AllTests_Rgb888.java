/*
 * Runs the sixteen static test methods of Rgb888 (draw, scale, flip and rotate, each in plain,
 * alpha, transparent and transparent-alpha forms) under the AbstractTestWrapper harness. Class
 * setup calls FrameworkImage.preClass and then Rgb888.preClass, and teardown calls
 * FrameworkImage.postClass. Before the tests, runBeforeMethods calls Rgb888.pre. runTestMethods
 * then calls one private runner per test in a fixed order. Each runner asks testInitialize whether
 * to run, calls the test, classifies any throwable as a failure, skip or error, and always ends
 * with testFinalize.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Test wrapper of {@link Rgb888}.
 */
@SuppressWarnings("all")
public class _AllTests_Rgb888 extends AbstractTestWrapper {

	/**
	 * Registers Rgb888.class with the base wrapper; every cast of this.test below expects an
	 * Rgb888.
	 */
	public  _AllTests_Rgb888() {
		super(Rgb888.class);
	}

	protected void runBeforeClassMethods() throws Exception {
		// Notification happens before each call, so the listener sees the method name even when
		// that call throws.
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		// Shared FrameworkImage setup runs first; if it throws, Rgb888.preClass is never reached.
		FrameworkImage.preClass();
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.Rgb888.preClass");
		Rgb888.preClass();
	}

	protected void runAfterClassMethods() throws Exception {
		if (testListener != null)
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		// Only the shared FrameworkImage teardown is called; Rgb888 gets no class-level teardown
		// here.
		FrameworkImage.postClass();
	}

	protected void runBeforeMethods() throws Exception {
		if (testListener != null)
			testListener.testBeforeMethod(testClassName, "pre");
		Rgb888 test = (Rgb888) this.test;
		// Static per-test setup, called through the class name; a thrown exception leaves
		// runBeforeMethods unhandled.
		Rgb888.pre();
	}

	/**
	 * Left empty: no per-test teardown call follows Rgb888.pre.
	 */
	protected void runAfterMethods() throws Exception {
	}

	/**
	 * Exceptions are caught inside each runner, so a failing test never prevents the later ones;
	 * the listed order is the run order.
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
	 * Runner for testDrawImage; all runners in this class share this shape.
	 */
	private void _run_testDrawImage() {
		try {
			// A false result from testInitialize skips the test body, while testFinalize in the
			// finally block still runs.
			if (testInitialize("testDrawImage")) {
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testDrawImage();
			}
		} catch (AssertionError e) {
			// Failed assertions arrive as AssertionError and are reported as failures, not errors.
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// An AssumptionViolatedException is not an AssertionError, so it reaches this clause
			// and the test is reported as skipped with its message.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Every other throwable is an error; this catch must remain last, since Java forbids a
			// narrower catch after it.
			reportError(t);
		} finally {
			// Always reached, whether the test passed, failed, was skipped or never started.
			testFinalize();
		}
	}

	private void _run_testDrawImageAlpha() {
		try {
			if (testInitialize("testDrawImageAlpha")) {
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testDrawImageAlpha();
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
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testDrawTransparentImage();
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
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testDrawTransparentImageAlpha();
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
	 * Same pattern for testScaleImage.
	 */
	private void _run_testScaleImage() {
		try {
			if (testInitialize("testScaleImage")) {
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testScaleImage();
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
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testScaleImageAlpha();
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
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testScaleTransparentImage();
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
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testScaleTransparentImageAlpha();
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
	 * Same pattern for testFlipImage.
	 */
	private void _run_testFlipImage() {
		try {
			if (testInitialize("testFlipImage")) {
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testFlipImage();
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
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testFlipImageAlpha();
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
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testFlipTransparentImage();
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
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testFlipTransparentImageAlpha();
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
	 * Same pattern for testRotateImage.
	 */
	private void _run_testRotateImage() {
		try {
			if (testInitialize("testRotateImage")) {
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testRotateImage();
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
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testRotateImageAlpha();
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
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testRotateTransparentImage();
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
	 * Final runner in runTestMethods; its testFinalize ends the sequence.
	 */
	private void _run_testRotateTransparentImageAlpha() {
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {
				Rgb888 test = (Rgb888) this.test;
				Rgb888.testRotateTransparentImageAlpha();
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
	 * Creates the wrapper and runs it with a CheckHelperTestListener; each hook above checks
	 * testListener for null before notifying it.
	 */
	public static void main(String[] args) {
		new _AllTests_Rgb888().run(new CheckHelperTestListener());
	}
}
