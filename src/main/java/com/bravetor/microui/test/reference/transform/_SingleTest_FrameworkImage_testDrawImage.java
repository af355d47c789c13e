/*
 * Runs FrameworkImage.testDrawImage as a single test through the AbstractTestWrapper hooks:
 * FrameworkImage.preClass and postClass around the class, pre before the test, and nothing after
 * it. Each hook names the method it calls to testListener first, but only when a listener is set.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_FrameworkImage_testDrawImage extends AbstractTestWrapper {

	@SuppressWarnings("deprecation")
	public _SingleTest_FrameworkImage_testDrawImage() {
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
		_run_testDrawImage();
	}

	private void _run_testDrawImage() {
		// ok stays false unless testInitialize returns true and testDrawImage returns normally. As
		// a result, testFinalize in the finally block also gets false for a skipped, failed or
		// errored test.
		boolean ok = false;
		try {
			if (testInitialize("testDrawImage")) {
				FrameworkImage test = (FrameworkImage) this.test;
				test.testDrawImage();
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
		new _SingleTest_FrameworkImage_testDrawImage().run(new CheckHelperTestListener());
	}

}
