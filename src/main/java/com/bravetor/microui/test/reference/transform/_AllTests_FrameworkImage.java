/*
 * Runs the sixteen test methods of FrameworkImage in a fixed order, by direct calls through the
 * ej.junit AbstractTestWrapper hooks. Class setup is FrameworkImage.preClass, class teardown is
 * FrameworkImage.postClass, and the instance's pre method is the per-test setup. Each test goes
 * through its own _run_ method, which reports an AssertionError as a failure and any other
 * Throwable as an error, then always calls testFinalize with whether the test returned normally.
 * An optional listener is notified by name before each hook call, and main runs everything with a
 * CheckHelperTestListener.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test class {@link FrameworkImage}.
 */
public class _AllTests_FrameworkImage extends AbstractTestWrapper {

	/**
	 * Creates tests for {@link FrameworkImage}.
	 */
	public _AllTests_FrameworkImage() {
		// The casts of this.test below assume a FrameworkImage instance, so this argument and
		// those casts must name the same class.
		super(FrameworkImage.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// With no listener only the notification is skipped; preClass still runs. The string is
		// the qualified name of the method called next.
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		}
		// Nothing catches here, so an exception from preClass leaves this method to the caller
		// instead of being reported per test.
		com.bravetor.microui.test.reference.transform.FrameworkImage.preClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		}
		// Teardown is the counterpart of the single preClass call in runBeforeClassMethods.
		com.bravetor.microui.test.reference.transform.FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) {
			// The per-test notification names only "pre", while the class-level hooks pass a fully
			// qualified name.
			this.testListener.testBeforeMethod(this.testClassName, "pre");
		}
		FrameworkImage test = (FrameworkImage) this.test;
		// An exception from this cast or from pre is not caught in this method, unlike those
		// thrown inside the _run_ methods.
		test.pre();
	}

	/**
	 * No per-test teardown: state changed by pre or by a test is not reset here before the next
	 * test.
	 */
	@Override
	protected void runAfterMethods() throws Exception {}

	@Override
	protected void runTestMethods() {
		// Same order as in the dynamic-transparent wrapper: draw, scale, flip, rotate, each as
		// plain, Alpha, Transparent and TransparentAlpha. Each _run_ method catches its own
		// throwables, so a failing test does not stop the rest.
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
		// ok turns true only after the test method returns normally. Example: an error other than
		// an assertion from testDrawImage goes to reportError, then testFinalize(false) runs.
		boolean ok = false;
		try {
			// A false result from testInitialize skips the body but still reaches
			// testFinalize(false) through the finally block.
			if (testInitialize("testDrawImage")) {
				FrameworkImage test = (FrameworkImage) this.test;
				test.testDrawImage();
				ok = true;
			}
		} catch (AssertionError e) {
			// Caught before Throwable because AssertionError is a subclass and the opposite order
			// would not compile; assertion failures go here, all else to reportError.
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
				FrameworkImage test = (FrameworkImage) this.test;
				test.testDrawImageAlpha();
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
				FrameworkImage test = (FrameworkImage) this.test;
				test.testDrawTransparentImage();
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
				FrameworkImage test = (FrameworkImage) this.test;
				test.testDrawTransparentImageAlpha();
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

	private void _run_testScaleImage() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleImage")) {
				FrameworkImage test = (FrameworkImage) this.test;
				test.testScaleImage();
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
				FrameworkImage test = (FrameworkImage) this.test;
				test.testScaleImageAlpha();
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
				FrameworkImage test = (FrameworkImage) this.test;
				test.testScaleTransparentImage();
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
				FrameworkImage test = (FrameworkImage) this.test;
				test.testScaleTransparentImageAlpha();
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

	private void _run_testFlipImage() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipImage")) {
				FrameworkImage test = (FrameworkImage) this.test;
				test.testFlipImage();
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
				FrameworkImage test = (FrameworkImage) this.test;
				test.testFlipImageAlpha();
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
				FrameworkImage test = (FrameworkImage) this.test;
				test.testFlipTransparentImage();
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
				FrameworkImage test = (FrameworkImage) this.test;
				test.testFlipTransparentImageAlpha();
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

	private void _run_testRotateImage() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateImage")) {
				FrameworkImage test = (FrameworkImage) this.test;
				test.testRotateImage();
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
				FrameworkImage test = (FrameworkImage) this.test;
				test.testRotateImageAlpha();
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
				FrameworkImage test = (FrameworkImage) this.test;
				test.testRotateTransparentImage();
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
	 * Final test of the sequence; its finally block is the last testFinalize call made by
	 * runTestMethods.
	 */
	private void _run_testRotateTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {
				FrameworkImage test = (FrameworkImage) this.test;
				test.testRotateTransparentImageAlpha();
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
	 * Launches the test.
	 */
	public static void main(String[] args) {
		// Entry point: creates the wrapper and runs its hooks and tests with a
		// CheckHelperTestListener.
		new _AllTests_FrameworkImage().run(new CheckHelperTestListener());
	}

}
