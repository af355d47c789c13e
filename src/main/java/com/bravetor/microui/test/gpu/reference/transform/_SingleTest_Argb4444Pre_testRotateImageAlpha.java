/*
 * Wraps the single test testRotateImageAlpha from Argb4444Pre so it can be run alone through main.
 * Each setup call is announced to the listener first. Class-level setup runs
 * FrameworkImage.preClass before Argb4444Pre.preClass, and pre runs on the instance before the
 * test.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Argb4444Pre_testRotateImageAlpha extends AbstractTestWrapper {
	public _SingleTest_Argb4444Pre_testRotateImageAlpha() {
		super(Argb4444Pre.class); 
	}
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		// FrameworkImage's class setup completes before Argb4444Pre.preClass is reached. If it
		// throws, the second call is not made.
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
		Argb4444Pre test = (Argb4444Pre)this.test; 
		test.pre();
	}
	/**
	 * Left empty, so nothing runs after each test method.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}
	@Override
	protected void runTestMethods() {
		_run_testRotateImageAlpha();
	}
	private void _run_testRotateImageAlpha() {
		try {
			// When testInitialize returns false, the test is neither run nor reported through the
			// catch blocks, but testFinalize still runs.
			if (testInitialize("testRotateImageAlpha")) {
				Argb4444Pre test = (Argb4444Pre)this.test; 
				test.testRotateImageAlpha();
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
		new _SingleTest_Argb4444Pre_testRotateImageAlpha().run(new CheckHelperTestListener());
	}
}
