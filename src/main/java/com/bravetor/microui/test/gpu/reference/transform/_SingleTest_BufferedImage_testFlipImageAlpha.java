/*
 * Wraps BufferedImage.testFlipImageAlpha so it can be run by itself through AbstractTestWrapper.
 * The base class drives the hooks: class setup invokes FrameworkImage.preClass and then
 * BufferedImage.preClass, each run invokes pre on the test instance, and class teardown invokes
 * FrameworkImage.postClass, with the listener told of each call first.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper of {@link BufferedImage#testFlipImageAlpha} test method.
 */
public class _SingleTest_BufferedImage_testFlipImageAlpha extends AbstractTestWrapper {

	public _SingleTest_BufferedImage_testFlipImageAlpha() {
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


	/**
	 * The cast of this.test to BufferedImage relies on the class given to the constructor, and pre
	 * runs only after the listener has been told.
	 */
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
		_run_testFlipImageAlpha();
	}

	private void _run_testFlipImageAlpha() {
		try {
			if (testInitialize("testFlipImageAlpha")) {
				((BufferedImage) this.test).testFlipImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// An assumption that does not hold marks the test as skipped, and only its message is
			// passed on.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		// Runs this single test with a CheckHelperTestListener.
		new _SingleTest_BufferedImage_testFlipImageAlpha().run(new CheckHelperTestListener());
	}
}
