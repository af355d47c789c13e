/*
 * Runs the test methods of C1 in a fixed order through the hooks of AbstractTestWrapper, and
 * reports each step to a listener when one is set. The constructor passes C1.class to the
 * superclass, and the overridden hooks supply class setup and teardown, per-test setup, and the
 * list of tests to run. Each test has its own private wrapper that turns assertion failures,
 * assumption violations and any other throwable into failure, skip and error reports, so one
 * broken test does not stop the ones after it. The class hooks put FrameworkImage's static
 * preClass and postClass around C1's own preClass.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_C1 extends AbstractTestWrapper {

	public _AllTests_C1() {
		// The casts of test to C1 further down need the test object to be an instance of the class
		// given here.
		super(C1.class);
	}

	protected void runBeforeClassMethods() throws Exception {
		// Each listener call carries the fully qualified name of the static method that runs next.
		// The null check lets the wrapper run with no listener.
		if (testListener!=null) testListener.testBeforeClassMethod(testClassName,"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		// The FrameworkImage setup runs first and C1.preClass second. If this call throws, the
		// exception leaves the hook and C1.preClass never runs.
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass();
		if (testListener!=null) testListener.testBeforeClassMethod(testClassName,"com.bravetor.microui.test.gpu.reference.transform.C1.preClass");
		com.bravetor.microui.test.gpu.reference.transform.C1.preClass();
	}

	protected void runAfterClassMethods() throws Exception {
		// Only the FrameworkImage teardown is called here, because no C1 class-level teardown
		// appears in this hook.
		if (testListener!=null) testListener.testAfterClassMethod(testClassName,"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass();
	}

	protected void runBeforeMethods() throws Exception {
		// Per-test setup calls pre on the same test object that the test methods run on, so
		// whatever pre leaves in its fields is seen by each test.
		if (testListener!=null) testListener.testBeforeMethod(testClassName,"pre");
		((C1)test).pre();
	}

	/**
	 * Left empty, so nothing is undone after a test, and state from pre or a test stays until the
	 * next pre call.
	 */
	protected void runAfterMethods() throws Exception {
	}

	/**
	 * The order is draw, scale, flip, rotate, and each comes in plain, alpha, transparent and
	 * transparent-with-alpha variants. Because every wrapper catches its own throwables, an
	 * earlier failure never prevents a later test from running.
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

	private void _run_testDrawImage() {
		try {
    		// If testInitialize returns false, the test call is skipped, but the return still
    		// passes through finally, so testFinalize also runs for tests that are not run.
    		if (!testInitialize("testDrawImage")) return;

			((C1)test).testDrawImage();
			
    	} catch (AssertionError e) {
			// An AssertionError counts as a test failure, which keeps it apart from unexpected
			// errors.
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			// A violated JUnit assumption is reported as a skip, and only its message is passed
			// on.
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// Any other throwable, including runtime exceptions, a failed cast and VM errors, is
			// reported as an error. This catch has to stay last, since Java rejects a narrower
			// catch placed after Throwable.
			reportError(t);
			return;
    	} finally {
    		// Runs on every exit path: a normal end, the early return, and each of the three
    		// reported outcomes.
    		testFinalize();
    	}
	}

	private void _run_testDrawImageAlpha() {
		try {
    		// This wrapper follows the same steps as the one above. The name string given to
    		// testInitialize should match the method called on the next line, so that reports name
    		// the right test.
    		if (!testInitialize("testDrawImageAlpha")) return;

			((C1)test).testDrawImageAlpha();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

	private void _run_testDrawTransparentImage() {
		try {
    		if (!testInitialize("testDrawTransparentImage")) return;

			((C1)test).testDrawTransparentImage();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

	private void _run_testDrawTransparentImageAlpha() {
		try {
    		if (!testInitialize("testDrawTransparentImageAlpha")) return;

			((C1)test).testDrawTransparentImageAlpha();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

	private void _run_testScaleImage() {
		try {
    		// The scale tests use the same wrapper shape, with one try block and one testFinalize
    		// call for each test.
    		if (!testInitialize("testScaleImage")) return;

			((C1)test).testScaleImage();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

	private void _run_testScaleImageAlpha() {
		try {
    		if (!testInitialize("testScaleImageAlpha")) return;

			((C1)test).testScaleImageAlpha();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

	private void _run_testScaleTransparentImage() {
		try {
    		if (!testInitialize("testScaleTransparentImage")) return;

			((C1)test).testScaleTransparentImage();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

	private void _run_testScaleTransparentImageAlpha() {
		try {
    		if (!testInitialize("testScaleTransparentImageAlpha")) return;

			((C1)test).testScaleTransparentImageAlpha();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

	private void _run_testFlipImage() {
		try {
    		// The flip wrappers also depend on pre having been run for this test through
    		// runBeforeMethods, as the other wrappers do.
    		if (!testInitialize("testFlipImage")) return;

			((C1)test).testFlipImage();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

	private void _run_testFlipImageAlpha() {
		try {
    		if (!testInitialize("testFlipImageAlpha")) return;

			((C1)test).testFlipImageAlpha();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

	private void _run_testFlipTransparentImage() {
		try {
    		if (!testInitialize("testFlipTransparentImage")) return;

			((C1)test).testFlipTransparentImage();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

	private void _run_testFlipTransparentImageAlpha() {
		try {
    		if (!testInitialize("testFlipTransparentImageAlpha")) return;

			((C1)test).testFlipTransparentImageAlpha();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

	private void _run_testRotateImage() {
		try {
    		// Rotation tests come last in runTestMethods, so they run after every draw, scale and
    		// flip test on the same test object.
    		if (!testInitialize("testRotateImage")) return;

			((C1)test).testRotateImage();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

	private void _run_testRotateImageAlpha() {
		try {
    		if (!testInitialize("testRotateImageAlpha")) return;

			((C1)test).testRotateImageAlpha();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

	private void _run_testRotateTransparentImage() {
		try {
    		if (!testInitialize("testRotateTransparentImage")) return;

			((C1)test).testRotateTransparentImage();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

	private void _run_testRotateTransparentImageAlpha() {
		try {
    		// This is the last wrapper that runTestMethods calls. A new test needs both a wrapper
    		// like this and a call added to runTestMethods.
    		if (!testInitialize("testRotateTransparentImageAlpha")) return;

			((C1)test).testRotateTransparentImageAlpha();
			
    	} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
    	} finally {
    		testFinalize();
    	}
	}

    /**
     * Entry point for running this class alone. It builds a new wrapper and passes a
     * CheckHelperTestListener to run.
     */
    public static void main(String[] args) {
		new _AllTests_C1().run(new CheckHelperTestListener());
    }
}
