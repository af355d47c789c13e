/*
 * Runs FrameworkImage.testFlipTransparentImageAlpha as its own test through the
 * AbstractTestWrapper hooks. FrameworkImage.preClass and postClass surround the class, pre runs
 * before the test, and the after-test hook is empty. When testListener is non-null, each hook
 * reports the method it is about to call.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_FrameworkImage_testFlipTransparentImageAlpha extends AbstractTestWrapper {

	@SuppressWarnings("deprecation")
	public _SingleTest_FrameworkImage_testFlipTransparentImageAlpha() {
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
		// Depends on this.test holding a FrameworkImage, the class supplied to super.
		FrameworkImage test = (FrameworkImage) this.test;
		test.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testFlipTransparentImageAlpha();
	}

	private void _run_testFlipTransparentImageAlpha() {
		// ok turns true only after testInitialize accepts the test and it returns without
		// throwing. An AssertionError is reported as a failure, any other Throwable as an error,
		// and the finally block passes the flag to testFinalize.
		boolean ok = false;
		try {
			if (testInitialize("testFlipTransparentImageAlpha")) {
				FrameworkImage test = (FrameworkImage) this.test;
				test.testFlipTransparentImageAlpha();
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
		new _SingleTest_FrameworkImage_testFlipTransparentImageAlpha().run(new CheckHelperTestListener());
	}

}
