/*
 * Runs Argb4444Pre.testRotateTransparentImage on its own. main passes a CheckHelperTestListener to
 * run. The overridden hooks supply class setup, per-test setup through pre, the single test call,
 * and class teardown through FrameworkImage.postClass.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Argb4444Pre_testRotateTransparentImage extends AbstractTestWrapper {
	public _SingleTest_Argb4444Pre_testRotateTransparentImage() {
		super(Argb4444Pre.class); 
	}
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// This check lets the hooks work when no listener was supplied.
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
		// pre is an instance method, so it is called on the held test object after the cast rather
		// than statically.
		Argb4444Pre test = (Argb4444Pre)this.test; 
		test.pre();
	}
	@Override
	protected void runAfterMethods() throws Exception {
	}
	@Override
	protected void runTestMethods() {
		// Exactly one test method is dispatched here.
		_run_testRotateTransparentImage();
	}
	private void _run_testRotateTransparentImage() {
		try {
			if (testInitialize("testRotateTransparentImage")) {
				Argb4444Pre test = (Argb4444Pre)this.test; 
				test.testRotateTransparentImage();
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
	public static void main(String[] args) {
		new _SingleTest_Argb4444Pre_testRotateTransparentImage().run(new CheckHelperTestListener());
	}
}
