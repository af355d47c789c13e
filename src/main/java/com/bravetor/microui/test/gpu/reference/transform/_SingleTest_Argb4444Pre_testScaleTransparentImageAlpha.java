/*
 * Runs only Argb4444Pre.testScaleTransparentImageAlpha. The hooks call FrameworkImage.preClass and
 * Argb4444Pre.preClass for class setup, pre for the instance, the test itself inside one try
 * block, and FrameworkImage.postClass for teardown. The listener is told each method's name first
 * when one is present.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Argb4444Pre_testScaleTransparentImageAlpha extends AbstractTestWrapper {
	public _SingleTest_Argb4444Pre_testScaleTransparentImageAlpha() {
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
		// Called after FrameworkImage.preClass in the same hook, so an exception there prevents
		// this call.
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
		Argb4444Pre test = (Argb4444Pre)this.test; 
		test.pre();
	}
	/**
	 * Empty, so no per-test teardown is run.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}
	@Override
	protected void runTestMethods() {
		_run_testScaleTransparentImageAlpha();
	}
	private void _run_testScaleTransparentImageAlpha() {
		try {
			// testInitialize decides whether the test runs; its result is not otherwise used.
			if (testInitialize("testScaleTransparentImageAlpha")) {
				Argb4444Pre test = (Argb4444Pre)this.test; 
				test.testScaleTransparentImageAlpha();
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
			// Runs after the report in each catch and after a normal finish.
			testFinalize();
		}
	}
	public static void main(String[] args) {
		new _SingleTest_Argb4444Pre_testScaleTransparentImageAlpha().run(new CheckHelperTestListener());
	}
}
