/*
 * Runs the A1 transformation tests outside a JUnit runner by calling each phase by hand.
 * Before-class setup runs FrameworkImage.preClass and then A8.preClass. Before each test, pre
 * runs, and after all tests, FrameworkImage.postClass runs. Every test goes through a wrapper that
 * calls testInitialize, runs the static test method, sorts any throwable into a failure or an
 * error, and always calls testFinalize. An optional listener is told about each setup method
 * before it runs.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_A1 extends AbstractTestWrapper {
	/**
	 * Registers A1 as the class under test; the run methods below cast this.test to A1.
	 */
	public _AllTests_A1() {
		super(A1.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener may be null. When set, it receives the qualified name of each before-class
		// method just before that method runs.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.A8.preClass");
		}
		// A8.preClass runs second, so its assignment of the images array is the last one made
		// before any test.
		A8.preClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		}
		// Only FrameworkImage's after-class method is called, since A8 declares none.
		FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		// pre is static, so the call through the A1-typed reference resolves at compile time to
		// A8.pre, which A1 inherits. The instance value plays no part.
		A1 test = (A1) this.test;
		test.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// The tests run in this fixed order. Each wrapper catches every throwable, so a failing
		// test does not stop the ones after it.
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
		// ok becomes true only if the test body returns normally. testFinalize receives it in
		// every case, including when testInitialize returns false and the body is skipped.
		boolean ok = false;
		try {
			if (testInitialize("xxx")) {
				A1 test = (A1) this.test;
				// xxx is A1's own method with an empty body.
				A1.xxx();
				ok = true;
			}
		}
		catch (AssertionError e) {
			// Assertion failures are reported separately from any other throwable, which is
			// reported as an error.
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testDrawImage() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawImage")) {
				A1 test = (A1) this.test;
				// Neither A1 nor A8 declares testDrawImage or the test methods that follow, so
				// these static calls resolve to an inherited superclass method.
				A1.testDrawImage();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testDrawImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawImageAlpha")) {
				A1 test = (A1) this.test;
				A1.testDrawImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testDrawTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawTransparentImage")) {
				A1 test = (A1) this.test;
				A1.testDrawTransparentImage();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testDrawTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawTransparentImageAlpha")) {
				A1 test = (A1) this.test;
				A1.testDrawTransparentImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testScaleImage() {
		boolean ok = false;
		try {
			// Each wrapper follows the same pattern. Only the name string passed to testInitialize
			// and the static method called change, and the two are kept equal.
			if (testInitialize("testScaleImage")) {
				A1 test = (A1) this.test;
				A1.testScaleImage();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testScaleImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleImageAlpha")) {
				A1 test = (A1) this.test;
				A1.testScaleImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testScaleTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleTransparentImage")) {
				A1 test = (A1) this.test;
				A1.testScaleTransparentImage();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testScaleTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testScaleTransparentImageAlpha")) {
				A1 test = (A1) this.test;
				A1.testScaleTransparentImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testFlipImage() {
		boolean ok = false;
		try {
			// As above, ok stays false if testFlipImage throws, so testFinalize sees the failure.
			if (testInitialize("testFlipImage")) {
				A1 test = (A1) this.test;
				A1.testFlipImage();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testFlipImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipImageAlpha")) {
				A1 test = (A1) this.test;
				A1.testFlipImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testFlipTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipTransparentImage")) {
				A1 test = (A1) this.test;
				A1.testFlipTransparentImage();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testFlipTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipTransparentImageAlpha")) {
				A1 test = (A1) this.test;
				A1.testFlipTransparentImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testRotateImage() {
		boolean ok = false;
		try {
			// Rotation tests follow the flip tests in the order set by runTestMethods.
			if (testInitialize("testRotateImage")) {
				A1 test = (A1) this.test;
				A1.testRotateImage();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testRotateImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateImageAlpha")) {
				A1 test = (A1) this.test;
				A1.testRotateImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testRotateTransparentImage() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateTransparentImage")) {
				A1 test = (A1) this.test;
				A1.testRotateTransparentImage();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	private void _run_testRotateTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {
				A1 test = (A1) this.test;
				A1.testRotateTransparentImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			// This is the last test in the sequence, and after it returns, runAfterClassMethods is
			// left to the base class's run.
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		// Entry point that runs the whole sequence with a new CheckHelperTestListener.
		new _AllTests_A1().run(new CheckHelperTestListener());
	}
}
