/*
 * Runs BufferedImage.testFlipTransparentImage on its own through AbstractTestWrapper. Before the
 * class, FrameworkImage.preClass and then BufferedImage.preClass are called; before the test, pre
 * is called on the instance; after the class, FrameworkImage.postClass is called. Each call is
 * first reported to the listener when one exists.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper of {@link BufferedImage#testFlipTransparentImage} test method.
 */
public class _SingleTest_BufferedImage_testFlipTransparentImage extends AbstractTestWrapper {

	/**
	 * Gives BufferedImage.class to the base wrapper, and runBeforeMethods and the test call cast
	 * this.test to that type.
	 */
	public _SingleTest_BufferedImage_testFlipTransparentImage() {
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
		_run_testFlipTransparentImage();
	}

	private void _run_testFlipTransparentImage() {
		try {
			// The name passed to testInitialize is the test method's own name, and a false result
			// skips only the call, not testFinalize.
			if (testInitialize("testFlipTransparentImage")) {
				((BufferedImage) this.test).testFlipTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Any other throwable, including runtime exceptions, is reported as an error.
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_BufferedImage_testFlipTransparentImage().run(new CheckHelperTestListener());
	}
}
