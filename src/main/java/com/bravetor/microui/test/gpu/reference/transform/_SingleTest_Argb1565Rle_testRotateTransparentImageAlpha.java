/*
 * Runs only the Argb1565Rle test testRotateTransparentImageAlpha through the ej.junit wrapper.
 * Class setup calls FrameworkImage.preClass, then Argb1565Rle.preClass; class teardown calls
 * FrameworkImage.postClass alone; before the test, pre is called on the wrapped instance.
 * Assertion failures, assumption violations and other throwables from the test are reported
 * separately, and the run is always finalized.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb1565Rle_testRotateTransparentImageAlpha extends AbstractTestWrapper {

	public _SingleTest_Argb1565Rle_testRotateTransparentImageAlpha() {
		super(Argb1565Rle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
 
		// Only the listener notification is conditional; the preClass call below runs either way.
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
		// The cast throws ClassCastException if this.test is not an Argb1565Rle.
		Argb1565Rle test = (Argb1565Rle) this.test;
		test.pre();
	}
	
	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		_run_testRotateTransparentImageAlpha();
	}

	private void _run_testRotateTransparentImageAlpha()  {
		try {
			// test method initialization
			if (testInitialize("testRotateTransparentImageAlpha")) {
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testRotateTransparentImageAlpha();
	 		}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			// Caught after the more specific handlers, so any other exception or error is reported
			// as an error.
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		// Starts the run with a CheckHelperTestListener.
		new _SingleTest_Argb1565Rle_testRotateTransparentImageAlpha().run(new CheckHelperTestListener());
	}

	
}
