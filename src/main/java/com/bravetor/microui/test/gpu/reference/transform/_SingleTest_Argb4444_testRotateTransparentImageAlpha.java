/*
 * Runs the single Argb4444 test testRotateTransparentImageAlpha inside the AbstractTestWrapper
 * hooks. Class setup calls FrameworkImage.preClass and then Argb4444.preClass. Per-test setup
 * calls pre on the test instance. The test body sits between testInitialize and testFinalize, and
 * class teardown calls FrameworkImage.postClass alone. Each hook call is announced to the listener
 * first whenever one is set.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb4444_testRotateTransparentImageAlpha extends AbstractTestWrapper {
	
	public _SingleTest_Argb4444_testRotateTransparentImageAlpha() {
		super(Argb4444.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws java.lang.Exception {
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
		_run_testRotateTransparentImageAlpha();
	}
	
	private void _run_testRotateTransparentImageAlpha() {
		// The test body runs only when testInitialize returns true, yet the finally block calls
		// testFinalize either way, including after a caught failure, skip or error.
		try {
			if(testInitialize("testRotateTransparentImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
				test.testRotateTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			// AssumptionViolatedException is unchecked and not an Error, so the AssertionError
			// clause does not match it and it lands here, reported as a skip with its message.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		(new _SingleTest_Argb4444_testRotateTransparentImageAlpha()).run(new CheckHelperTestListener());
	}
}
