/*
 * Runs every test method of Argb4444 as a single suite by overriding the AbstractTestWrapper
 * hooks. Before the tests it calls FrameworkImage.preClass and then
 * FrameworkDynamicTransparentImage.preClass, before each test it calls pre on the shared test
 * instance, and after the tests it calls FrameworkImage.postClass. The seventeen test methods are
 * each driven by a private runner that brackets the call with testInitialize and testFinalize. A
 * runner records an AssertionError as a failure and any other Throwable as an error. The
 * testListener inherited from the superclass, when present, is notified ahead of each hook call.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper class for test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
 */
public class _AllTests_Argb4444 extends AbstractTestWrapper {

	/**
	 * Wrapper for test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	public _AllTests_Argb4444() {
		// Passes Argb4444.class to the superclass. The runners rely on this.test being an
		// Argb4444, since each casts it before calling the test method. A mismatch would throw
		// ClassCastException inside the runner's try and be reported as an error.
		super(Argb4444.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// A null listener only suppresses the notification; the hook below is called either way.
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		// The order is fixed: FrameworkImage.preClass first, then
		// FrameworkDynamicTransparentImage.preClass. An exception from the first propagates out of
		// this method before the second is called.
		FrameworkImage.preClass();
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkDynamicTransparentImage.preClass");
		FrameworkDynamicTransparentImage.preClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// Class teardown calls only FrameworkImage.postClass; FrameworkDynamicTransparentImage
		// gets no post-class call here.
		if (testListener != null)
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// The listener gets the short name "pre" for this per-test hook, unlike the fully
		// qualified names passed for the class hooks.
		if (testListener != null)
			testListener.testBeforeMethod(testClassName, "pre");
		Argb4444 test = (Argb4444) this.test;
		// pre acts on the same this.test object that the runners cast and use, so its setup is
		// visible to the test method that follows.
		test.pre();
	}

	/**
	 * Left empty, so no per-test cleanup happens, and state on the shared test instance carries
	 * from one test to the next unless pre clears it.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
		//No method to run here.
	}

	@Override
	protected void runTestMethods() {
		// The order of these seventeen calls is the order in which the tests run. Since each
		// runner swallows and reports its own exceptions, one failing test does not cut the
		// sequence short.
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

	/**
	 * Running test <code>xxx</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_xxx() {
		// Starts false and becomes true only when the test method completes without throwing, so
		// every other outcome is finalized with false.
		boolean ok = false;
		try {
			// A false result from testInitialize skips the test method entirely, but
			// testFinalize(false) is still called from the finally block.
			if (testInitialize("xxx")) {
				Argb4444 test = (Argb4444) this.test;
				test.xxx();
				ok = true;
			}
		} catch (AssertionError e) {
			// The subclass AssertionError must be caught ahead of Throwable; otherwise the code
			// would not compile, and assertion failures would be counted as errors.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Executes for every outcome, including a skipped test, so each runner makes one
			// testFinalize call.
			testFinalize(ok);
		}
	}

	/**
	 * Running test <code>testDrawImage</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testDrawImage() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawImage")) {
				Argb4444 test = (Argb4444) this.test;
				test.testDrawImage();
				// Reached only when testDrawImage returns without throwing; any exception bypasses
				// it and leaves ok false.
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
	 * Running test <code>testDrawImageAlpha</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testDrawImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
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

	/**
	 * Running test <code>testDrawTransparentImage</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testDrawTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawTransparentImage")) {
				Argb4444 test = (Argb4444) this.test;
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

	/**
	 * Running test <code>testDrawTransparentImageAlpha</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testDrawTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawTransparentImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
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

	/**
	 * Running test <code>testScaleImage</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testScaleImage() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleImage")) {
				Argb4444 test = (Argb4444) this.test;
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

	/**
	 * Running test <code>testScaleImageAlpha</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testScaleImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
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

	/**
	 * Running test <code>testScaleTransparentImage</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testScaleTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleTransparentImage")) {
				Argb4444 test = (Argb4444) this.test;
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

	/**
	 * Running test <code>testScaleTransparentImageAlpha</code> of test class
	 * <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testScaleTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleTransparentImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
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

	/**
	 * Running test <code>testFlipImage</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testFlipImage() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipImage")) {
				Argb4444 test = (Argb4444) this.test;
				test.testFlipImage();
				// The pattern repeats for testFlipImage: an AssertionError becomes a failure, any
				// other exception an error, and testFinalize gets the flag either way.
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
	 * Running test <code>testFlipImageAlpha</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testFlipImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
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

	/**
	 * Running test <code>testFlipTransparentImage</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testFlipTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipTransparentImage")) {
				Argb4444 test = (Argb4444) this.test;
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

	/**
	 * Running test <code>testFlipTransparentImageAlpha</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testFlipTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipTransparentImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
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

	/**
	 * Running test <code>testRotateImage</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testRotateImage() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateImage")) {
				Argb4444 test = (Argb4444) this.test;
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

	/**
	 * Running test <code>testRotateImageAlpha</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testRotateImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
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

	/**
	 * Running test <code>testRotateTransparentImage</code> of test class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testRotateTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateTransparentImage")) {
				Argb4444 test = (Argb4444) this.test;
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
	 * Running test <code>testRotateTransparentImageAlpha</code> of test class
	 * <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 */
	private void _run_testRotateTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
				// Final test of the run; after the last runner returns, class teardown is handled
				// separately by runAfterClassMethods.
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
	 * Main method for class <code>com.bravetor.microui.test.reference.transform.Argb4444</code>.
	 *
	 * @param args command line arguments (ignored).
	 */
	public static void main(String[] args) {
		// Entry point for running this suite on its own, with a new wrapper and a
		// CheckHelperTestListener; the args parameter is unused.
		new _AllTests_Argb4444().run(new CheckHelperTestListener());
	}

}
