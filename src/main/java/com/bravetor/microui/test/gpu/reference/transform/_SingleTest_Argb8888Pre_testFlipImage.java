/*
 * Runs the single Argb8888Pre test testFlipImage under AbstractTestWrapper. Class setup calls
 * FrameworkImage.preClass and Argb8888Pre.preClass in that order, and pre prepares the instance
 * before the test. The test call is guarded by testInitialize and followed by testFinalize, and
 * teardown calls FrameworkImage.postClass. Listener notifications precede each hook call when a
 * listener is set.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb8888Pre_testFlipImage extends AbstractTestWrapper {
	
	/**
	 * Argb8888Pre.class goes to the superclass; each cast below throws ClassCastException unless
	 * this.test is an Argb8888Pre.
	 */
	public _SingleTest_Argb8888Pre_testFlipImage() {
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
		Argb8888Pre test = (Argb8888Pre) this.test;
		test.pre();
	}
	// No @After method
	@Override
	protected void runAfterMethods() throws java.lang.Exception {}
	
	@Override
	protected void runTestMethods() {
		_run_testFlipImage();
	}
	
	private void _run_testFlipImage() {
		try {
			// The test call only happens when testInitialize returns true; the finally block calls
			// testFinalize regardless.
			if(testInitialize("testFlipImage")) {
				Argb8888Pre test = (Argb8888Pre) this.test;
				test.testFlipImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			// Reported as a skip with the exception's message rather than as a failure.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		(new _SingleTest_Argb8888Pre_testFlipImage()).run(new CheckHelperTestListener());
	}
}
