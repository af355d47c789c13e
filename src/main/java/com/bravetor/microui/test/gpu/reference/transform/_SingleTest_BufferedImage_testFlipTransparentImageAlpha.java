/*
 * Drives BufferedImage.testFlipTransparentImageAlpha as a single test under AbstractTestWrapper.
 * Its hooks chain FrameworkImage.preClass and BufferedImage.preClass for class setup, pre on the
 * instance for each test, and FrameworkImage.postClass for class teardown. Each call is announced
 * to the listener beforehand when a listener is set.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper of {@link BufferedImage#testFlipTransparentImageAlpha} test method.
 */
public class _SingleTest_BufferedImage_testFlipTransparentImageAlpha extends AbstractTestWrapper {

	public _SingleTest_BufferedImage_testFlipTransparentImageAlpha() {
		super(BufferedImage.class);
	}


	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Each listener notice carries the fully qualified name of the static method about to run.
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
		_run_testFlipTransparentImageAlpha();
	}

	private void _run_testFlipTransparentImageAlpha() {
		try {
			// testInitialize is checked before the call; a false result means the test body is
			// skipped while testFinalize still runs.
			if (testInitialize("testFlipTransparentImageAlpha")) {
				((BufferedImage) this.test).testFlipTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			// Assertion failures are caught ahead of the Throwable clause, which would otherwise
			// take them as errors.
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
		// Entry point for running this test alone with a CheckHelperTestListener.
		new _SingleTest_BufferedImage_testFlipTransparentImageAlpha().run(new CheckHelperTestListener());
	}
}
