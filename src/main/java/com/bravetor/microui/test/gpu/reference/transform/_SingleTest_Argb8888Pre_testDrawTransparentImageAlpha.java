/*
 * Runs the single Argb8888Pre test testDrawTransparentImageAlpha through the AbstractTestWrapper
 * hooks. Class setup calls FrameworkImage.preClass, then Argb8888Pre.preClass, and per-test setup
 * calls pre. The test method is run only after testInitialize agrees, its outcome is reported as
 * failure, skip or error, and testFinalize follows. Class teardown calls FrameworkImage.postClass.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb8888Pre_testDrawTransparentImageAlpha extends AbstractTestWrapper {
	
	public _SingleTest_Argb8888Pre_testDrawTransparentImageAlpha() {
		super(Argb8888Pre.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws java.lang.Exception {
		// The listener receives the fully qualified name of each static hook just before that hook
		// is called.
		if(this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass();
		if(this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb8888Pre.preClass");
		Argb8888Pre.preClass();
	}
	@Override
	protected void runAfterClassMethods() throws java.lang.Exception {
		if(this.testListener!=null) this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass();
	}
	@Override
	protected void runBeforeMethods() throws java.lang.Exception {
		if(this.testListener!=null) this.testListener.testBeforeMethod(this.testClassName, "pre");
		Argb8888Pre test = (Argb8888Pre) this.test;
		test.pre();
	}
	// No @After method
	@Override
	protected void runAfterMethods() throws java.lang.Exception {}
	
	@Override
	protected void runTestMethods() {
		_run_testDrawTransparentImageAlpha();
	}
	
	private void _run_testDrawTransparentImageAlpha() {
		// Exceptions from the test are caught below and reported instead of propagating out of
		// runTestMethods, and testFinalize closes the run in every case.
		try {
			if(testInitialize("testDrawTransparentImageAlpha")) {
				Argb8888Pre test = (Argb8888Pre) this.test;
				test.testDrawTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	
	/**
	 * Standalone launcher for this one test, using a CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		(new _SingleTest_Argb8888Pre_testDrawTransparentImageAlpha()).run(new CheckHelperTestListener());
	}
}
