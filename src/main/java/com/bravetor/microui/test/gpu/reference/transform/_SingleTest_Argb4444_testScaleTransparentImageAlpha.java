/*
 * Runs the single Argb4444 test testScaleTransparentImageAlpha through the AbstractTestWrapper
 * hooks. Class setup runs FrameworkImage.preClass before Argb4444.preClass, and pre runs before
 * the test. The test method runs between testInitialize and testFinalize, with its outcome sorted
 * into failure, skip or error. FrameworkImage.postClass runs at class teardown.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb4444_testScaleTransparentImageAlpha extends AbstractTestWrapper {
	
	public _SingleTest_Argb4444_testScaleTransparentImageAlpha() {
		super(Argb4444.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws java.lang.Exception {
		// Each notification is guarded by a null check so the wrapper also works without a
		// listener; the call after it runs either way.
		if(this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass();
		if(this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb4444.preClass");
		Argb4444.preClass();
	}
	@Override
	protected void runAfterClassMethods() throws java.lang.Exception {
		if(this.testListener!=null) this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass();
	}
	@Override
	protected void runBeforeMethods() throws java.lang.Exception {
		if(this.testListener!=null) this.testListener.testBeforeMethod(this.testClassName, "pre");
		Argb4444 test = (Argb4444) this.test;
		test.pre();
	}
	// No @After method
	@Override
	protected void runAfterMethods() throws java.lang.Exception {}
	
	@Override
	protected void runTestMethods() {
		_run_testScaleTransparentImageAlpha();
	}
	
	private void _run_testScaleTransparentImageAlpha() {
		try {
			// A false result from testInitialize skips the test call silently here; testFinalize
			// still runs in the finally block.
			if(testInitialize("testScaleTransparentImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
				test.testScaleTransparentImageAlpha();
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
	 * Entry point for running this one test alone with a CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		(new _SingleTest_Argb4444_testScaleTransparentImageAlpha()).run(new CheckHelperTestListener());
	}
}
