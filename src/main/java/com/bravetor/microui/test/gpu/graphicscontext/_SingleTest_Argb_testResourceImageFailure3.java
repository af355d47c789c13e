/*
 * Runs Argb.testResourceImageFailure3 as a single test between Argb's static class setup and
 * teardown, and treats an IllegalArgumentException from the method as success. If the method
 * returns normally or throws another exception, it is reported as a failure; assumption violations
 * are reported as skips, and other errors as errors. testFinalize always ends the run.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 *
 * Wrapper for single test "testResourceImageFailure3" (class "Argb").
 */
public class _SingleTest_Argb_testResourceImageFailure3 extends AbstractTestWrapper {

	/**
	 * Creates a new instance of class "_SingleTest_Argb_testResourceImageFailure3".
	 */
	public _SingleTest_Argb_testResourceImageFailure3() {
		super(Argb.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.graphicscontext.Argb.setUpBeforeClass");
		}
		Argb.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.graphicscontext.Argb.tearDownAfterClass");
		}
		Argb.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testResourceImageFailure3();
	}

	private void _run_testResourceImageFailure3() {
		try {
			// When testInitialize returns false the body is skipped, but the finally still calls
			// testFinalize.
			if (testInitialize("testResourceImageFailure3")) {
				try {
					((Argb) test).testResourceImageFailure3();
					// Thrown only when the test returns without an exception, so that case counts
					// as a failure.
					throw new AssertionError("Expected exception: <IllegalArgumentException>");
				} catch (java.lang.AssertionError e) {
					reportFailure(e);
				} catch (java.lang.IllegalArgumentException e) {
					// successful finish
				} catch (org.junit.AssumptionViolatedException e) {
					// This catch is ordered before the catch of Exception because the assumption
					// exception is a runtime exception and would otherwise count as unexpected.
					reportSkip(e.getMessage());
				} catch (Exception e) {
					throw new AssertionError(
							"Unexpected exception, expected <IllegalArgumentException> but was <" + e.getClass().getName() + ">");
				}
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Errors other than AssertionError get past the inner catch of Exception and are
			// reported here as errors, not failures.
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
		new _SingleTest_Argb_testResourceImageFailure3().run(new CheckHelperTestListener());
	}
}
