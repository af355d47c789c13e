/*
 * Runs BufferedImage.testRotateImage alone through AbstractTestWrapper. Class setup calls
 * FrameworkImage.preClass then BufferedImage.preClass, pre runs on the test instance before the
 * test, and class teardown calls FrameworkImage.postClass; a non-null listener hears of each call
 * just before it.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper of {@link BufferedImage#testRotateImage} test method.
 */
public class _SingleTest_BufferedImage_testRotateImage extends AbstractTestWrapper {

	/**
	 * The class given here is the type that this.test is cast to before pre and before the test
	 * run.
	 */
	public _SingleTest_BufferedImage_testRotateImage() {
		super(BufferedImage.class);
	}


	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		// If FrameworkImage.preClass throws, BufferedImage.preClass is never reached, since
		// nothing here catches the exception.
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
		_run_testRotateImage();
	}

	private void _run_testRotateImage() {
		try {
			// A false result from testInitialize leaves the test uncalled, while the finally block
			// still calls testFinalize.
			if (testInitialize("testRotateImage")) {
				((BufferedImage) this.test).testRotateImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// Only the assumption's message reaches reportSkip.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_BufferedImage_testRotateImage().run(new CheckHelperTestListener());
	}
}
