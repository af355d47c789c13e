/*
 * Runs BufferedImage.testRotateTransparentImage as a single test through AbstractTestWrapper.
 * Class setup calls FrameworkImage.preClass followed by BufferedImage.preClass, each test is
 * preceded by pre on the instance, and class teardown calls FrameworkImage.postClass. Each call is
 * announced beforehand to the listener, if there is one.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper of {@link BufferedImage#testRotateTransparentImage} test method.
 */
public class _SingleTest_BufferedImage_testRotateTransparentImage extends AbstractTestWrapper {

	/**
	 * Registers BufferedImage.class with the base wrapper, and the later casts of this.test depend
	 * on it.
	 */
	public _SingleTest_BufferedImage_testRotateTransparentImage() {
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
		// The listener is told of pre by its short name, and then this.test is cast to
		// BufferedImage.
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
		_run_testRotateTransparentImage();
	}

	private void _run_testRotateTransparentImage() {
		try {
			if (testInitialize("testRotateTransparentImage")) {
				((BufferedImage) this.test).testRotateTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Errors other than failed assertions and unmet assumptions are reported through
			// reportError.
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		// Runs this test alone with a CheckHelperTestListener.
		new _SingleTest_BufferedImage_testRotateTransparentImage().run(new CheckHelperTestListener());
	}
}
