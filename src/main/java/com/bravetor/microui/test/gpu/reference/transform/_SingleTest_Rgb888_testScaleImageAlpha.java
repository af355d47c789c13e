/*
 * Runs the single test Rgb888.testScaleImageAlpha through AbstractTestWrapper. Before the class
 * runs, FrameworkImage.preClass is called and then Rgb888.preClass, and any set listener is told
 * of each before it happens. Rgb888.pre runs before the test. Afterwards, only
 * FrameworkImage.postClass is called. main starts the whole sequence with a
 * CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * BraveTor test: wrapper for single test {@link Rgb888#testScaleImageAlpha()}.
 */

@SuppressWarnings("all")
public class _SingleTest_Rgb888_testScaleImageAlpha extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_Rgb888_testScaleImageAlpha() {
		// Hands Rgb888.class to the wrapper, which is why this.test can later be cast to Rgb888.
		super(Rgb888.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();

		if (testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.Rgb888.preClass");
		}
		Rgb888.preClass();

	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();

	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "pre");
		}
		Rgb888 test = (Rgb888) this.test;
		test.pre();

	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testScaleImageAlpha();
	}

	/**
	 * Run single test {@link Rgb888#testScaleImageAlpha()}.
	 */
	private void _run_testScaleImageAlpha() {
		try {
			// The name passed here must match the test method called below, since it labels the
			// run that testInitialize starts.
			if (testInitialize("testScaleImageAlpha")) {
				Rgb888 test = (Rgb888) this.test;
				test.testScaleImageAlpha();
			}
		} catch (AssertionError e) {
			// Java requires the narrower AssertionError and assumption catches to come before the
			// Throwable catch, which reports everything else as an error.
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Main method for single test {@link Rgb888#testScaleImageAlpha()}.
	 *
	 * @param args options (not used)
	 */
	public static void main(String[] args) {
		new _SingleTest_Rgb888_testScaleImageAlpha().run(new CheckHelperTestListener());
	}

}
