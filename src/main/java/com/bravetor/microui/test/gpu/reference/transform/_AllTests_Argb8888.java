/*
 * Runs the Argb8888 tests through the AbstractTestWrapper base, naming each hook and test method
 * in explicit calls. Before the tests, the shared FrameworkImage.preClass runs, then
 * Argb8888.preClass. After them, only FrameworkImage.postClass runs. Each test is preceded by the
 * static Argb8888.pre, and no per-test teardown exists. The sixteen tests are draw, scale, flip
 * and rotate on opaque and transparent images, each in a plain and an Alpha form. Each test is
 * wrapped so that its outcome becomes a failure, skip or error report and is then finalized.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

@SuppressWarnings("all")
public class _AllTests_Argb8888 extends AbstractTestWrapper {

	/**
	 * Hands Argb8888.class to the base. The runners cast the inherited test field to Argb8888, so
	 * that field must hold an Argb8888 instance or each cast throws ClassCastException.
	 */
	public _AllTests_Argb8888() {
		super(Argb8888.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Listener calls are guarded by null checks. With no listener attached, the notifications
		// are skipped but the hooks still run.
		if (testListener != null) {	testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass"); }
		// Shared image setup comes first, so Argb8888.preClass runs after it. Reordering these two
		// calls changes what state the format-specific setup starts from.
		FrameworkImage.preClass();
		if (testListener != null) {	testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb8888.preClass"); }
		Argb8888.preClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// Only the shared FrameworkImage teardown is called. Argb8888 gets no class-level teardown
		// call from this wrapper.
		if (testListener != null) {	testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass"); }
		FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {	testListener.testBeforeMethod(testClassName, "pre"); }
		Argb8888 test = (Argb8888) this.test;
		// pre is called statically, as the single per-test setup step.
		Argb8888.pre();
	}

	/**
	 * Intentionally empty, because there is no per-test teardown to run.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// The runners are called in this fixed order. Since each one catches every Throwable from
		// its test, one bad test cannot prevent the rest from running.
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
	 * Each runner has the same shape. testInitialize gates the call by test name, and the catch
	 * blocks map the outcome to a report.
	 */
	private void _run_testDrawImage() {
		try {
			// If testInitialize returns false, the test body is skipped, but testFinalize in the
			// finally block is still called.
			if (testInitialize("testDrawImage")) {
				Argb8888 test = (Argb8888) this.test;
				test.testDrawImage();
			}
		} catch (AssertionError e) {
			// A failed assertion is recorded as a failure rather than an error.
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// Placed ahead of the Throwable catch because, as a subclass, it would otherwise be
			// unreachable and fail to compile. An unmet assumption becomes a skip that carries the
			// exception's message.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Any other exception or error from the test method is recorded as an error.
			reportError(t);
		} finally {
			// Called on every path, including after a skip, failure or error, so each test attempt
			// is closed.
			testFinalize();
		}
	}

	private void _run_testDrawImageAlpha() {
		try {
			if (testInitialize("testDrawImageAlpha")) {
				Argb8888 test = (Argb8888) this.test;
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
				Argb8888 test = (Argb8888) this.test;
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
				Argb8888 test = (Argb8888) this.test;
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
				Argb8888 test = (Argb8888) this.test;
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
				Argb8888 test = (Argb8888) this.test;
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
				Argb8888 test = (Argb8888) this.test;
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
				Argb8888 test = (Argb8888) this.test;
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
				Argb8888 test = (Argb8888) this.test;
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
				Argb8888 test = (Argb8888) this.test;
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
				Argb8888 test = (Argb8888) this.test;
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
				Argb8888 test = (Argb8888) this.test;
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
				Argb8888 test = (Argb8888) this.test;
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
				Argb8888 test = (Argb8888) this.test;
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
				Argb8888 test = (Argb8888) this.test;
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
	 * The final runner. New tests need both a runner of this shape and a matching call in
	 * runTestMethods, or they never run.
	 */
	private void _run_testRotateTransparentImageAlpha() {
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {
				Argb8888 test = (Argb8888) this.test;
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
	 * the guarded notifications above are delivered rather than skipped.
	 */
	public static void main(String[] args) {
		new _AllTests_Argb8888().run(new CheckHelperTestListener());
	}
}
