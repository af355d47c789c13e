/*
 * Runs BufferedImage.testRotateTransparentImageAlpha by itself through AbstractTestWrapper. For
 * class setup it calls FrameworkImage.preClass and then BufferedImage.preClass, before the test it
 * calls pre on the instance, and for class teardown it calls FrameworkImage.postClass. A listener,
 * when present, is notified ahead of each call.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper of {@link BufferedImage#testRotateTransparentImageAlpha} test method.
 */
public class _SingleTest_BufferedImage_testRotateTransparentImageAlpha extends AbstractTestWrapper {

	public _SingleTest_BufferedImage_testRotateTransparentImageAlpha() {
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
		// BufferedImage setup comes second and runs only after FrameworkImage.preClass has
		// returned without throwing.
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
		_run_testRotateTransparentImageAlpha();
	}

	private void _run_testRotateTransparentImageAlpha() {
		try {
			// testInitialize gets the test method name and gates the call; testFinalize runs
			// afterwards whether the test passed, failed, was skipped or was not called.
			if (testInitialize("testRotateTransparentImageAlpha")) {
				((BufferedImage) this.test).testRotateTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// The skip is reported with the assumption's message only.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		// Launches the test standalone with a CheckHelperTestListener.
		new _SingleTest_BufferedImage_testRotateTransparentImageAlpha().run(new CheckHelperTestListener());
	}
}
