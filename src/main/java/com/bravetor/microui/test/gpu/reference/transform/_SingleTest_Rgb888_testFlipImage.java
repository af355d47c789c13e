package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;

/**
 * Runs only testFlipImage from Rgb888, with the same class-level and per-test hooks.
 */
public class _SingleTest_Rgb888_testFlipImage extends AbstractTestWrapper {

	/**
	 * Creates a single test runner.
	 */
	public _SingleTest_Rgb888_testFlipImage() {
		super(Rgb888.class);
	}



	/**
	 * @see ej.junit.AbstractTestWrapper#runBeforeClassMethods()
	 */
	protected void runBeforeClassMethods() throws Exception {
		// Run @BeforeClass methods from: com.bravetor.microui.test.gpu.reference.transform.FrameworkImage
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		// FrameworkImage.preClass is always invoked before Rgb888.preClass; the listener hears of
		// each hook only when one is set.
		FrameworkImage.preClass();
		// Run @BeforeClass methods from: com.bravetor.microui.test.gpu.reference.transform.Rgb888
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.Rgb888.preClass");
		}
		Rgb888.preClass();


	}

	/**
	 * @see ej.junit.AbstractTestWrapper#runAfterClassMethods()
	 */
	protected void runAfterClassMethods() throws Exception {
		// Run @AfterClass methods from: com.bravetor.microui.test.gpu.reference.transform.FrameworkImage
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();

	}

	/**
	 * @see ej.junit.AbstractTestWrapper#runBeforeMethods()
	 */
	protected void runBeforeMethods() throws Exception {
		// Run @Before methods from: com.bravetor.microui.test.gpu.reference.transform.Rgb888
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		// The cast holds because the constructor passes Rgb888.class.
		Rgb888 test = (Rgb888) this.test;
		test.pre();

	}

	/**
	 * @see ej.junit.AbstractTestWrapper#runAfterMethods()
	 */
	protected void runAfterMethods() throws Exception {

	}

	/**
	 * @see ej.junit.AbstractTestWrapper#runTestMethods()
	 */
	protected void runTestMethods() {
		_run_testFlipImage();
	}

	/**
	 * Calls one of the test methods from this test class.
	 */
	private void _run_testFlipImage() {
		try {
			// If testInitialize returns false the body is skipped, but the finally block still
			// calls testFinalize.
			if (super.testInitialize("testFlipImage")) {
				Rgb888 test = (Rgb888) this.test;
				test.testFlipImage();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			// Assumption violations become skips with their message; AssertionError is a failure
			// and any other Throwable an error.
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	/**
	 * Launches this class.
	 *
	 * @param args
	 *            ignored
	 */
	public static void main(String... args) {
		new _SingleTest_Rgb888_testFlipImage().run(new ej.junit.CheckHelperTestListener());

	}
}
