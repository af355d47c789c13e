/*
 * Runs the single Argb8888Pre test testDrawImageAlpha through the AbstractTestWrapper hooks:
 * FrameworkImage.preClass and Argb8888Pre.preClass for class setup, pre before the test, the
 * guarded test call with failure, skip or error reporting, and FrameworkImage.postClass for class
 * teardown. Listener notifications come before each hook call and are skipped when the listener is
 * null.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb8888Pre_testDrawImageAlpha extends AbstractTestWrapper {
	
	public _SingleTest_Argb8888Pre_testDrawImageAlpha() {
		super(Argb8888Pre.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws java.lang.Exception {
		if(this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		// Class setup order: FrameworkImage.preClass before Argb8888Pre.preClass; if the first
		// throws, the second never runs.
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
		_run_testDrawImageAlpha();
	}
	
	private void _run_testDrawImageAlpha() {
		try {
			if(testInitialize("testDrawImageAlpha")) {
				Argb8888Pre test = (Argb8888Pre) this.test;
				test.testDrawImageAlpha();
			}
		} catch (AssertionError e) {
			// AssertionError is matched before Throwable, so failed assertions are reported as
			// failures rather than errors.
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
	 * Builds a new wrapper and runs it with a CheckHelperTestListener, so this test can be
	 * launched on its own.
	 */
	public static void main(String[] args) {
		(new _SingleTest_Argb8888Pre_testDrawImageAlpha()).run(new CheckHelperTestListener());
	}
}
