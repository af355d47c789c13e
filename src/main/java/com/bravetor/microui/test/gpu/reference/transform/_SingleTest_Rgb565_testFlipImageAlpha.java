/*
 * Runs the single test method testFlipImageAlpha of Rgb565. Class setup calls
 * FrameworkImage.preClass before Rgb565.preClass, then pre runs on the test instance ahead of the
 * body. FrameworkImage.postClass provides the class teardown afterwards. Every fixture step is
 * preceded by a listener notification when a listener is set. Outcomes are reported as failure,
 * skip or error depending on what the body throws, followed by testFinalize.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Default test executor for 'testFlipImageAlpha' method of class 'Rgb565'.
 */
public class _SingleTest_Rgb565_testFlipImageAlpha extends AbstractTestWrapper {

	/**
	 * Creates a new test wrapper for the class 'Rgb565'.
	 */
	public _SingleTest_Rgb565_testFlipImageAlpha() {
		super(com.bravetor.microui.test.gpu.reference.transform.Rgb565.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ej.junit.AbstractTestWrapper#runBeforeClassMethods()
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Each fixture announcement happens only when a listener is set; the calls they announce
		// run unconditionally.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.Rgb565.preClass");
		}
		// Ordered after FrameworkImage.preClass; if that call throws, this one does not run.
		Rgb565.preClass();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ej.junit.AbstractTestWrapper#runAfterClassMethods()
	 */
	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ej.junit.AbstractTestWrapper#runBeforeMethods()
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		// The cast expects an Rgb565 instance, as selected by the constructor; any other type
		// throws ClassCastException here.
		com.bravetor.microui.test.gpu.reference.transform.Rgb565 test = (com.bravetor.microui.test.gpu.reference.transform.Rgb565) this.test;
		test.pre();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ej.junit.AbstractTestWrapper#runAfterMethods()
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ej.junit.AbstractTestWrapper#runTestMethods()
	 */
	@Override
	protected void runTestMethods() {
		_run_testFlipImageAlpha();
	}

	private void _run_testFlipImageAlpha() {
		try {
			if (testInitialize("testFlipImageAlpha")) {
				com.bravetor.microui.test.gpu.reference.transform.Rgb565 test = (com.bravetor.microui.test.gpu.reference.transform.Rgb565) this.test;
				test.testFlipImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// An AssumptionViolatedException is reported as a skip with its message rather than as
			// an error, because this catch precedes the Throwable catch.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Runs after every outcome, including when testInitialize returned false and the body
			// never ran.
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_Rgb565_testFlipImageAlpha().run(new CheckHelperTestListener());
	}
}
