/*
 * Runs OverlapDisplayRegionPart4.testOverlapSeveralSameIterations as the only test of a standalone
 * wrapper. Class-level setup and teardown are the static pre and post of the test class, each
 * announced to the listener first when one is set, and there are no per-method hooks. The test
 * body is guarded so assertion failures, violated assumptions and any other throwable are reported
 * separately, and testFinalize runs on every path.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Single test wrapper class for method {@link OverlapDisplayRegionPart4#testOverlapSeveralSameIterations}.
 */
public class _SingleTest_OverlapDisplayRegionPart4_testOverlapSeveralSameIterations extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_OverlapDisplayRegionPart4_testOverlapSeveralSameIterations() {
		super(OverlapDisplayRegionPart4.class);
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeClassMethods()
		throws Exception {
		if (this.testListener != null)
			this.testListener
				.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.OverlapDisplayRegionPart4.pre");
		OverlapDisplayRegionPart4.pre();
	}

	/** {@inheritDoc} */
	@Override
	protected void runAfterClassMethods()
		throws Exception {
		if (this.testListener != null)
			this.testListener
				.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.OverlapDisplayRegionPart4.post");
		OverlapDisplayRegionPart4.post();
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
		_run_testOverlapSeveralSameIterations();
	}

	/**
	 * Runs test {@link OverlapDisplayRegionPart4#testOverlapSeveralSameIterations}.
	 */
	private void _run_testOverlapSeveralSameIterations() {
		try {
			if (testInitialize("testOverlapSeveralSameIterations")) {
				OverlapDisplayRegionPart4 test = (OverlapDisplayRegionPart4) this.test;
				test.testOverlapSeveralSameIterations();
			}
		}
		catch (AssertionError e) {
			// An AssertionError counts as a test failure, kept apart from the reportError path for
			// all other throwables by this earlier catch clause.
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
		// Builds a fresh wrapper and hands run a CheckHelperTestListener; this is the only place
		// in the class where a listener is created.
		new _SingleTest_OverlapDisplayRegionPart4_testOverlapSeveralSameIterations().run(new CheckHelperTestListener());
	}
}
