/*
 * Runs the Rgb888 test suite through the hooks of ej.junit AbstractTestWrapper. A
 * CheckHelperTestListener, supplied by main, is told of every setup and test. Class-level setup
 * calls FrameworkImage.preClass and then FrameworkDynamicImage.preClass, and only
 * FrameworkImage.postClass runs afterwards. Rgb888.pre is the per-test setup. The seventeen tests
 * are called one by one, each wrapped so that an assertion failure is reported apart from any
 * other thrown error, and later tests still run after one breaks. The setup and test methods are
 * all static, so state between them is held by those classes.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper for class com.bravetor.microui.test.reference.transform.Rgb888
 */
public class _AllTests_Rgb888 extends AbstractTestWrapper {

	/**
	 * Constructor
	 */
	public _AllTests_Rgb888() {
		// Binds the wrapper to Rgb888. Each cast of this.test to Rgb888 below assumes an instance
		// of this class, and a wrong class would surface as a ClassCastException reported as an
		// error.
		super(Rgb888.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The null check lets the wrapper run with no listener. When a listener is present, it
		// gets the qualified setup name before the setup executes.
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		FrameworkImage.preClass();
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkDynamicImage.preClass");
		// The dynamic-image preClass runs only after the image preClass has returned without
		// throwing.
		FrameworkDynamicImage.preClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// FrameworkImage's teardown is the only class-level cleanup called; nothing undoes
		// FrameworkDynamicImage.preClass here.
		if (testListener != null) testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// "pre" is passed unqualified, unlike the class-level names, before Rgb888.pre runs.
		if (testListener != null) testListener.testBeforeMethod(testClassName, "pre");
		final Rgb888 test = (Rgb888) this.test;
		Rgb888.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		// No @After methods.
	}

	@Override
	protected void runTestMethods() {
		// The order is fixed: xxx, then draw, scale, flip and rotate. No runner lets an exception
		// escape, so the list always runs to the end.
		_run_xxx();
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

	private void _run_xxx() {
		// The flag becomes true only after the static call returns normally. testFinalize
		// therefore gets false for a skipped, failed or erroring test.
		boolean ok = false;
		try {
			// A false result from testInitialize skips the call, but the finally block still
			// finalizes the test.
			if (testInitialize("xxx")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.xxx();

				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// testFinalize runs even if reportFailure or reportError throws.
			testFinalize(ok);
		}
	}

	/**
	 * Identical in shape to _run_xxx. The string passed to testInitialize and the method called
	 * must name the same test.
	 */
	private void _run_testDrawImage() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawImage")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testDrawImage();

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

	private void _run_testDrawImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawImageAlpha")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testDrawImageAlpha();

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

	private void _run_testDrawTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawTransparentImage")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testDrawTransparentImage();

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

	private void _run_testDrawTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawTransparentImageAlpha")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testDrawTransparentImageAlpha();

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
	 * Start of the scale tests, in the same plain, alpha, transparent and transparent-with-alpha
	 * order as the draw tests.
	 */
	private void _run_testScaleImage() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleImage")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testScaleImage();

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

	private void _run_testScaleImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleImageAlpha")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testScaleImageAlpha();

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

	private void _run_testScaleTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleTransparentImage")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testScaleTransparentImage();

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

	private void _run_testScaleTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleTransparentImageAlpha")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testScaleTransparentImageAlpha();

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
	 * The flip tests use the same four variants.
	 */
	private void _run_testFlipImage() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipImage")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testFlipImage();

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

	private void _run_testFlipImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipImageAlpha")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testFlipImageAlpha();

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

	private void _run_testFlipTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipTransparentImage")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testFlipTransparentImage();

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

	private void _run_testFlipTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipTransparentImageAlpha")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testFlipTransparentImageAlpha();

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
	 * The rotate tests are the last four and follow the same wrapping.
	 */
	private void _run_testRotateImage() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateImage")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testRotateImage();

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

	private void _run_testRotateImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateImageAlpha")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testRotateImageAlpha();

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

	private void _run_testRotateTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateTransparentImage")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testRotateTransparentImage();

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

	private void _run_testRotateTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {
				final Rgb888 test = (Rgb888) this.test;

				Rgb888.testRotateTransparentImageAlpha();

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
	 * Main method.
	 * @param args Arguments (not used).
	 */
	public static void main(String[] args) {
		// Runs every Rgb888 test once with a CheckHelperTestListener to collect the results.
		new _AllTests_Rgb888().run(new CheckHelperTestListener());
	}

}
