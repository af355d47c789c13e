/*
 * Wraps the Argb1565Rle test testFlipImageAlpha so it can run on its own. The class-level hooks
 * call FrameworkImage.preClass then Argb1565Rle.preClass, and FrameworkImage.postClass at the end;
 * pre runs on the instance in this.test before the test. Assertion errors, assumption violations
 * and other throwables are reported separately, and testFinalize always follows.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb1565Rle_testFlipImageAlpha extends AbstractTestWrapper {

	public _SingleTest_Argb1565Rle_testFlipImageAlpha() {
		super(Argb1565Rle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
 
		// Only the notification depends on the listener; the setup call below runs either way.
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
		_run_testFlipImageAlpha();
	}

	private void _run_testFlipImageAlpha()  {
		try {
			// test method initialization
			if (testInitialize("testFlipImageAlpha")) {
				Argb1565Rle test = (Argb1565Rle) this.test;
				test.testFlipImageAlpha();
	 		}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			// A violated assumption marks the test as skipped, with the exception message as the
			// reason.
			reportSkip(e.getMessage());
		} catch (java.lang.Throwable t) {
			reportError(t);
		} finally {
			// Because it sits in finally, testFinalize also runs when testInitialize returns
			// false.
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		new _SingleTest_Argb1565Rle_testFlipImageAlpha().run(new CheckHelperTestListener());
	}

	
}
