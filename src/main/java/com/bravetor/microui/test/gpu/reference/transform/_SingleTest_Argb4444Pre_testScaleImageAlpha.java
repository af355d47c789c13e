/*
 * Runs the single case testScaleImageAlpha of Argb4444Pre from main. runBeforeClassMethods calls
 * FrameworkImage.preClass and then Argb4444Pre.preClass, runBeforeMethods calls pre on the
 * instance, and runAfterClassMethods calls FrameworkImage.postClass. Each call is first named to
 * the listener when one is set.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Argb4444Pre_testScaleImageAlpha extends AbstractTestWrapper {
	public _SingleTest_Argb4444Pre_testScaleImageAlpha() {
		super(Argb4444Pre.class); 
	}
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// A null listener only suppresses the notices; the setup calls below still run.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb4444Pre.preClass");
		}
		Argb4444Pre.preClass();
	}
	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();
	}
	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		Argb4444Pre test = (Argb4444Pre)this.test; 
		test.pre();
	}
	@Override
	protected void runAfterMethods() throws Exception {
	}
	@Override
	protected void runTestMethods() {
		// Delegates to the private runner that holds the outcome handling.
		_run_testScaleImageAlpha();
	}
	private void _run_testScaleImageAlpha() {
		try {
			if (testInitialize("testScaleImageAlpha")) {
				Argb4444Pre test = (Argb4444Pre)this.test; 
				test.testScaleImageAlpha();
			}
		} catch(AssertionError e) {
			reportFailure(e);
			return;
		} catch(AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch(Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}
	public static void main(String[] args) {
		new _SingleTest_Argb4444Pre_testScaleImageAlpha().run(new CheckHelperTestListener());
	}
}
