/*
 * Executes FrameworkImage.testScaleTransparentImage as a standalone test with its fixtures around
 * it. FrameworkImage.preClass runs at class level, pre runs on the test instance before the body,
 * and FrameworkImage.postClass runs at the end. The listener hears of each fixture step before it
 * runs, if a listener is present. Results are reported by exception type, and testFinalize always
 * follows.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Default test executor for 'testScaleTransparentImage' method of class 'FrameworkImage'.
 */
public class _SingleTest_FrameworkImage_testScaleTransparentImage extends AbstractTestWrapper {

	/**
	 * Creates a new test wrapper for the class 'FrameworkImage'.
	 */
	public _SingleTest_FrameworkImage_testScaleTransparentImage() {
		// This class object decides what this.test holds, and every cast to FrameworkImage in the
		// class relies on it.
		super(com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ej.junit.AbstractTestWrapper#runBeforeClassMethods()
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ej.junit.AbstractTestWrapper#runAfterClassMethods()
	 */
	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ej.junit.AbstractTestWrapper#runBeforeMethods()
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage test = (com.bravetor.microui.test.gpu.reference.transform.FrameworkImage) this.test;
		test.pre();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ej.junit.AbstractTestWrapper#runAfterMethods()
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ej.junit.AbstractTestWrapper#runTestMethods()
	 */
	@Override
	protected void runTestMethods() {
		_run_testScaleTransparentImage();
	}

	private void _run_testScaleTransparentImage() {
		try {
			// When testInitialize returns false, this method runs no body and reports nothing, but
			// the finally block still calls testFinalize.
			if (testInitialize("testScaleTransparentImage")) {
				com.bravetor.microui.test.gpu.reference.transform.FrameworkImage test = (com.bravetor.microui.test.gpu.reference.transform.FrameworkImage) this.test;
				test.testScaleTransparentImage();
			}
		} catch (AssertionError e) {
			// An AssertionError is reported as a failure, kept apart from the error path taken by
			// other throwables below.
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Anything else thrown by the body, including a ClassCastException from the cast
			// above, is reported as an error instead of propagating.
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_FrameworkImage_testScaleTransparentImage().run(new CheckHelperTestListener());
	}
}
