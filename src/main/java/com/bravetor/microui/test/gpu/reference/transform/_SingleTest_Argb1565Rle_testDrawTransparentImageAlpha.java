/*
 * Runs only the Argb1565Rle test testDrawTransparentImageAlpha through the ej.junit wrapper hooks.
 * Class setup calls FrameworkImage.preClass before Argb1565Rle.preClass, teardown calls only
 * FrameworkImage.postClass, and pre runs on the wrapped instance before the test. The test outcome
 * is turned into a failure, skip or error report and then finalized.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb1565Rle_testDrawTransparentImageAlpha extends AbstractTestWrapper {

	public _SingleTest_Argb1565Rle_testDrawTransparentImageAlpha() {
		super(Argb1565Rle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
 
		// A null listener only drops the notification; the setup call below still runs.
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
		_run_testDrawTransparentImageAlpha();
	}

	private void _run_testDrawTransparentImageAlpha()  {
		try {
			// test method initialization
			if (testInitialize("testDrawTransparentImageAlpha")) {
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testDrawTransparentImageAlpha();
	 		}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			// Caught last, since AssertionError and AssumptionViolatedException are Throwables
			// too; any other exception or error is reported as an error, not a failure.
			reportError(t);
		} finally {
			// Runs on every path, including when testInitialize returns false.
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		new _SingleTest_Argb1565Rle_testDrawTransparentImageAlpha().run(new CheckHelperTestListener());
	}

	
}
