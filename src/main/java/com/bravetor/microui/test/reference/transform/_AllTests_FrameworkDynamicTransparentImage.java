/*
 * Runs the sixteen test methods of FrameworkDynamicTransparentImage in a fixed order, by direct
 * calls through the ej.junit AbstractTestWrapper hooks. Class setup calls FrameworkImage.preClass
 * and then FrameworkDynamicTransparentImage.preClass. Each test is preceded by the instance's pre
 * method, and class teardown calls only FrameworkImage.postClass. Each test goes through its own
 * _run_ method, which reports an AssertionError as a failure and any other Throwable as an error,
 * then always closes the test with testFinalize. The optional listener is told the name of each
 * hook method just before it runs, and main drives the whole sequence with a
 * CheckHelperTestListener.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test class {@link FrameworkDynamicTransparentImage}.
 */
public class _AllTests_FrameworkDynamicTransparentImage extends AbstractTestWrapper {

	/**
	 * Creates tests for {@link FrameworkDynamicTransparentImage}.
	 */
	public _AllTests_FrameworkDynamicTransparentImage() {
		// Every cast of this.test below assumes a FrameworkDynamicTransparentImage instance, so
		// this argument and those casts must name the same class.
		super(FrameworkDynamicTransparentImage.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener may be null; then only the notification is skipped and the setup call still
		// runs. The string is the fully qualified name of the method called next.
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		}
		// Order matters: FrameworkImage's class setup finishes before
		// FrameworkDynamicTransparentImage's begins. Nothing in this method catches, so an
		// exception from the first call skips the second and leaves this method.
		com.bravetor.microui.test.reference.transform.FrameworkImage.preClass();
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.reference.transform.FrameworkDynamicTransparentImage.preClass");
		}
		com.bravetor.microui.test.reference.transform.FrameworkDynamicTransparentImage.preClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// Teardown has one step, FrameworkImage.postClass, matching the first of the two setup
		// calls; the listener again hears of it only when it is non-null.
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		}
		com.bravetor.microui.test.reference.transform.FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// Unlike the class-level hooks, the per-test notification names the method only as "pre",
		// not by its qualified name.
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "pre");
		}
		// Unlike in the _run_ methods, nothing here catches an exception from this cast or from
		// pre; it leaves this method to the caller.
		FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
		test.pre();
	}

	/**
	 * There is no per-test teardown, so whatever pre changes is not undone between tests.
	 */
	@Override
	protected void runAfterMethods() throws Exception {}

	@Override
	protected void runTestMethods() {
		// Fixed order: draw, scale, flip, rotate, each in four variants (plain, Alpha,
		// Transparent, TransparentAlpha). Each _run_ method catches any Throwable from
		// testInitialize or the test body, so one failing test does not keep the later ones from
		// running.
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
		// ok becomes true only when the test method returns normally, and testFinalize receives it
		// in every case. Example: if testDrawImage throws an AssertionError, reportFailure gets it
		// and then testFinalize(false) runs.
		boolean ok = false;
		try {
			// When testInitialize returns false, the body is skipped, ok stays false, and the
			// finally block still calls testFinalize(false).
			if (testInitialize("testDrawImage")) {
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
				test.testDrawImage();
				ok = true;
			}
		} catch (AssertionError e) {
			// The AssertionError clause must come before Throwable because AssertionError is a
			// subclass, and the reverse order would not compile. The split sends assertion
			// failures to reportFailure and everything else, including a ClassCastException from
			// the cast, to reportError.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Runs whether the test passed, failed, errored or was skipped by testInitialize, so
			// every test started here is closed exactly once by this call.
			testFinalize(ok);
		}
	}

	private void _run_testDrawImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawImageAlpha")) {
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
	 * Last of the sixteen; once it returns, runTestMethods ends and nothing else in this class
	 * runs until the wrapper calls the after-class hook.
	 */
	private void _run_testRotateTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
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
		// Entry point: builds a fresh wrapper and hands run a CheckHelperTestListener, which
		// drives the hooks and tests above.
		new _AllTests_FrameworkDynamicTransparentImage().run(new CheckHelperTestListener());
	}

}
