/*
 * Runs the sixteen image-transform tests of Argb1555Pre through explicit, non-reflective runners,
 * one per test method. Class-level setup runs FrameworkImage.preClass and then
 * Argb1555Pre.preClass, and class-level teardown runs FrameworkImage.postClass alone. Before each
 * test the hook calls pre on the instance in this.test; each runner casts the same field to call
 * its own test. A runner proceeds only when testInitialize returns true, maps a thrown
 * AssertionError to a failure, an AssumptionViolatedException to a skip and any other Throwable to
 * an error, then calls testFinalize in every case. When a listener is present, it hears each setup
 * or teardown name before the call.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;

import org.junit.AssumptionViolatedException;

public class _AllTests_Argb1555Pre extends AbstractTestWrapper {

	/**
	 * Hands Argb1555Pre.class to the base wrapper. Each later cast of this.test to Argb1555Pre
	 * depends on that field holding such an instance.
	 */
	public _AllTests_Argb1555Pre() {
		super(Argb1555Pre.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Guarded because testListener can be null. Only the notification is skipped, never the
		// setup call.
		if(testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		// The shared FrameworkImage setup must come first as written. Nothing here catches
		// exceptions, so a throw from it prevents Argb1555Pre.preClass from running and propagates
		// to the caller.
		FrameworkImage.preClass();
		if(testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb1555Pre.preClass");
		}
		// This is the class-specific setup, run after the shared one.
		Argb1555Pre.preClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		// This is the only class-level teardown called. There is no Argb1555Pre counterpart to the
		// preClass call above.
		FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if(testListener != null) {
			// The name passed is just pre, whereas the class-level notifications use fully
			// qualified names.
			testListener.testBeforeMethod(testClassName, "pre");
		}
		// A wrong runtime type in this.test makes this cast throw ClassCastException, and pre is
		// then not called.
		Argb1555Pre test = (Argb1555Pre) this.test;
		test.pre();
	}

	/**
	 * Intentionally empty: there is no per-test cleanup after each test method.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// The order is draw, scale, flip and rotate, each in plain, alpha, transparent and
		// transparent-alpha form: sixteen calls. Because every runner catches Throwable, later
		// runners still execute after an earlier test fails or errors.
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
	 * Each runner has this shape. A false result from testInitialize bypasses the test call but
	 * not the finally block.
	 */
	private void _run_testDrawImage() {
		try {
			if(testInitialize("testDrawImage")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
				test.testDrawImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// The assumption's message is forwarded as the skip reason, and the test is not
			// counted as failed.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// This catches anything else, including unexpected runtime exceptions and
			// non-assertion Errors, and records it as an error.
			reportError(t);
		} finally {
			// The finally block runs testFinalize on every path out of the runner, including the
			// path where testInitialize returned false.
			testFinalize();
		}
	}

	private void _run_testDrawImageAlpha() {
		try {
			if(testInitialize("testDrawImageAlpha")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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
			if(testInitialize("testDrawTransparentImage")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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
			if(testInitialize("testDrawTransparentImageAlpha")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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

	/**
	 * The scaling runners begin here, using the same structure as _run_testDrawImage.
	 */
	private void _run_testScaleImage() {
		try {
			if(testInitialize("testScaleImage")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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
			if(testInitialize("testScaleImageAlpha")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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
			if(testInitialize("testScaleTransparentImage")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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
			if(testInitialize("testScaleTransparentImageAlpha")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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

	/**
	 * The flip runners begin here, using the same structure.
	 */
	private void _run_testFlipImage() {
		try {
			if(testInitialize("testFlipImage")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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
			if(testInitialize("testFlipImageAlpha")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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
			if(testInitialize("testFlipTransparentImage")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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
			if(testInitialize("testFlipTransparentImageAlpha")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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

	/**
	 * The rotation runners begin here, using the same structure.
	 */
	private void _run_testRotateImage() {
		try {
			if(testInitialize("testRotateImage")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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
			if(testInitialize("testRotateImageAlpha")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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
			if(testInitialize("testRotateTransparentImage")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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
	 * This is the final runner in the runTestMethods sequence.
	 */
	private void _run_testRotateTransparentImageAlpha() {
		try {
			if(testInitialize("testRotateTransparentImageAlpha")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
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
	 * Runs this wrapper directly as a program.
	 */
	public static void main(String[] args) {
		// Because a CheckHelperTestListener is passed, testListener is non-null on this path and
		// every guarded notification fires.
		new _AllTests_Argb1555Pre().run(new ej.junit.CheckHelperTestListener());
	}
}
