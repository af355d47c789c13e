/*
 * Runs only Argb4444Pre.testRotateImage, started from main with a CheckHelperTestListener. The
 * hooks set up the class through FrameworkImage.preClass and Argb4444Pre.preClass, prepare the
 * instance with pre, run the test, and tear down with FrameworkImage.postClass.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Argb4444Pre_testRotateImage extends AbstractTestWrapper {
	public _SingleTest_Argb4444Pre_testRotateImage() {
		// Hands the test class to AbstractTestWrapper. The object later read as this.test is cast
		// back to Argb4444Pre.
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
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();
	}
	@Override
	protected void runBeforeMethods() throws Exception {
		// The listener is notified before pre is called, so it already has the method name even if
		// pre throws.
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
		_run_testRotateImage();
	}
	private void _run_testRotateImage() {
		try {
			if (testInitialize("testRotateImage")) {
				Argb4444Pre test = (Argb4444Pre)this.test; 
				test.testRotateImage();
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
		new _SingleTest_Argb4444Pre_testRotateImage().run(new CheckHelperTestListener());
	}
}
