/*
 * Runs Argb.testResourceImageFailure2 alone, with Argb's static setUpBeforeClass and
 * tearDownAfterClass as its class hooks, and counts it as passed only when the method throws
 * IllegalArgumentException. The private runner sends each outcome to reportFailure, reportSkip or
 * reportError, and testFinalize closes the run in a finally block.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 *
 * Wrapper for single test "testResourceImageFailure2" (class "Argb").
 */
public class _SingleTest_Argb_testResourceImageFailure2 extends AbstractTestWrapper {

	/**
	 * Creates a new instance of class "_SingleTest_Argb_testResourceImageFailure2".
	 */
	public _SingleTest_Argb_testResourceImageFailure2() {
		super(Argb.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener hears of the setup only when one is set; setUpBeforeClass runs either way.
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

	/**
	 * Left empty, so no per-method setup or teardown surrounds the test.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testResourceImageFailure2();
	}

	private void _run_testResourceImageFailure2() {
		try {
			if (testInitialize("testResourceImageFailure2")) {
				try {
					((Argb) test).testResourceImageFailure2();
					// Only hit when no exception escapes the test; this AssertionError is caught
					// just below and reported as a failure.
					throw new AssertionError("Expected exception: <IllegalArgumentException>");
				} catch (java.lang.AssertionError e) {
					// This catch also takes assertion failures raised by the test body itself.
					reportFailure(e);
				} catch (java.lang.IllegalArgumentException e) {
					// successful finish
				} catch (org.junit.AssumptionViolatedException e) {
					reportSkip(e.getMessage());
				} catch (Exception e) {
					// A wrong exception type, say NullPointerException, becomes an AssertionError
					// naming java.lang.NullPointerException, which the outer catch reports as a
					// failure.
					throw new AssertionError(
							"Unexpected exception, expected <IllegalArgumentException> but was <" + e.getClass().getName() + ">");
				}
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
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
		new _SingleTest_Argb_testResourceImageFailure2().run(new CheckHelperTestListener());
	}
}
