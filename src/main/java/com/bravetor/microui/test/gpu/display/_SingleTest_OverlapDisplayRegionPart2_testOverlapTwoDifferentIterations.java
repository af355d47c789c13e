/*
 * Runs OverlapDisplayRegionPart2.testOverlapTwoDifferentIterations as a single-test wrapper: the
 * static pre and post of that class form the class-level hooks, the per-method hooks are empty,
 * and the test runs in between. A try block maps each result to reportFailure, reportSkip or
 * reportError, and testFinalize ends every run. main is the entry point and supplies a
 * CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Single test wrapper class for method {@link OverlapDisplayRegionPart2#testOverlapTwoDifferentIterations}.
 */
public class _SingleTest_OverlapDisplayRegionPart2_testOverlapTwoDifferentIterations extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_OverlapDisplayRegionPart2_testOverlapTwoDifferentIterations() {
		// Passing OverlapDisplayRegionPart2.class ties this wrapper to that test class, and the
		// cast in _run_testOverlapTwoDifferentIterations assumes the same type.
		super(OverlapDisplayRegionPart2.class);
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeClassMethods()
		throws Exception {
		if (this.testListener != null)
			this.testListener
				.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.OverlapDisplayRegionPart2.pre");
		OverlapDisplayRegionPart2.pre();
	}

	/** {@inheritDoc} */
	@Override
	protected void runAfterClassMethods()
		throws Exception {
		if (this.testListener != null)
			this.testListener
				.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.OverlapDisplayRegionPart2.post");
		OverlapDisplayRegionPart2.post();
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeMethods()
		throws Exception {
		// Nothing
	}

	/** {@inheritDoc} */
	@Override
	protected void runAfterMethods()
		throws Exception {
		// Nothing
	}

	/** {@inheritDoc} */
	@Override
	protected void runTestMethods() {
		_run_testOverlapTwoDifferentIterations();
	}

	/**
	 * Runs test {@link OverlapDisplayRegionPart2#testOverlapTwoDifferentIterations}.
	 */
	private void _run_testOverlapTwoDifferentIterations() {
		try {
			// Renaming the test method means updating this literal, the call below and the wrapper
			// class name together.
			if (testInitialize("testOverlapTwoDifferentIterations")) {
				OverlapDisplayRegionPart2 test = (OverlapDisplayRegionPart2) this.test;
				test.testOverlapTwoDifferentIterations();
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	/**
	 * Main launching method.
	 *
	 * @param args
	 *            Command line arguments.
	 */
	public static void main(String[] args) {
		new _SingleTest_OverlapDisplayRegionPart2_testOverlapTwoDifferentIterations().run(new CheckHelperTestListener());
	}
}
