/*
 * Runs the single Argb1565Rle test testRotateTransparentImage with the ej.junit wrapper. The
 * class-level hooks call FrameworkImage.preClass and Argb1565Rle.preClass in that order, then
 * FrameworkImage.postClass at the end; pre is called on the wrapped instance before the test. The
 * call is guarded so that a failure, skip or error is reported and testFinalize always runs.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb1565Rle_testRotateTransparentImage extends AbstractTestWrapper {

	public _SingleTest_Argb1565Rle_testRotateTransparentImage() {
		super(Argb1565Rle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
 
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
		
		// Argb1565Rle's class setup is announced and run only after FrameworkImage.preClass has
		// returned.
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
	
	/**
	 * Empty: no per-test teardown runs for this test.
	 */
	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		_run_testRotateTransparentImage();
	}

	private void _run_testRotateTransparentImage()  {
		try {
			// test method initialization
			if (testInitialize("testRotateTransparentImage")) {
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testRotateTransparentImage();
	 		}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			// The message of the exception may be null; it is passed through unchanged as the skip
			// reason.
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			reportError(t);
		} finally {
			// Runs on every path out of the try.
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		new _SingleTest_Argb1565Rle_testRotateTransparentImage().run(new CheckHelperTestListener());
	}

	
}
