/*
 * Runs OverlapDisplayRegionPart1.testNoOverlap on its own, calling the same static pre and post as
 * the wrapper for testFullOverlap, so each of the two wrappers brackets its test with its own
 * setup and teardown. The per-method hooks are empty, and the test call is guarded so every
 * outcome reaches a report call before testFinalize.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Single test wrapper class for method {@link OverlapDisplayRegionPart1#testNoOverlap}.
 */
public class _SingleTest_OverlapDisplayRegionPart1_testNoOverlap extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_OverlapDisplayRegionPart1_testNoOverlap() {
		super(OverlapDisplayRegionPart1.class);
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeClassMethods()
		throws Exception {
		if (this.testListener != null)
			this.testListener
				.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.OverlapDisplayRegionPart1.pre");
		OverlapDisplayRegionPart1.pre();
	}

	/** {@inheritDoc} */
	@Override
	protected void runAfterClassMethods()
		throws Exception {
		if (this.testListener != null)
			this.testListener
				.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.OverlapDisplayRegionPart1.post");
		// No exception from the test escapes runTestMethods, because _run_testNoOverlap catches
		// every Throwable; only pre or post themselves can throw out of the class hooks.
		OverlapDisplayRegionPart1.post();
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
		_run_testNoOverlap();
	}

	/**
	 * Runs test {@link OverlapDisplayRegionPart1#testNoOverlap}.
	 */
	private void _run_testNoOverlap() {
		try {
			// The test method is called only when testInitialize returns true.
			if (testInitialize("testNoOverlap")) {
				OverlapDisplayRegionPart1 test = (OverlapDisplayRegionPart1) this.test;
				test.testNoOverlap();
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
		new _SingleTest_OverlapDisplayRegionPart1_testNoOverlap().run(new CheckHelperTestListener());
	}
}
