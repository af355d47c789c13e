/*
 * Runs testScaleTransparentImageAlpha of FrameworkDynamicTransparentImage alone inside the
 * AbstractTestWrapper hooks. These hooks cover class setup, the pre step before the test, the test
 * itself and class teardown. Before each call, a hook tells testListener, when one is present,
 * which method it is about to run. Whether the test passed is handed to testFinalize as a boolean.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_FrameworkDynamicTransparentImage_testScaleTransparentImageAlpha extends AbstractTestWrapper {

	@SuppressWarnings("deprecation")
	public _SingleTest_FrameworkDynamicTransparentImage_testScaleTransparentImageAlpha() {
		super(FrameworkDynamicTransparentImage.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// FrameworkImage.preClass runs before FrameworkDynamicTransparentImage.preClass. The
		// after-class hook invokes FrameworkImage.postClass only.
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		FrameworkImage.preClass();
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkDynamicTransparentImage.preClass");
		FrameworkDynamicTransparentImage.preClass();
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
		// The cast relies on this.test being a FrameworkDynamicTransparentImage, matching the
		// class passed to super.
		FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
		test.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testScaleTransparentImageAlpha();
	}

	private void _run_testScaleTransparentImageAlpha() {
		// ok is set only after testInitialize returns true and testScaleTransparentImageAlpha
		// completes without throwing. AssertionError goes to reportFailure and every other
		// Throwable to reportError. The finally block passes the flag to testFinalize in every
		// case.
		boolean ok = false;
		try {
			if (testInitialize("testScaleTransparentImageAlpha")) {
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
				test.testScaleTransparentImageAlpha();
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
		new _SingleTest_FrameworkDynamicTransparentImage_testScaleTransparentImageAlpha().run(new CheckHelperTestListener());
	}

}
