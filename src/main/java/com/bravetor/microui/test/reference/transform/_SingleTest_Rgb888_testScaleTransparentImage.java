/*
 * Runs the Rgb888 method testScaleTransparentImage as a one-test suite. The class hooks call
 * FrameworkImage.preClass and then FrameworkDynamicImage.preClass, and afterwards
 * FrameworkImage.postClass. Before the test, Rgb888.pre runs on the wrapped instance. Each setup
 * or teardown step is first reported to the listener when one is set.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Rgb888_testScaleTransparentImage extends AbstractTestWrapper {

	public _SingleTest_Rgb888_testScaleTransparentImage() {
		super(Rgb888.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Each notification is sent before its setup call, so the listener sees the step even if
		// that call throws.
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.reference.transform.FrameworkDynamicImage.preClass");
		}
		FrameworkDynamicImage.preClass();
		
	}
	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();
		
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "pre");
		}
		// pre runs before the test method on the same Rgb888 instance the test body uses.
		Rgb888 test = (Rgb888)this.test;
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

		// Becomes true only when testScaleTransparentImage finishes without throwing.
		boolean ok = false;
		try {
			if (this.testInitialize("testScaleTransparentImage")) {
				Rgb888 test = (Rgb888)this.test;
				test.testScaleTransparentImage();

				ok = true;
			}
		} catch (java.lang.AssertionError e) {
			// Any AssertionError is reported as a failure and every other Throwable as an error,
			// and finalization follows in both cases.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_Rgb888_testScaleTransparentImage().run(new CheckHelperTestListener());
	}

}
