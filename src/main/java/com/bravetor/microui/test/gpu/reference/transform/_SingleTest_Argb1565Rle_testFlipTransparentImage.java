/*
 * Runs the Argb1565Rle test testFlipTransparentImage through the ej.junit wrapper hooks. Setup
 * calls FrameworkImage.preClass, then Argb1565Rle.preClass; teardown calls
 * FrameworkImage.postClass only; pre runs on the wrapped Argb1565Rle before the test method. The
 * method call is guarded so each kind of throwable is reported, and testFinalize ends the run.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb1565Rle_testFlipTransparentImage extends AbstractTestWrapper {

	public _SingleTest_Argb1565Rle_testFlipTransparentImage() {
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
		
		// No matching Argb1565Rle.postClass call is made; only FrameworkImage's class teardown
		// runs.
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
	 * Left empty: nothing runs after the test method.
	 */
	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		_run_testFlipTransparentImage();
	}

	private void _run_testFlipTransparentImage()  {
		try {
			// test method initialization
			if (testInitialize("testFlipTransparentImage")) {
				// testInitialize gates this call; when it returns false the test method is not
				// run.
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testFlipTransparentImage();
	 		}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			// Last handler, so assertion failures and skips are matched first; anything else
			// thrown is an error.
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		new _SingleTest_Argb1565Rle_testFlipTransparentImage().run(new CheckHelperTestListener());
	}

	
}
