/*
 * Runs the single Argb4444 test testScaleTransparentImage under AbstractTestWrapper, one hook per
 * lifecycle phase. Class setup chains FrameworkImage.preClass and Argb4444.preClass, pre prepares
 * the instance, the guarded test call reports its outcome, and FrameworkImage.postClass tears the
 * class down. Each hook call is preceded by a listener notification when a listener exists.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb4444_testScaleTransparentImage extends AbstractTestWrapper {
	
	public _SingleTest_Argb4444_testScaleTransparentImage() {
		super(Argb4444.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws java.lang.Exception {
		if(this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass();
		if(this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb4444.preClass");
		Argb4444.preClass();
	}
	/**
	 * Teardown calls FrameworkImage.postClass only; no Argb4444-level call mirrors the
	 * Argb4444.preClass made during setup.
	 */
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
		_run_testScaleTransparentImage();
	}
	
	private void _run_testScaleTransparentImage() {
		try {
			if(testInitialize("testScaleTransparentImage")) {
				Argb4444 test = (Argb4444) this.test;
				test.testScaleTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Any other Throwable, such as a runtime exception from the test or a
			// ClassCastException from the cast, is reported as an error instead of escaping
			// runTestMethods.
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		(new _SingleTest_Argb4444_testScaleTransparentImage()).run(new CheckHelperTestListener());
	}
}
