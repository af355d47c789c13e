/*
 * Runs BufferedImage.testRotateImageAlpha as one test through the hooks of AbstractTestWrapper.
 * Setup before the class calls FrameworkImage.preClass, then BufferedImage.preClass; setup before
 * the test calls pre on the instance; teardown after the class calls FrameworkImage.postClass.
 * With a listener set, each call is reported to it first.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper of {@link BufferedImage#testRotateImageAlpha} test method.
 */
public class _SingleTest_BufferedImage_testRotateImageAlpha extends AbstractTestWrapper {

	public _SingleTest_BufferedImage_testRotateImageAlpha() {
		super(BufferedImage.class);
	}


	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener may be null, so each notice is guarded and the setup runs either way.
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
		_run_testRotateImageAlpha();
	}

	private void _run_testRotateImageAlpha() {
		try {
			// The test is run only when testInitialize returns true; testFinalize runs in either
			// case.
			if (testInitialize("testRotateImageAlpha")) {
				((BufferedImage) this.test).testRotateImageAlpha();
			}
		} catch (AssertionError e) {
			// Catch order matters: AssertionError and AssumptionViolatedException come before
			// Throwable, which would otherwise report them as errors.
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
		// Runs the test standalone with a CheckHelperTestListener.
		new _SingleTest_BufferedImage_testRotateImageAlpha().run(new CheckHelperTestListener());
	}
}
