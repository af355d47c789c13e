/*
 * Runs just the testFlipTransparentImageAlpha case of Argb4444Pre as a standalone program. Class
 * setup calls FrameworkImage.preClass and then Argb4444Pre.preClass, and per-test setup calls pre
 * on the instance. The test's outcome is sorted into a failure, skip or error report before
 * testFinalize runs.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Argb4444Pre_testFlipTransparentImageAlpha extends AbstractTestWrapper {
	public _SingleTest_Argb4444Pre_testFlipTransparentImageAlpha() {
		super(Argb4444Pre.class); 
	}
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional. When one is present, it is told each setup method's qualified
		// name just before that method runs.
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
		Argb4444Pre test = (Argb4444Pre)this.test; 
		test.pre();
	}
	@Override
	protected void runAfterMethods() throws Exception {
	}
	@Override
	protected void runTestMethods() {
		_run_testFlipTransparentImageAlpha();
	}
	private void _run_testFlipTransparentImageAlpha() {
		try {
			// The test body runs only when testInitialize returns true.
			if (testInitialize("testFlipTransparentImageAlpha")) {
				Argb4444Pre test = (Argb4444Pre)this.test; 
				test.testFlipTransparentImageAlpha();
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
		new _SingleTest_Argb4444Pre_testFlipTransparentImageAlpha().run(new CheckHelperTestListener());
	}
}
