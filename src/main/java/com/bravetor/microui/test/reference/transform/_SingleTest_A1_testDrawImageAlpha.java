/*
 * Runs only A1.testDrawImageAlpha through the AbstractTestWrapper hooks, with main supplying a
 * CheckHelperTestListener. Before the test, FrameworkImage.preClass and A8.preClass run once and
 * A1.pre runs as per-test setup. FrameworkImage.postClass is the only teardown.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper for class com.bravetor.microui.test.reference.transform.A1,
 * test A1.testDrawImageAlpha.
 */
public class _SingleTest_A1_testDrawImageAlpha extends AbstractTestWrapper {

	/**
	 * Constructor
	 */
	public _SingleTest_A1_testDrawImageAlpha() {
		super(A1.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		FrameworkImage.preClass();
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.A8.preClass");
		// A8 provides this class-level setup even though the test class is A1, and it runs after
		// the image setup.
		A8.preClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) testListener.testBeforeMethod(testClassName, "pre");
		final A1 test = (A1) this.test;
		A1.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		// No @After methods.
	}

	@Override
	protected void runTestMethods() {
		_run_testDrawImageAlpha();
	}

	private void _run_testDrawImageAlpha() {
		boolean ok = false;
		// The body runs only if testInitialize returns true. In every case, finally passes
		// testFinalize whether the alpha test completed, and assertion failures are reported
		// separately from other errors.
		try {
			if (testInitialize("testDrawImageAlpha")) {
				final A1 test = (A1) this.test;

				A1.testDrawImageAlpha();

				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Main method.
	 * @param args Arguments (not used).
	 */
	public static void main(String[] args) {
		new _SingleTest_A1_testDrawImageAlpha().run(new CheckHelperTestListener());
	}

}
