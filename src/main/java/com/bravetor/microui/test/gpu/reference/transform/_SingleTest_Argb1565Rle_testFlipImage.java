/*
 * Runs the single Argb1565Rle test testFlipImage under the ej.junit wrapper. Before the class it
 * calls FrameworkImage.preClass and then Argb1565Rle.preClass, after it only
 * FrameworkImage.postClass, and before the test it calls pre on the instance held in this.test.
 * Each outcome of the test call is reported and the run is finalized.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb1565Rle_testFlipImage extends AbstractTestWrapper {

	public _SingleTest_Argb1565Rle_testFlipImage() {
		super(Argb1565Rle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
 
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
		// The cast throws ClassCastException if this.test does not hold an Argb1565Rle.
		Argb1565Rle test = (Argb1565Rle) this.test;
		test.pre();
	}
	
	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		_run_testFlipImage();
	}

	private void _run_testFlipImage()  {
		try {
			// test method initialization
			if (testInitialize("testFlipImage")) {
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testFlipImage();
	 		}
		} catch (java.lang.AssertionError e) {
			// Failed assertions are reported as failures, kept apart from the other throwables
			// caught below.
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
		// Entry point: runs this one test with a CheckHelperTestListener receiving the
		// notifications.
		new _SingleTest_Argb1565Rle_testFlipImage().run(new CheckHelperTestListener());
	}

	
}
