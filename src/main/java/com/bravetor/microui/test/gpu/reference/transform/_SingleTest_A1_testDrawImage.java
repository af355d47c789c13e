/*
 * Runs only A1.testDrawImage under the AbstractTestWrapper harness. Setup calls
 * FrameworkImage.preClass then A1.preClass, teardown calls FrameworkImage.postClass, and
 * runBeforeMethods calls A1.pre. The single runner sorts throwables into failure, skip or error
 * and always calls testFinalize.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Test wrapper of {@link A1}.
 */
@SuppressWarnings("all")
public class _SingleTest_A1_testDrawImage extends AbstractTestWrapper {

	public  _SingleTest_A1_testDrawImage() {
		super(A1.class);
	}

	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		// Shared setup first; if it throws, A1.preClass is not called.
		FrameworkImage.preClass();
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.A1.preClass");
		A1.preClass();
	}

	protected void runAfterClassMethods() throws Exception {
		if (testListener != null)
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		// Only the shared FrameworkImage teardown runs; A1 has no class-level teardown call here.
		FrameworkImage.postClass();
	}

	protected void runBeforeMethods() throws Exception {
		if (testListener != null)
			testListener.testBeforeMethod(testClassName, "pre");
		A1 test = (A1) this.test;
		A1.pre();
	}

	protected void runAfterMethods() throws Exception {
	}

	protected void runTestMethods() {
		_run_testDrawImage();
	}

	private void _run_testDrawImage() {
		try {
			// A false result skips the test body, but testFinalize still runs.
			if (testInitialize("testDrawImage")) {
				A1 test = (A1) this.test;
				A1.testDrawImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Catch-all for anything other than an assertion failure or assumption skip; it must
			// stay the last catch.
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_A1_testDrawImage().run(new CheckHelperTestListener());
	}
}
