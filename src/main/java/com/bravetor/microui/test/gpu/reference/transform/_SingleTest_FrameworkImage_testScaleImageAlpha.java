/*
 * Runs the single test method testScaleImageAlpha of FrameworkImage through the ej.junit wrapper
 * lifecycle. The static preClass setup runs once, then the instance setup pre, then the test body,
 * and finally the static postClass teardown. Each fixture step is announced to the listener first
 * when one is set. The outcome is sorted into failure, skip or error, and testFinalize closes the
 * test on every path.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Default test executor for 'testScaleImageAlpha' method of class 'FrameworkImage'.
 */
public class _SingleTest_FrameworkImage_testScaleImageAlpha extends AbstractTestWrapper {

	/**
	 * Creates a new test wrapper for the class 'FrameworkImage'.
	 */
	public _SingleTest_FrameworkImage_testScaleImageAlpha() {
		super(com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.class);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ej.junit.AbstractTestWrapper#runBeforeClassMethods()
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Only the notification depends on the listener; FrameworkImage.preClass runs either way.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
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
		// The cast depends on the constructor passing FrameworkImage; any other class would make
		// this setup step throw ClassCastException.
		com.bravetor.microui.test.gpu.reference.transform.FrameworkImage test = (com.bravetor.microui.test.gpu.reference.transform.FrameworkImage) this.test;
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
		_run_testScaleImageAlpha();
	}

	private void _run_testScaleImageAlpha() {
		try {
			// The test body runs only when testInitialize returns true, yet testFinalize in the
			// finally block runs in both cases.
			if (testInitialize("testScaleImageAlpha")) {
				com.bravetor.microui.test.gpu.reference.transform.FrameworkImage test = (com.bravetor.microui.test.gpu.reference.transform.FrameworkImage) this.test;
				test.testScaleImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// A violated assumption becomes a skip carrying its message rather than an error,
			// because this catch comes before the Throwable catch.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_FrameworkImage_testScaleImageAlpha().run(new CheckHelperTestListener());
	}
}
