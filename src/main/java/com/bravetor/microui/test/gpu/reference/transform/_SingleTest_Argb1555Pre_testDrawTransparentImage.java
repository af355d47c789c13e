/*
 * Executes the single test Argb1555Pre.testDrawTransparentImage under AbstractTestWrapper. Static
 * setup runs for FrameworkImage and then for Argb1555Pre, followed by the instance pre hook and
 * the test body. Only FrameworkImage's static teardown runs afterwards. Listener notifications go
 * out before each lifecycle call when testListener is non-null. Test exceptions are split into
 * failure, skip or error reports.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Argb1555Pre_testDrawTransparentImage
		extends
			AbstractTestWrapper {

	public _SingleTest_Argb1555Pre_testDrawTransparentImage() {
		super(com.bravetor.microui.test.gpu.reference.transform.Argb1555Pre.class);	
	}

	/**
	 * Argb1555Pre.preClass runs only after FrameworkImage.preClass has returned. Each is named to
	 * the listener before it is called.
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass();
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb1555Pre.preClass");
		}
		com.bravetor.microui.test.gpu.reference.transform.Argb1555Pre.preClass();
	}

	/**
	 * Class teardown is limited to FrameworkImage.postClass.
	 */
	@Override
	protected void runAfterClassMethods() throws Exception {
	 	if (testListener != null) {
	 		testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
	 	}
	 	com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass();
	}

	/**
	 * The cast relies on this.test having been built from the Argb1555Pre class passed to the
	 * constructor.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		Argb1555Pre test = (Argb1555Pre) this.test;
		test.pre();
	}

	/**
	 * There is no per-test cleanup, so this stays empty.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testDrawTransparentImage();
	}

	private void _run_testDrawTransparentImage() {
		// If testInitialize returns false the test is not invoked, but testFinalize still runs.
		try {
			if (testInitialize("testDrawTransparentImage")) {
				Argb1555Pre test = (Argb1555Pre) this.test;
				test.testDrawTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// A violated assumption becomes a skip, carrying the exception's message.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// All other throwables are errors. This must remain the final catch, or the narrower
			// clauses above stop compiling.
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Entry point that runs this test alone with a CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		new _SingleTest_Argb1555Pre_testDrawTransparentImage().run(new CheckHelperTestListener());
	}

}
