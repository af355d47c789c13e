/*
 * Runs the Argb1565Rle test testRotateImageAlpha on its own through ej.junit wrapper hooks. Class
 * setup calls FrameworkImage.preClass first and Argb1565Rle.preClass second; class teardown calls
 * only FrameworkImage.postClass; pre is called on the wrapped instance before the test. Any
 * throwable from the test call is reported by kind, and testFinalize follows in every case.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb1565Rle_testRotateImageAlpha extends AbstractTestWrapper {

	public _SingleTest_Argb1565Rle_testRotateImageAlpha() {
		super(Argb1565Rle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
 
		// Skipping the notification for a null listener does not skip the setup call.
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
		
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb1565Rle.preClass");
		}
		Argb1565Rle.preClass();
	}
	
	@Override
	protected void runAfterClassMethods() throws Exception {
		
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "pre");
		}
		Argb1565Rle test = (Argb1565Rle) this.test;
		test.pre();
	}
	
	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		_run_testRotateImageAlpha();
	}

	private void _run_testRotateImageAlpha()  {
		try {
			// test method initialization
			if (testInitialize("testRotateImageAlpha")) {
				Argb1565Rle test = (Argb1565Rle) this.test;
				// Reached only when testInitialize returns true for testRotateImageAlpha.
				test.testRotateImageAlpha();
	 		}
		} catch (java.lang.AssertionError e) {
			// An AssertionError is reported as a failure; assumption violations and other
			// throwables go to the later handlers.
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		new _SingleTest_Argb1565Rle_testRotateImageAlpha().run(new CheckHelperTestListener());
	}

	
}
