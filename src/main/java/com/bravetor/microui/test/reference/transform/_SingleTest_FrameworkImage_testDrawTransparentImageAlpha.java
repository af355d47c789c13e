/*
 * Runs FrameworkImage.testDrawTransparentImageAlpha as its own test through the
 * AbstractTestWrapper hooks. The class-level hooks call FrameworkImage.preClass and postClass, the
 * before-test hook calls pre, and the after-test hook is empty. When testListener is non-null,
 * each hook first reports which method it is calling.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_FrameworkImage_testDrawTransparentImageAlpha extends AbstractTestWrapper {

	@SuppressWarnings("deprecation")
	public _SingleTest_FrameworkImage_testDrawTransparentImageAlpha() {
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
		// Depends on this.test holding a FrameworkImage, the class supplied to the super
		// constructor.
		FrameworkImage test = (FrameworkImage) this.test;
		test.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testDrawTransparentImageAlpha();
	}

	private void _run_testDrawTransparentImageAlpha() {
		// ok flips to true only when testInitialize returns true and the test returns without
		// throwing. An AssertionError is reported as a failure, any other Throwable as an error,
		// and testFinalize gets the flag from the finally block.
		boolean ok = false;
		try {
			if (testInitialize("testDrawTransparentImageAlpha")) {
				FrameworkImage test = (FrameworkImage) this.test;
				test.testDrawTransparentImageAlpha();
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
		new _SingleTest_FrameworkImage_testDrawTransparentImageAlpha().run(new CheckHelperTestListener());
	}

}
