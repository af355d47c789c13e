/*
 * Runs the single Argb8888Pre test testDrawImage under AbstractTestWrapper. Class setup calls
 * FrameworkImage.preClass and then Argb8888Pre.preClass, and per-test setup calls pre. The test
 * call is bracketed by testInitialize and testFinalize, and class teardown calls
 * FrameworkImage.postClass alone. Every hook call is announced to the listener beforehand when one
 * is set.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb8888Pre_testDrawImage extends AbstractTestWrapper {
	
	public _SingleTest_Argb8888Pre_testDrawImage() {
		super(Argb8888Pre.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws java.lang.Exception {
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
		// The cast throws ClassCastException if this.test is not an Argb8888Pre; runBeforeMethods
		// declares Exception, so it propagates to the caller.
		Argb8888Pre test = (Argb8888Pre) this.test;
		test.pre();
	}
	// No @After method
	@Override
	protected void runAfterMethods() throws java.lang.Exception {}
	
	@Override
	protected void runTestMethods() {
		_run_testDrawImage();
	}
	
	private void _run_testDrawImage() {
		try {
			// testInitialize decides whether the test runs; whatever it returns, and whatever the
			// test throws, testFinalize runs afterwards.
			if(testInitialize("testDrawImage")) {
				Argb8888Pre test = (Argb8888Pre) this.test;
				test.testDrawImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			// Assumption violations count as skips, not failures, keeping only the message.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		(new _SingleTest_Argb8888Pre_testDrawImage()).run(new CheckHelperTestListener());
	}
}
