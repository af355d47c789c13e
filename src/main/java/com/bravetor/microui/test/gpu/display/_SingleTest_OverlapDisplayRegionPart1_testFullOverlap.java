/*
 * Runs OverlapDisplayRegionPart1.testFullOverlap by itself through the AbstractTestWrapper hooks,
 * bracketing it with the static pre and post methods of its class and leaving the per-method hooks
 * empty. The single test call is wrapped so that assertion failures, violated assumptions and
 * other throwables are reported separately, and testFinalize always follows.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Single test wrapper class for method {@link OverlapDisplayRegionPart1#testFullOverlap}.
 */
public class _SingleTest_OverlapDisplayRegionPart1_testFullOverlap extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_OverlapDisplayRegionPart1_testFullOverlap() {
		super(OverlapDisplayRegionPart1.class);
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeClassMethods()
		throws Exception {
		// Notifying the listener first lets it record the class-level step even if pre then
		// throws; that exception is not caught here and leaves this method, which declares
		// Exception.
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
		_run_testFullOverlap();
	}

	/**
	 * Runs test {@link OverlapDisplayRegionPart1#testFullOverlap}.
	 */
	private void _run_testFullOverlap() {
		try {
			if (testInitialize("testFullOverlap")) {
				OverlapDisplayRegionPart1 test = (OverlapDisplayRegionPart1) this.test;
				test.testFullOverlap();
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (AssumptionViolatedException e) {
			// A violated assumption is caught before the Throwable clause, so the test is reported
			// as skipped rather than as an error.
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
		new _SingleTest_OverlapDisplayRegionPart1_testFullOverlap().run(new CheckHelperTestListener());
	}
}
