/*
 * Drives the lone test AC44.testScaleTransparentImage through the AbstractTestWrapper lifecycle.
 * The static setups of FrameworkImage and then AC44 run before the instance hook pre, which
 * precedes the test. Afterwards FrameworkImage's static teardown runs. A possibly null
 * testListener is told of each lifecycle call before it happens, and the test's outcome becomes a
 * failure, skip or error report.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_AC44_testScaleTransparentImage
		extends
			AbstractTestWrapper {

	public _SingleTest_AC44_testScaleTransparentImage() {
		super(com.bravetor.microui.test.gpu.reference.transform.AC44.class);	
	}

	/**
	 * The listener notice comes before each setup call, and the null check lets the wrapper run
	 * with no listener.
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass();
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.AC44.preClass");
		}
		com.bravetor.microui.test.gpu.reference.transform.AC44.preClass();
	}

	/**
	 * Tears down only through FrameworkImage.postClass.
	 */
	@Override
	protected void runAfterClassMethods() throws Exception {
	 	if (testListener != null) {
	 		testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
	 	}
	 	com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass();
	}

	/**
	 * pre is called on the AC44 instance held by the wrapper. The cast depends on the class given
	 * to the constructor.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		AC44 test = (AC44) this.test;
		test.pre();
	}

	/**
	 * Left empty because there is no per-test cleanup.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testScaleTransparentImage();
	}

	private void _run_testScaleTransparentImage() {
		// If testInitialize returns false, the test is not called, yet testFinalize still runs in
		// the finally block.
		try {
			if (testInitialize("testScaleTransparentImage")) {
				AC44 test = (AC44) this.test;
				test.testScaleTransparentImage();
			}
		} catch (AssertionError e) {
			// A failed assertion is counted as a failure, not an error.
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// All remaining throwables are errors. Moving this catch above the others would make
			// them unreachable and fail compilation.
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Entry point that runs this test alone and reports to a CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		new _SingleTest_AC44_testScaleTransparentImage().run(new CheckHelperTestListener());
	}

}
