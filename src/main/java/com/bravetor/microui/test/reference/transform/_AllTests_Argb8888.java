/*
 * Runs the Argb8888 test class through a hand-written wrapper. Before any test, shared setup goes
 * through FrameworkImage.preClass and then FrameworkDynamicTransparentImage.preClass; afterwards,
 * FrameworkImage.postClass is the only teardown call. Each test method has its own _run_ helper,
 * and the helpers are invoked in a fixed sequence. Every helper follows the same pattern:
 * initialize, invoke, report the outcome, then finalize. When testListener is not null, each
 * fixture call is announced to it by name just before the call runs, and main starts a full run
 * with a CheckHelperTestListener attached.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Specific wrapper for class {@link Argb8888}.
 */
public class _AllTests_Argb8888 extends AbstractTestWrapper {

	/**
	 * Hands Argb8888.class to AbstractTestWrapper; every cast of this.test below assumes that
	 * field then holds an Argb8888 instance.
	 */
	public _AllTests_Argb8888() {
		super(Argb8888.class);
	}

	/**
	 * The two setup calls run in this order, and each is announced to the listener before it
	 * executes, so a step that throws has already been reported by name. An exception from
	 * FrameworkImage.preClass leaves the method, and the second setup never runs.
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
		if(testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkDynamicTransparentImage.preClass");
		}
		FrameworkDynamicTransparentImage.preClass();
	}

	/**
	 * Teardown goes through FrameworkImage.postClass alone, again announced to the listener first
	 * with its fully qualified name.
	 */
	@Override
	protected void runAfterClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();
	}

	/**
	 * The listener receives the short name "pre" here, unlike the fully qualified names used by
	 * the class-level hooks. The cast sits outside any try block, so a failure in pre propagates
	 * out of this method.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
		if(testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		Argb8888 test = (Argb8888) this.test;
		test.pre();
	}

	/**
	 * Left empty, so nothing extra runs after each test method.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	/**
	 * Calls the 17 helpers one after another, starting with xxx. Whatever a test method throws is
	 * caught inside its own helper, so the sequence goes on to the next helper.
	 */
	@Override
	protected void runTestMethods() {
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
	 * Template for every _run_ helper. ok starts false and becomes true only after the test method
	 * returns normally. A thrown error, or a false result from testInitialize, therefore reaches
	 * testFinalize as false.
	 */
	private void _run_xxx() {
		boolean ok = false;
		try {
			// testInitialize gets the test method name as a string; when it returns false, the
			// body is skipped and the test is not counted as passed.
			if(testInitialize("xxx")) {
				Argb8888 test = (Argb8888) this.test;
				test.xxx();
				ok = true;
			}
		} catch(AssertionError e) {
			// AssertionError is caught before Throwable because it is a subclass, and Java rejects
			// the reverse order as unreachable. This branch reports assertion failures; the next
			// one reports any other exception or error.
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			// Because it sits in finally, testFinalize runs once per helper whether the test
			// passed, failed, threw or was skipped.
			testFinalize(ok);
		}
	}
	/**
	 * Same pattern as _run_xxx. The name passed to testInitialize and the method invoked are kept
	 * in step, as in every helper below.
	 */
	private void _run_testDrawImage() {
		boolean ok = false;
		try {
			if(testInitialize("testDrawImage")) {
				Argb8888 test = (Argb8888) this.test;
				test.testDrawImage();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testDrawImageAlpha() {
		boolean ok = false;
		try {
			if(testInitialize("testDrawImageAlpha")) {
				Argb8888 test = (Argb8888) this.test;
				test.testDrawImageAlpha();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testDrawTransparentImage() {
		boolean ok = false;
		try {
			if(testInitialize("testDrawTransparentImage")) {
				Argb8888 test = (Argb8888) this.test;
				test.testDrawTransparentImage();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testDrawTransparentImageAlpha() {
		boolean ok = false;
		try {
			if(testInitialize("testDrawTransparentImageAlpha")) {
				Argb8888 test = (Argb8888) this.test;
				test.testDrawTransparentImageAlpha();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testScaleImage() {
		boolean ok = false;
		try {
			if(testInitialize("testScaleImage")) {
				Argb8888 test = (Argb8888) this.test;
				test.testScaleImage();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testScaleImageAlpha() {
		boolean ok = false;
		try {
			if(testInitialize("testScaleImageAlpha")) {
				Argb8888 test = (Argb8888) this.test;
				test.testScaleImageAlpha();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testScaleTransparentImage() {
		boolean ok = false;
		try {
			if(testInitialize("testScaleTransparentImage")) {
				Argb8888 test = (Argb8888) this.test;
				test.testScaleTransparentImage();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testScaleTransparentImageAlpha() {
		boolean ok = false;
		try {
			if(testInitialize("testScaleTransparentImageAlpha")) {
				Argb8888 test = (Argb8888) this.test;
				test.testScaleTransparentImageAlpha();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testFlipImage() {
		boolean ok = false;
		try {
			if(testInitialize("testFlipImage")) {
				Argb8888 test = (Argb8888) this.test;
				test.testFlipImage();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testFlipImageAlpha() {
		boolean ok = false;
		try {
			if(testInitialize("testFlipImageAlpha")) {
				Argb8888 test = (Argb8888) this.test;
				test.testFlipImageAlpha();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testFlipTransparentImage() {
		boolean ok = false;
		try {
			if(testInitialize("testFlipTransparentImage")) {
				Argb8888 test = (Argb8888) this.test;
				test.testFlipTransparentImage();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testFlipTransparentImageAlpha() {
		boolean ok = false;
		try {
			if(testInitialize("testFlipTransparentImageAlpha")) {
				Argb8888 test = (Argb8888) this.test;
				test.testFlipTransparentImageAlpha();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testRotateImage() {
		boolean ok = false;
		try {
			if(testInitialize("testRotateImage")) {
				Argb8888 test = (Argb8888) this.test;
				test.testRotateImage();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testRotateImageAlpha() {
		boolean ok = false;
		try {
			if(testInitialize("testRotateImageAlpha")) {
				Argb8888 test = (Argb8888) this.test;
				test.testRotateImageAlpha();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testRotateTransparentImage() {
		boolean ok = false;
		try {
			if(testInitialize("testRotateTransparentImage")) {
				Argb8888 test = (Argb8888) this.test;
				test.testRotateTransparentImage();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	/**
	 * Last helper in the sequence; after it returns, runTestMethods ends.
	 */
	private void _run_testRotateTransparentImageAlpha() {
		boolean ok = false;
		try {
			if(testInitialize("testRotateTransparentImageAlpha")) {
				Argb8888 test = (Argb8888) this.test;
				test.testRotateTransparentImageAlpha();
				ok = true;
			}
		} catch(AssertionError e) {
			reportFailure(e);
		} catch(Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Builds a fresh wrapper and runs it with a CheckHelperTestListener, so setup, test and
	 * teardown steps are all announced to that listener.
	 */
	public static void main(String[] args) {
		new _AllTests_Argb8888().run(new CheckHelperTestListener());
	}

}
