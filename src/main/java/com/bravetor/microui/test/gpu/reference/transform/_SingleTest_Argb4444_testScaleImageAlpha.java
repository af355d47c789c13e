/*
 * Runs the single Argb4444 test testScaleImageAlpha under AbstractTestWrapper. Setup runs
 * FrameworkImage.preClass, then Argb4444.preClass, then pre. The test call is guarded by
 * testInitialize and always followed by testFinalize, and teardown runs FrameworkImage.postClass.
 * Listener notifications precede each hook call and are skipped when no listener is set.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb4444_testScaleImageAlpha extends AbstractTestWrapper {
	
	/**
	 * Argb4444.class is handed to the superclass; the casts of this.test below throw
	 * ClassCastException if it holds any other type.
	 */
	public _SingleTest_Argb4444_testScaleImageAlpha() {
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
		// The listener sees only the short name pre here, unlike the fully qualified names used
		// for the class-level hooks.
		if(this.testListener!=null) this.testListener.testBeforeMethod(this.testClassName, "pre");
		Argb4444 test = (Argb4444) this.test;
		test.pre();
	}
	// No @After method
	@Override
	protected void runAfterMethods() throws java.lang.Exception {}
	
	@Override
	protected void runTestMethods() {
		_run_testScaleImageAlpha();
	}
	
	private void _run_testScaleImageAlpha() {
		try {
			if(testInitialize("testScaleImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
				test.testScaleImageAlpha();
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
	 * Standalone entry point: builds a fresh wrapper and runs it with a CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		(new _SingleTest_Argb4444_testScaleImageAlpha()).run(new CheckHelperTestListener());
	}
}
