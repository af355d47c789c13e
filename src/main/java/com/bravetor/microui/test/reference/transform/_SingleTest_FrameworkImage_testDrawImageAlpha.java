/*
 * Runs FrameworkImage.testDrawImageAlpha alone inside the AbstractTestWrapper hooks. The class
 * hooks call FrameworkImage.preClass and postClass, the per-test hook calls pre, and the
 * after-test hook does nothing. Each hook announces its call to testListener when that listener is
 * not null.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_FrameworkImage_testDrawImageAlpha extends AbstractTestWrapper {

	@SuppressWarnings("deprecation")
	public _SingleTest_FrameworkImage_testDrawImageAlpha() {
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
		// Relies on this.test being a FrameworkImage, the class handed to the super constructor;
		// otherwise the cast throws.
		FrameworkImage test = (FrameworkImage) this.test;
		test.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testDrawImageAlpha();
	}

	private void _run_testDrawImageAlpha() {
		// The flag turns true only after testInitialize accepts the test and testDrawImageAlpha
		// returns without throwing. Failures, errors and skips all reach testFinalize as false.
		boolean ok = false;
		try {
			if (testInitialize("testDrawImageAlpha")) {
				FrameworkImage test = (FrameworkImage) this.test;
				test.testDrawImageAlpha();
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
		new _SingleTest_FrameworkImage_testDrawImageAlpha().run(new CheckHelperTestListener());
	}

}
