/*
 * Drives FrameworkImage.testScaleTransparentImageAlpha as a single test. Class setup
 * FrameworkImage.preClass runs first, then pre on the test object, then the body, and
 * FrameworkImage.postClass tears down at class level. Each fixture call is preceded by a listener
 * notification when a listener is set. The body's outcome is classified as failure, skip or error,
 * with testFinalize on every path.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Default test executor for 'testScaleTransparentImageAlpha' method of class 'FrameworkImage'.
 */
public class _SingleTest_FrameworkImage_testScaleTransparentImageAlpha extends AbstractTestWrapper {

	/**
	 * Creates a new test wrapper for the class 'FrameworkImage'.
	 */
	public _SingleTest_FrameworkImage_testScaleTransparentImageAlpha() {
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
		// Teardown follows the same pattern as setup: the notification is conditional, the
		// postClass call is not.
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
		// The cast assumes this.test is a FrameworkImage, as chosen through the constructor; pre
		// then prepares it before the body runs.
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
		_run_testScaleTransparentImageAlpha();
	}

	private void _run_testScaleTransparentImageAlpha() {
		try {
			if (testInitialize("testScaleTransparentImageAlpha")) {
				com.bravetor.microui.test.gpu.reference.transform.FrameworkImage test = (com.bravetor.microui.test.gpu.reference.transform.FrameworkImage) this.test;
				test.testScaleTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// testFinalize runs after every outcome, including when testInitialize returned false.
			testFinalize();
		}
	}

	public static void main(String[] args) {
		// Launched directly, the wrapper runs with a CheckHelperTestListener, so every listener
		// notification above is sent.
		new _SingleTest_FrameworkImage_testScaleTransparentImageAlpha().run(new CheckHelperTestListener());
	}
}
