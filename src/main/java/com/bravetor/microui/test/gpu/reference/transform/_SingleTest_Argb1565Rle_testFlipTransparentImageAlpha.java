/*
 * Runs one Argb1565Rle test, testFlipTransparentImageAlpha, via the ej.junit wrapper. Class setup
 * calls FrameworkImage.preClass and then Argb1565Rle.preClass, class teardown only
 * FrameworkImage.postClass, and pre is called on the wrapped instance before the test. The test
 * call maps an AssertionError to a failure, an AssumptionViolatedException to a skip and any other
 * throwable to an error, then finalizes.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb1565Rle_testFlipTransparentImageAlpha extends AbstractTestWrapper {

	public _SingleTest_Argb1565Rle_testFlipTransparentImageAlpha() {
		super(Argb1565Rle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
 
		// Notification is optional; with a null listener the preClass call below still runs.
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
		// Throws ClassCastException unless this.test holds an Argb1565Rle; pre then runs on that
		// instance.
		Argb1565Rle test = (Argb1565Rle) this.test;
		test.pre();
	}
	
	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		_run_testFlipTransparentImageAlpha();
	}

	private void _run_testFlipTransparentImageAlpha()  {
		try {
			// test method initialization
			if (testInitialize("testFlipTransparentImageAlpha")) {
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testFlipTransparentImageAlpha();
	 		}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			reportError(t);
		} finally {
			// In finally, so it runs after every report and also when testInitialize returns
			// false.
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		new _SingleTest_Argb1565Rle_testFlipTransparentImageAlpha().run(new CheckHelperTestListener());
	}

	
}
