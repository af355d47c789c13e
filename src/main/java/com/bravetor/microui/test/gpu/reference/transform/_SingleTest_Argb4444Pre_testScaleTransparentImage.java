/*
 * Isolates Argb4444Pre.testScaleTransparentImage so it runs as its own program. Static class
 * setup, instance setup through pre, the test call and FrameworkImage.postClass sit in the
 * wrapper's hooks. The test's result is turned into a failure, skip or error report.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Argb4444Pre_testScaleTransparentImage extends AbstractTestWrapper {
	public _SingleTest_Argb4444Pre_testScaleTransparentImage() {
		super(Argb4444Pre.class); 
	}
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		// Runs before Argb4444Pre's class setup in the same method.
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
		// The held test object is cast to Argb4444Pre so that pre can be called on it.
		Argb4444Pre test = (Argb4444Pre)this.test; 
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
		try {
			// The test method is called only after testInitialize accepts this test name.
			if (testInitialize("testScaleTransparentImage")) {
				Argb4444Pre test = (Argb4444Pre)this.test; 
				test.testScaleTransparentImage();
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
		new _SingleTest_Argb4444Pre_testScaleTransparentImage().run(new CheckHelperTestListener());
	}
}
