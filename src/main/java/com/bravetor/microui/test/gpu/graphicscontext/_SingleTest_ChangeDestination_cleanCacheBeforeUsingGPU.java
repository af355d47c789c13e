/*
 * Runs ChangeDestination.cleanCacheBeforeUsingGPU as a single test between the class's static
 * setUpBeforeClass and tearDownAfterClass. The method passes by returning normally. An
 * AssertionError is reported as a failure, an AssumptionViolatedException as a skip and any other
 * throwable as an error, and testFinalize is called in a finally block.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 *
 * Wrapper for single test "cleanCacheBeforeUsingGPU" (class "ChangeDestination").
 */
public class _SingleTest_ChangeDestination_cleanCacheBeforeUsingGPU extends AbstractTestWrapper {

	/**
	 * Creates a new instance of class "_SingleTest_ChangeDestination_cleanCacheBeforeUsingGPU".
	 */
	public _SingleTest_ChangeDestination_cleanCacheBeforeUsingGPU() {
		super(ChangeDestination.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is notified only when one is set; setUpBeforeClass is called in both cases.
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

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_cleanCacheBeforeUsingGPU();
	}

	private void _run_cleanCacheBeforeUsingGPU() {
		try {
			if (testInitialize("cleanCacheBeforeUsingGPU")) {
				// This local variable shadows the inherited test field and holds it cast once to
				// ChangeDestination.
				ChangeDestination test = (ChangeDestination)this.test;
				test.cleanCacheBeforeUsingGPU();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			// Caught before Throwable so that a failed assumption counts as a skip instead of an
			// error.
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
		new _SingleTest_ChangeDestination_cleanCacheBeforeUsingGPU().run(new CheckHelperTestListener());
	}
}
