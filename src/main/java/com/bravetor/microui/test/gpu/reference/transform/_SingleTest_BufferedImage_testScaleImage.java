/*
 * Runs BufferedImage.testScaleImage as one test through AbstractTestWrapper. Class setup calls
 * FrameworkImage.preClass and then BufferedImage.preClass, pre is called on the instance before
 * the test, and class teardown calls FrameworkImage.postClass. Each call is preceded by a listener
 * notice when a listener is set.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper of {@link BufferedImage#testScaleImage} test method.
 */
public class _SingleTest_BufferedImage_testScaleImage extends AbstractTestWrapper {

	/**
	 * BufferedImage.class goes to the base wrapper, and the casts of this.test below assume that
	 * type.
	 */
	public _SingleTest_BufferedImage_testScaleImage() {
		super(BufferedImage.class);
	}


	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
		if (testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.BufferedImage.preClass");
		}
		BufferedImage.preClass();
	}


	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();
	}


	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "pre");
		}
		((BufferedImage) this.test).pre();
	}


	@Override
	protected void runAfterMethods() throws Exception {
	}


	@Override
	protected void runTestMethods() {
		_run_testScaleImage();
	}

	private void _run_testScaleImage() {
		try {
			// When testInitialize returns false, testScaleImage is not called, but testFinalize
			// still runs from the finally block.
			if (testInitialize("testScaleImage")) {
				((BufferedImage) this.test).testScaleImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Anything other than an assertion failure or an unmet assumption counts as an error.
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		// Runs this test alone, reporting to a CheckHelperTestListener.
		new _SingleTest_BufferedImage_testScaleImage().run(new CheckHelperTestListener());
	}
}
