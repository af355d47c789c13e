/*
 * Runs the single Argb4444 test testScaleImage through the AbstractTestWrapper hooks: two static
 * preClass calls for class setup, pre on the instance before the test, the test method itself with
 * outcome reporting, and FrameworkImage.postClass for class teardown. A null listener only
 * suppresses the notifications; the hooked calls still run.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb4444_testScaleImage extends AbstractTestWrapper {
	
	public _SingleTest_Argb4444_testScaleImage() {
		super(Argb4444.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws java.lang.Exception {
		// FrameworkImage.preClass comes first, and an exception from it leaves this method at
		// once, so Argb4444.preClass is not reached.
		if(this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass();
		if(this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb4444.preClass");
		Argb4444.preClass();
	}
	@Override
	protected void runAfterClassMethods() throws java.lang.Exception {
		if(this.testListener!=null) this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass();
	}
	@Override
	protected void runBeforeMethods() throws java.lang.Exception {
		if(this.testListener!=null) this.testListener.testBeforeMethod(this.testClassName, "pre");
		Argb4444 test = (Argb4444) this.test;
		test.pre();
	}
	// No @After method
	@Override
	protected void runAfterMethods() throws java.lang.Exception {}
	
	@Override
	protected void runTestMethods() {
		_run_testScaleImage();
	}
	
	private void _run_testScaleImage() {
		try {
			if(testInitialize("testScaleImage")) {
				Argb4444 test = (Argb4444) this.test;
				test.testScaleImage();
			}
		} catch (AssertionError e) {
			// Clause order matters: assertion failures are matched first and assumption skips
			// next, while the Throwable clause must stay last or it would swallow both.
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		(new _SingleTest_Argb4444_testScaleImage()).run(new CheckHelperTestListener());
	}
}
