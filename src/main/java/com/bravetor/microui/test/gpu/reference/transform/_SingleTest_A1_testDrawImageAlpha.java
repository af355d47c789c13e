/*
 * Runs only A1.testDrawImageAlpha under the AbstractTestWrapper harness. Setup calls
 * FrameworkImage.preClass then A1.preClass, teardown calls FrameworkImage.postClass, and
 * runBeforeMethods calls A1.pre. The single runner reports the result as a failure, skip or error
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
public class _SingleTest_A1_testDrawImageAlpha extends AbstractTestWrapper {

	public  _SingleTest_A1_testDrawImageAlpha() {
		super(A1.class);
	}

	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		// FrameworkImage setup precedes A1.preClass; an exception here stops the A1 setup.
		FrameworkImage.preClass();
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.A1.preClass");
		A1.preClass();
	}

	protected void runAfterClassMethods() throws Exception {
		if (testListener != null)
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		// Teardown undoes only the shared FrameworkImage setup.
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
		_run_testDrawImageAlpha();
	}

	private void _run_testDrawImageAlpha() {
		try {
			// When testInitialize returns false the alpha test is skipped, yet the finally block
			// still finalizes.
			if (testInitialize("testDrawImageAlpha")) {
				A1 test = (A1) this.test;
				A1.testDrawImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// Assumption violations become skips reported with their message, never failures.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		// Entry point; the CheckHelperTestListener becomes the testListener notified by the hooks
		// above.
		new _SingleTest_A1_testDrawImageAlpha().run(new CheckHelperTestListener());
	}
}
