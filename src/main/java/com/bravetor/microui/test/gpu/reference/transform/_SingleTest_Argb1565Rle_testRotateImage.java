/*
 * Runs the Argb1565Rle test testRotateImage by itself through the ej.junit wrapper. Before the
 * class, FrameworkImage.preClass runs and then Argb1565Rle.preClass; after the class, only
 * FrameworkImage.postClass. Each test run calls pre on the wrapped instance, then the test, whose
 * outcome is reported as failure, skip or error before testFinalize.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb1565Rle_testRotateImage extends AbstractTestWrapper {

	public _SingleTest_Argb1565Rle_testRotateImage() {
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
		
		// The after-class notification is sent only when a listener is set; postClass runs
		// regardless.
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
		_run_testRotateImage();
	}

	private void _run_testRotateImage()  {
		try {
			// test method initialization
			if (testInitialize("testRotateImage")) {
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testRotateImage();
	 		}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			// AssertionError and AssumptionViolatedException are caught above, so this handler
			// only sees other throwables, which count as errors.
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		// Runs this single test with a CheckHelperTestListener as the listener.
		new _SingleTest_Argb1565Rle_testRotateImage().run(new CheckHelperTestListener());
	}

	
}
