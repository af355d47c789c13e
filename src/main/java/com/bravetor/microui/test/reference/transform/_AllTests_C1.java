/*
 * Runs the test class C1 by hand through the AbstractTestWrapper hooks, calling each method
 * directly by name. Class setup calls FrameworkImage.preClass and then C1.preClass. Setup before
 * each test calls pre on the shared test object. Class teardown calls FrameworkImage.postClass.
 * The sixteen draw, scale, flip and rotate tests run in a fixed order, each in its own wrapper
 * that reports an AssertionError as a failure, reports any other Throwable as an error, and then
 * closes the test with testFinalize. Whenever the listener is not null, it is told about each
 * setup or teardown call before that call is made.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_C1 extends AbstractTestWrapper {
	////////////////////////////////////////
	// INITIALIZING
	////////////////////////////////////////

		
	public _AllTests_C1() {
		// Passing C1.class ties this wrapper to C1, and every cast of this.test to C1 below
		// depends on the test object being of that class.
		super(C1.class);
	}

	
	////////////////////////////////////////
	// TEST BEFORE ANNOTATIONS
	////////////////////////////////////////

	protected void runBeforeClassMethods() throws Exception {
		// com.bravetor.microui.test.reference.transform.FrameworkImage
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		// The shared FrameworkImage class setup runs before C1's own. The listener call just above
		// names each method before it executes, so a setup that throws has already been announced.
		FrameworkImage.preClass();
	
		// com.bravetor.microui.test.reference.transform.C1
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.C1.preClass");
		C1.preClass();
	}
	
	protected void runAfterClassMethods() throws Exception {
		// com.bravetor.microui.test.reference.transform.FrameworkImage
		if (testListener != null) testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		// Only FrameworkImage.postClass runs at class teardown; no class-level teardown of C1 is
		// called here.
		FrameworkImage.postClass();
	}
	
	
	////////////////////////////////////////
	// TEST BEFORE METHOD ANNOTATIONS
	////////////////////////////////////////

	protected void runBeforeMethods() throws Exception { 
		if (testListener != null) testListener.testBeforeMethod(testClassName, "pre");
	
		// The cast relies on this.test holding a C1 instance; if it does not, a ClassCastException
		// escapes from this setup hook.
		C1 test = (C1) this.test;
		test.pre();
	}
	
	
	////////////////////////////////////////
	// TEST AFTER METHOD ANNOTATIONS
	////////////////////////////////////////

	protected void runAfterMethods() throws Exception { 
	
	}
	
	
	////////////////////////////////////////
	// TEST METHODS
	////////////////////////////////////////

	protected void runTestMethods() {
		// Tests run in this fixed order: four draw tests, then scale, flip and rotate, each group
		// in the same plain, alpha, transparent and transparent-alpha sequence. Each wrapper
		// catches every Throwable, so a failing test does not stop the ones after it.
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
		// ok stays false unless the test method returns normally. testFinalize therefore gets
		// false both when the test throws and when testInitialize returns false and the body is
		// skipped.
		boolean ok = false;
		try {
			// The body runs only when testInitialize returns true. The string passed is the name
			// of the method called below, and the two are kept in step by hand in every wrapper.
			if (testInitialize("testDrawImage")) {		
				C1 test = (C1) this.test;
				test.testDrawImage();
				ok = true;
			}
		} catch(AssertionError e) {
			// AssertionError is caught before its supertype Throwable, so assertion failures are
			// reported as failures rather than errors. Reversing the two catch clauses would not
			// compile.
			reportFailure(e);
		} catch(Throwable t) {
			// Any other exception or error, including a ClassCastException from the cast above, is
			// reported as an error.
			reportError(t);
		} finally {
			// Runs on every path, whether the test passed, failed, errored or was skipped.
			testFinalize(ok);
		}
	}
	private void _run_testDrawImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawImageAlpha")) {		
				C1 test = (C1) this.test;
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
			if (testInitialize("testDrawTransparentImage")) {		
				C1 test = (C1) this.test;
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
			if (testInitialize("testDrawTransparentImageAlpha")) {		
				C1 test = (C1) this.test;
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
			if (testInitialize("testScaleImage")) {		
				C1 test = (C1) this.test;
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
			if (testInitialize("testScaleImageAlpha")) {		
				C1 test = (C1) this.test;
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
			if (testInitialize("testScaleTransparentImage")) {		
				C1 test = (C1) this.test;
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
			if (testInitialize("testScaleTransparentImageAlpha")) {		
				C1 test = (C1) this.test;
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
	/**
	 * Flip tests start here; like every wrapper, this one keeps its own ok flag, so one test's
	 * outcome never leaks into the next.
	 */
	private void _run_testFlipImage() {
		boolean ok = false;
		try {
			if (testInitialize("testFlipImage")) {		
				C1 test = (C1) this.test;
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
			if (testInitialize("testFlipImageAlpha")) {		
				C1 test = (C1) this.test;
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
			if (testInitialize("testFlipTransparentImage")) {		
				C1 test = (C1) this.test;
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
			if (testInitialize("testFlipTransparentImageAlpha")) {		
				C1 test = (C1) this.test;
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
			if (testInitialize("testRotateImage")) {		
				C1 test = (C1) this.test;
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
			if (testInitialize("testRotateImageAlpha")) {		
				C1 test = (C1) this.test;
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
			if (testInitialize("testRotateTransparentImage")) {		
				C1 test = (C1) this.test;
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
	 * The last wrapper in the run order; a new test method needs both a wrapper like this one and
	 * a call in runTestMethods.
	 */
	private void _run_testRotateTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {		
				C1 test = (C1) this.test;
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

	
	////////////////////////////////////////
	// EXECUTION
	////////////////////////////////////////
		
	public static void main(String[] args) {
		// Entry point that builds a fresh wrapper and runs it with a CheckHelperTestListener as
		// the listener.
		new _AllTests_C1().run(new CheckHelperTestListener());
	}
}
