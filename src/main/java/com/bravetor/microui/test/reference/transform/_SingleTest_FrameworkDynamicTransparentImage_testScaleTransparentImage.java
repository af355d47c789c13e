/*
 * Runs testScaleTransparentImage of FrameworkDynamicTransparentImage as a single test through the
 * AbstractTestWrapper hooks: class setup, per-test setup through pre, the test call and class
 * teardown. Each hook first reports the method it is about to call to testListener, but only when
 * a listener is set. The test's outcome reaches testFinalize as a single pass flag.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_FrameworkDynamicTransparentImage_testScaleTransparentImage extends AbstractTestWrapper {

	@SuppressWarnings("deprecation")
	public _SingleTest_FrameworkDynamicTransparentImage_testScaleTransparentImage() {
		super(FrameworkDynamicTransparentImage.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Class setup calls FrameworkImage.preClass first and then
		// FrameworkDynamicTransparentImage.preClass. Teardown calls only FrameworkImage.postClass.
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
		// The cast assumes this.test holds a FrameworkDynamicTransparentImage, the class given to
		// the super constructor.
		FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
		test.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testScaleTransparentImage();
	}

	private void _run_testScaleTransparentImage() {
		// ok becomes true only when testInitialize returns true and the test returns normally. An
		// AssertionError is reported as a failure and any other Throwable as an error.
		// testFinalize receives false for those cases and for a skipped test.
		boolean ok = false;
		try {
			if (testInitialize("testScaleTransparentImage")) {
				FrameworkDynamicTransparentImage test = (FrameworkDynamicTransparentImage) this.test;
				test.testScaleTransparentImage();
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
		new _SingleTest_FrameworkDynamicTransparentImage_testScaleTransparentImage().run(new CheckHelperTestListener());
	}

}
