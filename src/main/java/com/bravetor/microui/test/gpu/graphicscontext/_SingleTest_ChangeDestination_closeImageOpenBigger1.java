/*
 * Runs ChangeDestination.closeImageOpenBigger1 alone, between ChangeDestination's static class
 * setup and teardown. Returning normally is a pass. Assertion failures, assumption violations and
 * all other throwables go to reportFailure, reportSkip and reportError respectively, and
 * testFinalize runs in the finally block.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 *
 * Wrapper for single test "closeImageOpenBigger1" (class "ChangeDestination").
 */
public class _SingleTest_ChangeDestination_closeImageOpenBigger1 extends AbstractTestWrapper {

	/**
	 * Creates a new instance of class "_SingleTest_ChangeDestination_closeImageOpenBigger1".
	 */
	public _SingleTest_ChangeDestination_closeImageOpenBigger1() {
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
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.graphicscontext.ChangeDestination.tearDownAfterClass");
		}
		ChangeDestination.tearDownAfterClass();
	}

	/**
	 * Empty, so no per-method setup or teardown runs around the test.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_closeImageOpenBigger1();
	}

	private void _run_closeImageOpenBigger1() {
		try {
			// testInitialize decides whether the body runs; testFinalize below runs either way.
			if (testInitialize("closeImageOpenBigger1")) {
				// The local test shadows the inherited field of the same name.
				ChangeDestination test = (ChangeDestination)this.test;
				test.closeImageOpenBigger1();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Covers exceptions and errors alike, including a ClassCastException from the cast
			// above.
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
		new _SingleTest_ChangeDestination_closeImageOpenBigger1().run(new CheckHelperTestListener());
	}
}
