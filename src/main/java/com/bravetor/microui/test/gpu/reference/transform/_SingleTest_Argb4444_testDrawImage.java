/*
 * Runs Argb4444.testDrawImage alone, from main with a CheckHelperTestListener. Class setup calls
 * FrameworkImage.preClass and then Argb4444.preClass, and per-test setup calls pre. The test
 * result is reported as a failure, skip or error before testFinalize.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Argb4444_testDrawImage extends AbstractTestWrapper {
	public _SingleTest_Argb4444_testDrawImage() {
		// Sets Argb4444, not Argb4444Pre, as the test class; the casts below match it.
		super(Argb4444.class); 
	}
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb4444.preClass");
		}
		Argb4444.preClass();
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
		// Each listener notice is sent before the named method runs.
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		Argb4444 test = (Argb4444)this.test; 
		test.pre();
	}
	@Override
	protected void runAfterMethods() throws Exception {
	}
	@Override
	protected void runTestMethods() {
		_run_testDrawImage();
	}
	private void _run_testDrawImage() {
		try {
			// testDrawImage is called only when testInitialize returns true.
			if (testInitialize("testDrawImage")) {
				Argb4444 test = (Argb4444)this.test; 
				test.testDrawImage();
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
	 * Entry point for running this one test.
	 */
	public static void main(String[] args) {
		new _SingleTest_Argb4444_testDrawImage().run(new CheckHelperTestListener());
	}
}
