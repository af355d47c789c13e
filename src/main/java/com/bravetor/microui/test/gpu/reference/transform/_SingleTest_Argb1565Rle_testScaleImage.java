/*
 * Runs the Argb1565Rle test testScaleImage alone via ej.junit wrapper hooks. Class-level setup
 * runs FrameworkImage.preClass and then Argb1565Rle.preClass, class-level teardown only
 * FrameworkImage.postClass, and pre runs on the wrapped instance before the test. The test outcome
 * is reported by kind of throwable and then finalized.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb1565Rle_testScaleImage extends AbstractTestWrapper {

	public _SingleTest_Argb1565Rle_testScaleImage() {
		super(Argb1565Rle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
 
		// When no listener is set the notification is skipped but the setup still runs.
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
		_run_testScaleImage();
	}

	private void _run_testScaleImage()  {
		try {
			// test method initialization
			if (testInitialize("testScaleImage")) {
				Argb1565Rle test = (Argb1565Rle) this.test;
				// Runs only when testInitialize returns true; otherwise control goes straight to
				// the finally block.
				test.testScaleImage();
	 		}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			// A violated assumption is reported as a skip with its message, not as a failure.
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		new _SingleTest_Argb1565Rle_testScaleImage().run(new CheckHelperTestListener());
	}

	
}
