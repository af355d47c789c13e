/*
 * Runs FrameworkImage.testFlipTransparentImage as a standalone test via the AbstractTestWrapper
 * hooks. The class hooks call FrameworkImage.preClass and postClass, pre runs before the test, and
 * nothing runs after it. Every hook first names its target method to testListener, but only when
 * one is set.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_FrameworkImage_testFlipTransparentImage extends AbstractTestWrapper {

	@SuppressWarnings("deprecation")
	public _SingleTest_FrameworkImage_testFlipTransparentImage() {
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
		// The cast expects this.test to be a FrameworkImage, matching the class passed to the
		// super constructor.
		FrameworkImage test = (FrameworkImage) this.test;
		test.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testFlipTransparentImage();
	}

	private void _run_testFlipTransparentImage() {
		// ok is true only when testInitialize returns true and testFlipTransparentImage completes
		// normally. AssertionError goes to reportFailure and any other Throwable to reportError,
		// and testFinalize gets the flag in every case.
		boolean ok = false;
		try {
			if (testInitialize("testFlipTransparentImage")) {
				FrameworkImage test = (FrameworkImage) this.test;
				test.testFlipTransparentImage();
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
		new _SingleTest_FrameworkImage_testFlipTransparentImage().run(new CheckHelperTestListener());
	}

}
