/*
 * Drives Argb4444Pre.testScaleImage alone. Class setup invokes FrameworkImage.preClass and then
 * Argb4444Pre.preClass, and pre prepares the instance. The outcome of testScaleImage is then
 * classified and followed by testFinalize.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Argb4444Pre_testScaleImage extends AbstractTestWrapper {
	public _SingleTest_Argb4444Pre_testScaleImage() {
		// The class literal tells the wrapper which test type to run. The casts below expect
		// this.test to be an Argb4444Pre.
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
		// Argb4444Pre.preClass is reached only if FrameworkImage.preClass returned normally.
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
	@Override
	protected void runAfterMethods() throws Exception {
	}
	@Override
	protected void runTestMethods() {
		_run_testScaleImage();
	}
	private void _run_testScaleImage() {
		try {
			// A false result from testInitialize skips the test call but not testFinalize.
			if (testInitialize("testScaleImage")) {
				Argb4444Pre test = (Argb4444Pre)this.test; 
				test.testScaleImage();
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
	 * Runs the wrapper with a CheckHelperTestListener as its listener.
	 */
	public static void main(String[] args) {
		new _SingleTest_Argb4444Pre_testScaleImage().run(new CheckHelperTestListener());
	}
}
