/*
 * Executes Rgb565.testFlipTransparentImage as a standalone test. FrameworkImage.preClass runs,
 * then Rgb565.preClass, then pre on the test object, then the body itself.
 * FrameworkImage.postClass serves as the class teardown. Each fixture call is first reported to
 * the listener when one exists. The body's outcome is classified into failure, skip or error, and
 * testFinalize follows in every case.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Default test executor for 'testFlipTransparentImage' method of class 'Rgb565'.
 */
public class _SingleTest_Rgb565_testFlipTransparentImage extends AbstractTestWrapper {

	/**
	 * Creates a new test wrapper for the class 'Rgb565'.
	 */
	public _SingleTest_Rgb565_testFlipTransparentImage() {
		// Determines the type of this.test, which the Rgb565 casts below depend on.
		super(com.bravetor.microui.test.gpu.reference.transform.Rgb565.class);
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
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.Rgb565.preClass");
		}
		// Second of the two class setups; it runs only after FrameworkImage.preClass returns
		// without an exception.
		Rgb565.preClass();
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
		// FrameworkImage.postClass is the only class teardown invoked, after its optional
		// notification.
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
		// Prepares the Rgb565 instance with pre before the body runs; an exception here propagates
		// out of setup.
		com.bravetor.microui.test.gpu.reference.transform.Rgb565 test = (com.bravetor.microui.test.gpu.reference.transform.Rgb565) this.test;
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
		_run_testFlipTransparentImage();
	}

	private void _run_testFlipTransparentImage() {
		try {
			// When testInitialize returns false, no body runs and no result is reported here,
			// though testFinalize still runs.
			if (testInitialize("testFlipTransparentImage")) {
				com.bravetor.microui.test.gpu.reference.transform.Rgb565 test = (com.bravetor.microui.test.gpu.reference.transform.Rgb565) this.test;
				test.testFlipTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Any other throwable, including runtime exceptions and errors other than
			// AssertionError, is reported as an error.
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_Rgb565_testFlipTransparentImage().run(new CheckHelperTestListener());
	}
}
