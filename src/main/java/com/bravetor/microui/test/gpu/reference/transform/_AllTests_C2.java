/*
 * Runs the test methods of C2 in a set order through the AbstractTestWrapper hooks, and reports
 * each step to a listener when one is present. The constructor hands C2.class to the superclass.
 * The overridden hooks give class-level setup and teardown, a per-test setup call, and the ordered
 * list of tests. Every test is wrapped in its own private method that turns assertion failures,
 * assumption violations and other throwables into failure, skip and error reports, so later tests
 * still run. FrameworkImage's static preClass and postClass surround C2's own preClass.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_C2 extends AbstractTestWrapper {

	public _AllTests_C2() {
		// Every cast of test to C2 below depends on the test object being an instance of the class
		// passed here.
		super(C2.class);
	}

	protected void runBeforeClassMethods() throws Exception {
		// The listener receives the fully qualified name of each static method just before it is
		// called. When no listener is set, the notification is skipped and the setup still runs.
		if (testListener!=null) testListener.testBeforeClassMethod(testClassName,"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		// The order matters here. The shared FrameworkImage setup comes first, and if it throws,
		// C2.preClass is not reached because the exception leaves this hook.
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass();
		if (testListener!=null) testListener.testBeforeClassMethod(testClassName,"com.bravetor.microui.test.gpu.reference.transform.C2.preClass");
		com.bravetor.microui.test.gpu.reference.transform.C2.preClass();
	}

	protected void runAfterClassMethods() throws Exception {
		// Teardown calls only FrameworkImage.postClass, because no C2 class teardown appears in
		// this hook.
		if (testListener!=null) testListener.testAfterClassMethod(testClassName,"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass();
	}

	protected void runBeforeMethods() throws Exception {
		// Before each test, pre is called on the same test object that the test methods use, so
		// fields it sets are what the next test sees.
		if (testListener!=null) testListener.testBeforeMethod(testClassName,"pre");
		((C2)test).pre();
	}

	/**
	 * No per-test teardown runs, so anything a test changes on the test object lasts until pre
	 * runs again.
	 */
	protected void runAfterMethods() throws Exception {
	}

	/**
	 * Tests run in a fixed order: drawing, scaling, flipping and rotating, each in plain, alpha,
	 * transparent and transparent-with-alpha form. Each wrapper catches its own throwables, so a
	 * failing test does not cut the list short.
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
    		// When testInitialize returns false, the test body is skipped, and the early return
    		// still goes through finally, so testFinalize runs anyway.
    		if (!testInitialize("testDrawImage")) return;

			((C2)test).testDrawImage();
			
    	} catch (AssertionError e) {
			// AssertionError is reported as a failure, which keeps it separate from unexpected
			// errors.
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			// A violated JUnit assumption is turned into a skip, and only its message is reported.
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// Anything else, such as a runtime exception or a bad cast, is reported as an error.
			// This catch has to come last, because Java refuses a narrower catch after Throwable.
			reportError(t);
			return;
    	} finally {
    		// Runs after a normal finish, after the early return, and after each reported outcome
    		// alike.
    		testFinalize();
    	}
	}

	private void _run_testDrawImageAlpha() {
		try {
    		// This wrapper repeats the steps above for another test. The name passed to
    		// testInitialize should match the method called here, so reports name the right test.
    		if (!testInitialize("testDrawImageAlpha")) return;

			((C2)test).testDrawImageAlpha();
			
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

			((C2)test).testDrawTransparentImage();
			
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

			((C2)test).testDrawTransparentImageAlpha();
			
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
    		// Scaling tests keep the same wrapper shape, with one try block and one testFinalize
    		// call per test.
    		if (!testInitialize("testScaleImage")) return;

			((C2)test).testScaleImage();
			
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

			((C2)test).testScaleImageAlpha();
			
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

			((C2)test).testScaleTransparentImage();
			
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

			((C2)test).testScaleTransparentImageAlpha();
			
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
    		// Like every other wrapper, flip tests rely on runBeforeMethods having called pre on
    		// the shared test object.
    		if (!testInitialize("testFlipImage")) return;

			((C2)test).testFlipImage();
			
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

			((C2)test).testFlipImageAlpha();
			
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

			((C2)test).testFlipTransparentImage();
			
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

			((C2)test).testFlipTransparentImageAlpha();
			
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
    		// The rotation tests are the last group in runTestMethods, so they see the test object
    		// after all draw, scale and flip tests have run.
    		if (!testInitialize("testRotateImage")) return;

			((C2)test).testRotateImage();
			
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

			((C2)test).testRotateImageAlpha();
			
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

			((C2)test).testRotateTransparentImage();
			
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
    		// This is the final wrapper that runTestMethods calls. Adding a test means writing a
    		// wrapper like this and adding a call to it in runTestMethods.
    		if (!testInitialize("testRotateTransparentImageAlpha")) return;

			((C2)test).testRotateTransparentImageAlpha();
			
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
     * Entry point for running C2's tests alone. It creates a new wrapper and passes a
     * CheckHelperTestListener to run.
     */
    public static void main(String[] args) {
		new _AllTests_C2().run(new CheckHelperTestListener());
    }
}
