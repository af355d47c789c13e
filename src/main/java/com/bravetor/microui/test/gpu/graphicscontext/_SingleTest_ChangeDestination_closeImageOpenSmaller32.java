/*
 * Runs ChangeDestination.closeImageOpenSmaller32 as a single test between ChangeDestination's
 * static setUpBeforeClass and tearDownAfterClass. The method passes by returning without throwing.
 * AssertionError maps to reportFailure, AssumptionViolatedException to reportSkip and any other
 * throwable to reportError, and testFinalize is called in a finally block.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 *
 * Wrapper for single test "closeImageOpenSmaller32" (class "ChangeDestination").
 */
public class _SingleTest_ChangeDestination_closeImageOpenSmaller32 extends AbstractTestWrapper {

	/**
	 * Creates a new instance of class "_SingleTest_ChangeDestination_closeImageOpenSmaller32".
	 */
	public _SingleTest_ChangeDestination_closeImageOpenSmaller32() {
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
	 * Empty: no per-method setup runs before the test.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_closeImageOpenSmaller32();
	}

	private void _run_closeImageOpenSmaller32() {
		try {
			if (testInitialize("closeImageOpenSmaller32")) {
				// The local test shadows the inherited field and holds it cast to
				// ChangeDestination.
				ChangeDestination test = (ChangeDestination)this.test;
				test.closeImageOpenSmaller32();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			// Caught before Throwable, so a failed assumption is a skip rather than an error.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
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
		new _SingleTest_ChangeDestination_closeImageOpenSmaller32().run(new CheckHelperTestListener());
	}
}
