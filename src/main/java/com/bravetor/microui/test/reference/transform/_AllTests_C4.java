/*
 * Runs the sixteen image tests of C4 (drawing, scaling, flipping and rotating, each with and
 * without transparency and alpha) by calling each method directly on the test instance under the
 * ej.junit wrapper. Class setup calls FrameworkImage.preClass and then C4.preClass. Each test is
 * preceded by pre on the instance, and class teardown calls only FrameworkImage.postClass. Every
 * test follows the same initialize, invoke, report and finalize sequence. When a listener is set,
 * it is told of each setup or teardown call just before that call runs.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * testListener, testClassName and test are inherited from AbstractTestWrapper. testListener may be
 * null, so every notification below is guarded.
 */
public class _AllTests_C4 extends AbstractTestWrapper {

	public _AllTests_C4() {
		// The casts of test to C4 further down succeed only if the instance is a C4; any other
		// class would make each cast throw ClassCastException.
		super(com.bravetor.microui.test.reference.transform.C4.class);
	}

	/**
	 * FrameworkImage.preClass runs before C4.preClass. Each listener notification carries the
	 * fully qualified method name and comes just before the call it names.
	 */
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		}
		com.bravetor.microui.test.reference.transform.FrameworkImage.preClass();
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.C4.preClass");
		}
		com.bravetor.microui.test.reference.transform.C4.preClass();
	}

	/**
	 * Teardown is not symmetric with setup: C4.preClass has no matching postClass call here, only
	 * the shared FrameworkImage.postClass.
	 */
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		}
		com.bravetor.microui.test.reference.transform.FrameworkImage.postClass();
	}

	/**
	 * Unlike the class-level hooks, the listener receives only the short name pre here, and the
	 * call goes through the cast instance rather than a static method.
	 */
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		((com.bravetor.microui.test.reference.transform.C4)test).pre();
	}

	protected void runAfterMethods() throws Exception {
		// Not used.
	}

	/**
	 * The order below is the run order. Each runner catches every Throwable, so one failing test
	 * does not stop those after it.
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
	 * All sixteen runners share this pattern. ok becomes true only if testInitialize returns true
	 * and the test returns normally, and the finally block hands ok to testFinalize even after the
	 * early returns in the catch blocks. For example, an assertion failing inside testDrawImage
	 * leads to reportFailure and then testFinalize(false).
	 */
	private void _run_testDrawImage() {
		boolean ok = false;
		try {
			// If testInitialize returns false, the test body is skipped, no report is made and
			// testFinalize still receives false.
			if (testInitialize("testDrawImage")) {
				((com.bravetor.microui.test.reference.transform.C4)test).testDrawImage();
				ok = true;
			}
		} catch (AssertionError e) {
			// AssertionError must be caught before Throwable, which Java enforces, so assertion
			// failures are reported as failures and everything else as errors.
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			// Runs after either report call as well as on the normal path.
			testFinalize(ok);
		}
	}

	private void _run_testDrawImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawImageAlpha")) {
				((com.bravetor.microui.test.reference.transform.C4)test).testDrawImageAlpha();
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
				((com.bravetor.microui.test.reference.transform.C4)test).testDrawTransparentImage();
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
				((com.bravetor.microui.test.reference.transform.C4)test).testDrawTransparentImageAlpha();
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
	 * Scaling runners follow the same pattern; only the name passed to testInitialize and the
	 * method invoked differ, and both must be changed together.
	 */
	private void _run_testScaleImage() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleImage")) {
				((com.bravetor.microui.test.reference.transform.C4)test).testScaleImage();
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
				((com.bravetor.microui.test.reference.transform.C4)test).testScaleImageAlpha();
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
				((com.bravetor.microui.test.reference.transform.C4)test).testScaleTransparentImage();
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
				((com.bravetor.microui.test.reference.transform.C4)test).testScaleTransparentImageAlpha();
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
	 * Flipping tests start here, in the same initialize, invoke and finalize form.
	 */
	private void _run_testFlipImage() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipImage")) {
				((com.bravetor.microui.test.reference.transform.C4)test).testFlipImage();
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
				((com.bravetor.microui.test.reference.transform.C4)test).testFlipImageAlpha();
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
				((com.bravetor.microui.test.reference.transform.C4)test).testFlipTransparentImage();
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
				((com.bravetor.microui.test.reference.transform.C4)test).testFlipTransparentImageAlpha();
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
	 * Rotation runners come last in the run order. An error in any of them is reported through
	 * reportError, and the next runner still runs.
	 */
	private void _run_testRotateImage() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateImage")) {
				((com.bravetor.microui.test.reference.transform.C4)test).testRotateImage();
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
				((com.bravetor.microui.test.reference.transform.C4)test).testRotateImageAlpha();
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
				((com.bravetor.microui.test.reference.transform.C4)test).testRotateTransparentImage();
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
				((com.bravetor.microui.test.reference.transform.C4)test).testRotateTransparentImageAlpha();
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
	 * Standalone entry point: builds the wrapper and passes a CheckHelperTestListener to the
	 * inherited run method.
	 */
	public static void main(String[] args) {
		new _AllTests_C4().run(new CheckHelperTestListener());
	}

}
