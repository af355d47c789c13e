/*
 * Runs the single Argb8888Pre test testDrawTransparentImage under AbstractTestWrapper. Class setup
 * chains the FrameworkImage and Argb8888Pre preClass calls, and pre runs on the instance before
 * the test. The test call is bracketed by testInitialize and testFinalize, and
 * FrameworkImage.postClass handles class teardown. Each hook call is preceded by a listener
 * notification when a listener is set.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb8888Pre_testDrawTransparentImage extends AbstractTestWrapper {
	
	public _SingleTest_Argb8888Pre_testDrawTransparentImage() {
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
		// Teardown is asymmetric with setup: only FrameworkImage.postClass is called, with no
		// Argb8888Pre counterpart.
		if(this.testListener!=null) this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass();
	}
	@Override
	protected void runBeforeMethods() throws java.lang.Exception {
		// Per-test setup reports the bare name pre to the listener, then calls pre on the current
		// test instance.
		if(this.testListener!=null) this.testListener.testBeforeMethod(this.testClassName, "pre");
		Argb8888Pre test = (Argb8888Pre) this.test;
		test.pre();
	}
	// No @After method
	@Override
	protected void runAfterMethods() throws java.lang.Exception {}
	
	@Override
	protected void runTestMethods() {
		_run_testDrawTransparentImage();
	}
	
	private void _run_testDrawTransparentImage() {
		try {
			if(testInitialize("testDrawTransparentImage")) {
				Argb8888Pre test = (Argb8888Pre) this.test;
				test.testDrawTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Anything not an assertion failure or assumption violation, checked or unchecked,
			// ends up here as an error.
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		(new _SingleTest_Argb8888Pre_testDrawTransparentImage()).run(new CheckHelperTestListener());
	}
}
