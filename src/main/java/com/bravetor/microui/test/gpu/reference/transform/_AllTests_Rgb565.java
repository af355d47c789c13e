/*
 * Runs the sixteen static test methods of Rgb565 (draw, scale, flip and rotate, each in plain,
 * alpha, transparent and transparent-alpha forms) under the AbstractTestWrapper harness. Class
 * setup calls FrameworkImage.preClass and then Rgb565.preClass. Class teardown calls
 * FrameworkImage.postClass. runBeforeMethods calls Rgb565.pre. runTestMethods calls one private
 * runner per test in a fixed order. Each runner asks testInitialize whether to run, calls the
 * test, sorts any throwable into failure, skip or error, and always ends with testFinalize.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Test wrapper of {@link Rgb565}.
 */
@SuppressWarnings("all")
public class _AllTests_Rgb565 extends AbstractTestWrapper {

	/**
	 * Registers Rgb565.class with the base wrapper; every cast of this.test below expects an
	 * Rgb565.
	 */
	public  _AllTests_Rgb565() {
		super(Rgb565.class);
	}

	protected void runBeforeClassMethods() throws Exception {
		// The listener is told the method name before each call, so it records the name even if
		// that call then throws.
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		// Shared FrameworkImage setup comes first; if it throws, the exception leaves this method
		// and Rgb565.preClass never runs.
		FrameworkImage.preClass();
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.Rgb565.preClass");
		Rgb565.preClass();
	}

	protected void runAfterClassMethods() throws Exception {
		if (testListener != null)
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		// Teardown covers only the shared FrameworkImage setup; no Rgb565 class-level teardown is
		// called here.
		FrameworkImage.postClass();
	}

	protected void runBeforeMethods() throws Exception {
		if (testListener != null)
			testListener.testBeforeMethod(testClassName, "pre");
		Rgb565 test = (Rgb565) this.test;
		// pre is static and is called through the class name; an exception from it propagates,
		// since this method declares throws Exception.
		Rgb565.pre();
	}

	/**
	 * Left empty: no per-test teardown call follows Rgb565.pre.
	 */
	protected void runAfterMethods() throws Exception {
	}

	/**
	 * Each runner catches everything its test throws, so one failing test never stops the ones
	 * after it; this order is the execution order.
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
	 * Runner for testDrawImage; every runner below has the same shape and differs only in the test
	 * name and method.
	 */
	private void _run_testDrawImage() {
		try {
			// When testInitialize returns false the test body is not called, but the finally block
			// still calls testFinalize.
			if (testInitialize("testDrawImage")) {
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testDrawImage();
			}
		} catch (AssertionError e) {
			// A failed assertion surfaces as AssertionError and is counted as a failure rather
			// than an error.
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// AssumptionViolatedException is not an AssertionError, so it reaches this clause and
			// is reported as a skip with its message only.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Any other exception or Error counts as an error; this clause must stay last, because
			// Java rejects a narrower catch placed after it.
			reportError(t);
		} finally {
			// Runs on every outcome, including when testInitialize returned false or threw.
			testFinalize();
		}
	}

	private void _run_testDrawImageAlpha() {
		try {
			if (testInitialize("testDrawImageAlpha")) {
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testDrawImageAlpha();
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
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testDrawTransparentImage();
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
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testDrawTransparentImageAlpha();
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
	 * Same pattern for testScaleImage; a throwable here is reported and the flip and rotate
	 * runners still follow.
	 */
	private void _run_testScaleImage() {
		try {
			if (testInitialize("testScaleImage")) {
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testScaleImage();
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
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testScaleImageAlpha();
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
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testScaleTransparentImage();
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
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testScaleTransparentImageAlpha();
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
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testFlipImage();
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
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testFlipImageAlpha();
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
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testFlipTransparentImage();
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
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testFlipTransparentImageAlpha();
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
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testRotateImage();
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
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testRotateImageAlpha();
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
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testRotateTransparentImage();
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
	 * Last runner called by runTestMethods; its testFinalize closes the test sequence.
	 */
	private void _run_testRotateTransparentImageAlpha() {
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {
				Rgb565 test = (Rgb565) this.test;
				Rgb565.testRotateTransparentImageAlpha();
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
	 * Builds the wrapper and passes a CheckHelperTestListener to run; the hooks above check
	 * testListener for null before notifying it.
	 */
	public static void main(String[] args) {
		new _AllTests_Rgb565().run(new CheckHelperTestListener());
	}
}
