/*
 * Runs FrameworkImage.testRotateImage as a single test through the AbstractTestWrapper hooks:
 * FrameworkImage.preClass and postClass around the class, pre before the test, and nothing after.
 * Each hook names its call to testListener first, only when a listener is set.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_FrameworkImage_testRotateImage extends AbstractTestWrapper {

	@SuppressWarnings("deprecation")
	public _SingleTest_FrameworkImage_testRotateImage() {
		super(FrameworkImage.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		FrameworkImage.preClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null)
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null)
			testListener.testBeforeMethod(testClassName, "pre");
		// The cast assumes this.test is a FrameworkImage, the class given to the super
		// constructor.
		FrameworkImage test = (FrameworkImage) this.test;
		test.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testRotateImage();
	}

	private void _run_testRotateImage() {
		// ok becomes true only if testInitialize returns true and testRotateImage returns
		// normally. A skipped, failed or errored run therefore reaches testFinalize as false.
		boolean ok = false;
		try {
			if (testInitialize("testRotateImage")) {
				FrameworkImage test = (FrameworkImage) this.test;
				test.testRotateImage();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_FrameworkImage_testRotateImage().run(new CheckHelperTestListener());
	}

}
