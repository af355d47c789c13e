/*
 * Runs the Argb1565Rle test class by direct calls rather than reflection. The constructor gives
 * the class to AbstractTestWrapper. The class hooks call the shared FrameworkImage setup and
 * teardown around the format's own static setup, and runBeforeMethods calls pre on the test
 * instance. runTestMethods then calls sixteen private runners in a fixed order. Each runner asks
 * testInitialize whether to run one named test, calls it on the instance held in this.test, turns
 * its outcome into a failure, skip or error report, and always ends with testFinalize.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_Argb1565Rle extends AbstractTestWrapper {

	public _AllTests_Argb1565Rle() {
		// Passing Argb1565Rle.class here ties the wrapper to that test class; every runner and
		// runBeforeMethods cast this.test to Argb1565Rle, so this class and those casts must name
		// the same type.
		super(Argb1565Rle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception  {
		// The shared FrameworkImage setup runs before the format-specific Argb1565Rle.preClass.
		// The listener gets each fully qualified method name before its call, so a report already
		// names a setup step when that step throws.
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb1565Rle.preClass");
		}
		Argb1565Rle.preClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception  {
		if (this.testListener != null) {
			// Class teardown calls only FrameworkImage.postClass, the counterpart of the shared
			// setup that runs first in runBeforeClassMethods.
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception  {
		if (this.testListener != null) {
			// Unlike the static class methods, the instance method is reported under its bare name
			// "pre".
			this.testListener.testBeforeMethod(this.testClassName, "pre");
		}
		// pre runs on the same instance that the runners below cast and use, so whatever it
		// prepares is the state the following test sees.
		Argb1565Rle test = (Argb1565Rle) this.test;
		test.pre();
	}

	/**
	 * Left empty because no per-test teardown method is called for this class.
	 */
	@Override
	protected void runAfterMethods() throws Exception  {
	}

	@Override
	protected void runTestMethods() {
		// Sixteen tests run in this fixed order: draw, scale, flip and rotate, each as a plain,
		// Alpha, TransparentImage and TransparentImageAlpha variant. A new test method needs both
		// a runner and a call here.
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
			// testInitialize takes the test name and decides whether the body runs. When it
			// returns false, the test method is skipped silently, but testFinalize in the finally
			// block still runs.
			if (testInitialize("testDrawImage")) {
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testDrawImage();
			}
		} catch (AssertionError e) {
			// An AssertionError comes from a failed check and is reported as a test failure, apart
			// from unexpected errors.
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			// An assumption violation marks the test as skipped and passes on only its message.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Any other Throwable, including runtime exceptions and other Errors, is reported as
			// an error. This catch has to stay last, because Java rejects a later catch of a
			// Throwable subclass as unreachable.
			reportError(t);
		} finally {
			// testFinalize runs on every path (pass, failure, skip, error or not initialized), so
			// each test's bookkeeping is closed before the next runner starts.
			testFinalize();
		}
	}

	private void _run_testDrawImageAlpha() {
		try {
			// Same pattern as _run_testDrawImage. The string passed to testInitialize must match
			// the method called, or reports name the wrong test.
			if (testInitialize("testDrawImageAlpha")) {
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testDrawImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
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
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testDrawTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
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
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testDrawTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testScaleImage() {
		try {
			// The scale runners start the second group of four variants; the pattern is unchanged.
			if (testInitialize("testScaleImage")) {
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testScaleImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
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
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testScaleImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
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
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testScaleTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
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
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testScaleTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * The flip runners start the third group of four variants and follow the same try, catch and
	 * finally shape.
	 */
	private void _run_testFlipImage() {
		try {
			if (testInitialize("testFlipImage")) {
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testFlipImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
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
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testFlipImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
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
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testFlipTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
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
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testFlipTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * The rotate runners form the last group; this group's final runner closes the sequence in
	 * runTestMethods.
	 */
	private void _run_testRotateImage() {
		try {
			if (testInitialize("testRotateImage")) {
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testRotateImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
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
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testRotateImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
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
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testRotateTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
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
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testRotateTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		// Entry point: a new wrapper is run with a CheckHelperTestListener, which receives the
		// before-class, before-method and after-class notifications sent above.
		new _AllTests_Argb1565Rle().run(new CheckHelperTestListener());
	}
}
