/*
 * Runs Argb.testResourceImageFailure4 on its own, between Argb's static setUpBeforeClass and
 * tearDownAfterClass, and counts it as passed only when the method throws NullPointerException.
 * The private runner reports a missing or wrong exception as a failure, an assumption violation as
 * a skip and any other error as an error, then calls testFinalize in a finally block.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 *
 * Wrapper for single test "testResourceImageFailure4" (class "Argb").
 */
public class _SingleTest_Argb_testResourceImageFailure4 extends AbstractTestWrapper {

	/**
	 * Creates a new instance of class "_SingleTest_Argb_testResourceImageFailure4".
	 */
	public _SingleTest_Argb_testResourceImageFailure4() {
		// The class given here must match the cast to Argb in the runner. Otherwise the cast
		// throws inside the inner try and is reported as an unexpected exception.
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
		_run_testResourceImageFailure4();
	}

	private void _run_testResourceImageFailure4() {
		try {
			if (testInitialize("testResourceImageFailure4")) {
				try {
					((Argb) test).testResourceImageFailure4();
					// Reached only if no exception escapes the test; the catch just below turns it
					// into a reported failure.
					throw new AssertionError("Expected exception: <NullPointerException>");
				} catch (java.lang.AssertionError e) {
					reportFailure(e);
				} catch (java.lang.NullPointerException e) {
					// successful finish
				} catch (org.junit.AssumptionViolatedException e) {
					reportSkip(e.getMessage());
				} catch (Exception e) {
					// For example, an ArrayIndexOutOfBoundsException yields "... but was
					// <java.lang.ArrayIndexOutOfBoundsException>", which the outer catch reports
					// as a failure.
					throw new AssertionError(
							"Unexpected exception, expected <NullPointerException> but was <" + e.getClass().getName() + ">");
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
		// Starts this one test standalone, with a CheckHelperTestListener receiving its events.
		new _SingleTest_Argb_testResourceImageFailure4().run(new CheckHelperTestListener());
	}
}
