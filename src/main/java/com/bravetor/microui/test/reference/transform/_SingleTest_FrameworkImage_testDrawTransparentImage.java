/*
 * Runs FrameworkImage.testDrawTransparentImage as a standalone test using the AbstractTestWrapper
 * hooks. FrameworkImage.preClass and postClass bracket the class, and pre is called before the
 * test, with nothing run after it. Every hook reports the method it is about to invoke to
 * testListener, if one is set.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_FrameworkImage_testDrawTransparentImage extends AbstractTestWrapper {

	@SuppressWarnings("deprecation")
	public _SingleTest_FrameworkImage_testDrawTransparentImage() {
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
		// The cast expects this.test to be a FrameworkImage, the class passed to super.
		FrameworkImage test = (FrameworkImage) this.test;
		test.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testDrawTransparentImage();
	}

	private void _run_testDrawTransparentImage() {
		// ok is true only if testInitialize returns true and testDrawTransparentImage finishes
		// normally. An AssertionError becomes a failure, any other Throwable an error, and
		// testFinalize always runs with the flag.
		boolean ok = false;
		try {
			if (testInitialize("testDrawTransparentImage")) {
				FrameworkImage test = (FrameworkImage) this.test;
				test.testDrawTransparentImage();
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
		new _SingleTest_FrameworkImage_testDrawTransparentImage().run(new CheckHelperTestListener());
	}

}
