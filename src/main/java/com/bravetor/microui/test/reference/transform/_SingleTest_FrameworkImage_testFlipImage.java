/*
 * Runs FrameworkImage.testFlipImage as a single test through the AbstractTestWrapper hooks:
 * FrameworkImage.preClass and postClass around the class, pre before the test, and nothing after.
 * Each hook reports its call to testListener first, only if a listener is set.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_FrameworkImage_testFlipImage extends AbstractTestWrapper {

	@SuppressWarnings("deprecation")
	public _SingleTest_FrameworkImage_testFlipImage() {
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
		// The cast assumes this.test is a FrameworkImage, as given to the super constructor.
		FrameworkImage test = (FrameworkImage) this.test;
		test.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testFlipImage();
	}

	private void _run_testFlipImage() {
		// ok becomes true only after testInitialize returns true and testFlipImage returns
		// normally. testFinalize therefore sees false for skipped, failed or errored runs.
		boolean ok = false;
		try {
			if (testInitialize("testFlipImage")) {
				FrameworkImage test = (FrameworkImage) this.test;
				test.testFlipImage();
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
		new _SingleTest_FrameworkImage_testFlipImage().run(new CheckHelperTestListener());
	}

}
