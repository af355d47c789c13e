/*
 * Runs FrameworkImage.testRotateImageAlpha alone within the AbstractTestWrapper hooks.
 * FrameworkImage.preClass and postClass wrap the class, pre precedes the test, and the after-test
 * hook does nothing. Each hook tells testListener which method it will call, when that listener is
 * present.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_FrameworkImage_testRotateImageAlpha extends AbstractTestWrapper {

	@SuppressWarnings("deprecation")
	public _SingleTest_FrameworkImage_testRotateImageAlpha() {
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
		// Relies on this.test being a FrameworkImage, the class handed to the super constructor.
		FrameworkImage test = (FrameworkImage) this.test;
		test.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testRotateImageAlpha();
	}

	private void _run_testRotateImageAlpha() {
		// The flag is set only after testInitialize returns true and testRotateImageAlpha does not
		// throw. An AssertionError counts as a failure, any other Throwable as an error, and
		// testFinalize always receives the flag.
		boolean ok = false;
		try {
			if (testInitialize("testRotateImageAlpha")) {
				FrameworkImage test = (FrameworkImage) this.test;
				test.testRotateImageAlpha();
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
		new _SingleTest_FrameworkImage_testRotateImageAlpha().run(new CheckHelperTestListener());
	}

}
