/*
 * Runs the Argb8888 tests through the AbstractTestWrapper base by calling each hook and test
 * method by name in explicit code. Class setup calls the shared FrameworkImage.preClass first and
 * then Argb4444Pre.preClass, while class teardown calls only FrameworkImage.postClass. The only
 * per-test setup is the static Argb4444Pre.pre, and there is no per-test teardown. The sixteen
 * tests cover draw, scale, flip and rotate, each on opaque and transparent images in a plain and
 * an Alpha variant. Each test runs inside a small wrapper that reports it as a failure, a skip or
 * an error, then finalizes it.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

@SuppressWarnings("all")
public class _AllTests_Argb4444Pre extends AbstractTestWrapper {

	/**
	 * Passes Argb4444Pre.class to the base. Every runner below casts the inherited test field to
	 * Argb4444Pre, so that field must hold an instance of this class for the calls to succeed.
	 */
	public _AllTests_Argb4444Pre() {
		super(Argb4444Pre.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional. Each notification has a null check, so without a listener the
		// wrapper still works and the hook itself still runs.
		if (testListener != null) {	testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass"); }
		// The shared FrameworkImage setup runs before the format-specific preClass, so
		// Argb4444Pre.preClass sees the shared setup already done. Swapping these two calls
		// changes that order.
		FrameworkImage.preClass();
		if (testListener != null) {	testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb4444Pre.preClass"); }
		Argb4444Pre.preClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// Teardown does not mirror setup. Only FrameworkImage.postClass runs here, and no
		// Argb4444Pre class-level teardown is called.
		if (testListener != null) {	testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass"); }
		FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {	testListener.testBeforeMethod(testClassName, "pre"); }
		Argb4444Pre test = (Argb4444Pre) this.test;
		// pre is static, so it is called on the class. It is the only per-test setup step this
		// wrapper performs.
		Argb4444Pre.pre();
	}

	/**
	 * Left empty because no per-test teardown hook is called for this class.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// The sixteen runners execute one after another in this fixed order. Each runner catches
		// every Throwable from its test, so a failing or crashing test does not stop the tests
		// after it.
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
	 * Every runner follows the same shape. testInitialize decides by test name whether the body
	 * runs, and the type of exception caught decides how the outcome is reported.
	 */
	private void _run_testDrawImage() {
		try {
			// When testInitialize returns false, the test method is not called, yet the finally
			// block still calls testFinalize.
			if (testInitialize("testDrawImage")) {
				Argb4444Pre test = (Argb4444Pre) this.test;
				test.testDrawImage();
			}
		} catch (AssertionError e) {
			// An AssertionError from a failed check is reported as a test failure, not as an
			// error.
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// This catch must come before the Throwable catch. Otherwise, as a subclass of
			// Throwable, it would be unreachable and the code would not compile. It turns an unmet
			// assumption into a skip that carries the exception's message.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Any other exception or error thrown by the test method is reported as an error.
			reportError(t);
		} finally {
			// testFinalize runs on every path, whether the test returns normally, fails, is
			// skipped or throws an error.
			testFinalize();
		}
	}

	private void _run_testDrawImageAlpha() {
		try {
			if (testInitialize("testDrawImageAlpha")) {
				Argb4444Pre test = (Argb4444Pre) this.test;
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
				Argb4444Pre test = (Argb4444Pre) this.test;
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
				Argb4444Pre test = (Argb4444Pre) this.test;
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

	private void _run_testScaleImage() {
		try {
			if (testInitialize("testScaleImage")) {
				Argb4444Pre test = (Argb4444Pre) this.test;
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
				Argb4444Pre test = (Argb4444Pre) this.test;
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
				Argb4444Pre test = (Argb4444Pre) this.test;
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
				Argb4444Pre test = (Argb4444Pre) this.test;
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
				Argb4444Pre test = (Argb4444Pre) this.test;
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
				Argb4444Pre test = (Argb4444Pre) this.test;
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
				Argb4444Pre test = (Argb4444Pre) this.test;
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
				Argb4444Pre test = (Argb4444Pre) this.test;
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
				Argb4444Pre test = (Argb4444Pre) this.test;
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
				Argb4444Pre test = (Argb4444Pre) this.test;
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
				Argb4444Pre test = (Argb4444Pre) this.test;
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

	/**
	 * The last runner in the sequence. It has the same catch order and finalization as the others,
	 * so adding a test means adding a runner of this shape and a call in runTestMethods.
	 */
	private void _run_testRotateTransparentImageAlpha() {
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {
				Argb4444Pre test = (Argb4444Pre) this.test;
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
	 * Standalone entry point. It builds the wrapper and runs it with a CheckHelperTestListener, so
	 * every hook notification above goes to that listener and is not skipped by the null checks.
	 */
	public static void main(String[] args) {
		new _AllTests_Argb4444Pre().run(new CheckHelperTestListener());
	}
}
