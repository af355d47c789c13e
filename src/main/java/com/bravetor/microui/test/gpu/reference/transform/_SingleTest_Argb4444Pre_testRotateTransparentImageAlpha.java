/*
 * Executes only testRotateTransparentImageAlpha of Argb4444Pre, outside a full suite. Setup and
 * teardown are split across the hooks: the static preClass methods of FrameworkImage and
 * Argb4444Pre, the instance's pre before the test, and the static FrameworkImage.postClass
 * afterwards. Each call is announced to the listener if one is set.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Argb4444Pre_testRotateTransparentImageAlpha extends AbstractTestWrapper {
	public _SingleTest_Argb4444Pre_testRotateTransparentImageAlpha() {
		super(Argb4444Pre.class); 
	}
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb4444Pre.preClass");
		}
		Argb4444Pre.preClass();
	}
	@Override
	protected void runAfterClassMethods() throws Exception {
		// The listener hears of the teardown before FrameworkImage.postClass runs, so the notice
		// is sent even if teardown throws.
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();
	}
	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		Argb4444Pre test = (Argb4444Pre)this.test; 
		test.pre();
	}
	@Override
	protected void runAfterMethods() throws Exception {
	}
	@Override
	protected void runTestMethods() {
		_run_testRotateTransparentImageAlpha();
	}
	private void _run_testRotateTransparentImageAlpha() {
		try {
			// The name passed to testInitialize matches the method invoked below.
			if (testInitialize("testRotateTransparentImageAlpha")) {
				Argb4444Pre test = (Argb4444Pre)this.test; 
				test.testRotateTransparentImageAlpha();
			}
		} catch(AssertionError e) {
			reportFailure(e);
			return;
		} catch(AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch(Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}
	/**
	 * Entry point. The test outcome goes to a new CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		new _SingleTest_Argb4444Pre_testRotateTransparentImageAlpha().run(new CheckHelperTestListener());
	}
}
