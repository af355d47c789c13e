/*
 * Executes Rgb565.testFlipImage as one test with its fixtures. FrameworkImage.preClass and then
 * Rgb565.preClass prepare the class, pre prepares the test instance, and FrameworkImage.postClass
 * tears the class down. Each fixture call is announced to the listener first whenever a listener
 * is set. The body's exceptions are mapped to failure, skip or error reports, and testFinalize
 * always closes the test.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Default test executor for 'testFlipImage' method of class 'Rgb565'.
 */
public class _SingleTest_Rgb565_testFlipImage extends AbstractTestWrapper {

	/**
	 * Creates a new test wrapper for the class 'Rgb565'.
	 */
	public _SingleTest_Rgb565_testFlipImage() {
		// The class passed here is what this.test is cast to throughout the class.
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
		// Runs only once FrameworkImage.preClass has returned normally.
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
		// The cast to Rgb565 matches the constructor argument; a mismatch would throw
		// ClassCastException from setup.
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
		_run_testFlipImage();
	}

	private void _run_testFlipImage() {
		try {
			// The body runs only on a true result from testInitialize; testFinalize in the finally
			// block runs regardless.
			if (testInitialize("testFlipImage")) {
				com.bravetor.microui.test.gpu.reference.transform.Rgb565 test = (com.bravetor.microui.test.gpu.reference.transform.Rgb565) this.test;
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

	public static void main(String[] args) {
		// Standalone entry point; the supplied CheckHelperTestListener makes the listener branches
		// above take effect.
		new _SingleTest_Rgb565_testFlipImage().run(new CheckHelperTestListener());
	}
}
