/*
 * Runs BufferedImage.testFlipImage alone under AbstractTestWrapper, which calls the overridden
 * hooks in turn. Class setup runs FrameworkImage.preClass then BufferedImage.preClass, pre runs on
 * the instance before the test, and FrameworkImage.postClass runs at class teardown.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper of {@link BufferedImage#testFlipImage} test method.
 */
public class _SingleTest_BufferedImage_testFlipImage extends AbstractTestWrapper {

	public _SingleTest_BufferedImage_testFlipImage() {
		super(BufferedImage.class);
	}


	@Override
	protected void runBeforeClassMethods() throws Exception {
		// With no listener set, nothing is reported here, and the setup call below still runs.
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
		_run_testFlipImage();
	}

	private void _run_testFlipImage() {
		try {
			// When testInitialize returns false the test body is not called, yet testFinalize in
			// the finally block still runs.
			if (testInitialize("testFlipImage")) {
				((BufferedImage) this.test).testFlipImage();
			}
		} catch (AssertionError e) {
			// AssertionError is caught before Throwable, so a failed check is reported as a
			// failure and not as an error.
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
		new _SingleTest_BufferedImage_testFlipImage().run(new CheckHelperTestListener());
	}
}
