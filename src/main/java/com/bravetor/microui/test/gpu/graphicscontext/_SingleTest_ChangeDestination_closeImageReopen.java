/*
 * Runs ChangeDestination.closeImageReopen alone, between ChangeDestination's static class setup
 * and teardown. A normal return passes. Assertion failures, assumption violations and all other
 * throwables are sent to reportFailure, reportSkip and reportError in that order, and testFinalize
 * runs in the finally block.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 *
 * Wrapper for single test "closeImageReopen" (class "ChangeDestination").
 */
public class _SingleTest_ChangeDestination_closeImageReopen extends AbstractTestWrapper {

	/**
	 * Creates a new instance of class "_SingleTest_ChangeDestination_closeImageReopen".
	 */
	public _SingleTest_ChangeDestination_closeImageReopen() {
		super(ChangeDestination.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.graphicscontext.ChangeDestination.setUpBeforeClass");
		}
		ChangeDestination.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// The listener is notified only when present; tearDownAfterClass is called in either case.
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.graphicscontext.ChangeDestination.tearDownAfterClass");
		}
		ChangeDestination.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_closeImageReopen();
	}

	private void _run_closeImageReopen() {
		try {
			// If testInitialize returns false the method is not called, but testFinalize still
			// runs.
			if (testInitialize("closeImageReopen")) {
				ChangeDestination test = (ChangeDestination)this.test;
				test.closeImageReopen();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Reached by any throwable other than an assertion failure or a violated assumption,
			// including a ClassCastException from the cast.
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Executes tests in this class, class constructors and @BeforeClass/@AfterClass methods as SINGLE test.
	 *
	 * @param args
	 *            ignored.
	 */
	public static void main(String[] args) {
		new _SingleTest_ChangeDestination_closeImageReopen().run(new CheckHelperTestListener());
	}
}
