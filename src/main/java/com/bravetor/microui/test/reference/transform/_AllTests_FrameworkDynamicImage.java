/*
 * Runs the sixteen image transformation tests of FrameworkDynamicImage (drawing, scaling, flipping
 * and rotating images with and without transparency and alpha) by direct calls on the test
 * instance through the ej.junit wrapper. Class setup calls FrameworkImage.preClass followed by
 * FrameworkDynamicImage.preClass. pre runs on the instance before each test, and class teardown
 * calls FrameworkImage.postClass alone. The test list, its order and the runner shape match those
 * of the C4 wrapper in this package; only the target class changes.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * The inherited testListener is null-checked before every notification, so the wrapper also runs
 * without a listener.
 */
public class _AllTests_FrameworkDynamicImage extends AbstractTestWrapper {

	public _AllTests_FrameworkDynamicImage() {
		// Every cast of test to FrameworkDynamicImage below depends on the instance being of this
		// class; a different class here would make those casts throw ClassCastException.
		super(com.bravetor.microui.test.reference.transform.FrameworkDynamicImage.class);
	}

	/**
	 * Two setup steps run in fixed order, the shared FrameworkImage.preClass first. The listener
	 * is notified with each method's fully qualified name immediately before its call, so a
	 * failing step can be matched to the last notification.
	 */
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		}
		com.bravetor.microui.test.reference.transform.FrameworkImage.preClass();
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkDynamicImage.preClass");
		}
		com.bravetor.microui.test.reference.transform.FrameworkDynamicImage.preClass();
	}

	/**
	 * Only the shared teardown is called; FrameworkDynamicImage.preClass has no counterpart call
	 * in this method.
	 */
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		}
		com.bravetor.microui.test.reference.transform.FrameworkImage.postClass();
	}

	/**
	 * Per-test setup reports the short name pre to the listener and calls pre on the cast
	 * instance. An exception from pre propagates out of this method, which declares throws
	 * Exception.
	 */
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).pre();
	}

	protected void runAfterMethods() throws Exception {
		// Not used.
	}

	/**
	 * Listed order is execution order. Each runner absorbs its own exceptions, so later tests run
	 * even after earlier ones fail or error.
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
	 * Every runner follows this shape. ok is set only after testInitialize returns true and the
	 * test method returns normally, and finally passes ok to testFinalize on all paths, including
	 * the returns inside the catch blocks. For example, a NullPointerException thrown by
	 * testDrawImage goes to reportError, then testFinalize(false).
	 */
	private void _run_testDrawImage() {
		boolean ok = false;
		try {
			// A false result from testInitialize skips the call and leaves ok false, with nothing
			// reported.
			if (testInitialize("testDrawImage")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testDrawImage();
				ok = true;
			}
		} catch (AssertionError e) {
			// The AssertionError branch precedes the Throwable branch, as Java requires, so
			// assertion failures are kept separate from other errors.
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			// Reached after reportFailure or reportError as well as after a normal or skipped run.
			testFinalize(ok);
		}
	}

	private void _run_testDrawImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawImageAlpha")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testDrawImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testDrawTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawTransparentImage")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testDrawTransparentImage();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testDrawTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawTransparentImageAlpha")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testDrawTransparentImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Scaling runners repeat the pattern. When either is edited, the string given to
	 * testInitialize and the method invoked must still name the same test.
	 */
	private void _run_testScaleImage() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleImage")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testScaleImage();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testScaleImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleImageAlpha")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testScaleImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testScaleTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleTransparentImage")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testScaleTransparentImage();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testScaleTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleTransparentImageAlpha")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testScaleTransparentImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Flip runners have the same shape; a failure here is reported and the rotation runners that
	 * follow still execute.
	 */
	private void _run_testFlipImage() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipImage")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testFlipImage();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testFlipImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipImageAlpha")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testFlipImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testFlipTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipTransparentImage")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testFlipTransparentImage();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testFlipTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipTransparentImageAlpha")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testFlipTransparentImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Rotation runners close the sequence in runTestMethods and use the same try, catch and
	 * finally structure.
	 */
	private void _run_testRotateImage() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateImage")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testRotateImage();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testRotateImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateImageAlpha")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testRotateImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testRotateTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateTransparentImage")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testRotateTransparentImage();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testRotateTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {
				((com.bravetor.microui.test.reference.transform.FrameworkDynamicImage)test).testRotateTransparentImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Entry point for running this wrapper alone: it creates an instance and hands a
	 * CheckHelperTestListener to the inherited run method.
	 */
	public static void main(String[] args) {
		new _AllTests_FrameworkDynamicImage().run(new CheckHelperTestListener());
	}

}
