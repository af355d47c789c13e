/*
 * Runs Argb.testResourceImageFailure1 as a single test between Argb's static class setup and
 * teardown, and passes it only if the method throws ArrayIndexOutOfBoundsException. The private
 * runner sorts every outcome into reportFailure, reportSkip or reportError, and its finally block
 * ends each run with testFinalize.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 *
 * Wrapper for single test "testResourceImageFailure1" (class "Argb").
 */
public class _SingleTest_Argb_testResourceImageFailure1 extends AbstractTestWrapper {

	/**
	 * Creates a new instance of class "_SingleTest_Argb_testResourceImageFailure1".
	 */
	public _SingleTest_Argb_testResourceImageFailure1() {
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
		_run_testResourceImageFailure1();
	}

	private void _run_testResourceImageFailure1() {
		try {
			// When testInitialize returns false the body is skipped, but testFinalize in the
			// finally below still runs.
			if (testInitialize("testResourceImageFailure1")) {
				try {
					((Argb) test).testResourceImageFailure1();
					// Reached only if the test returns normally; the catch just below then reports
					// the missing exception as a failure.
					throw new AssertionError("Expected exception: <ArrayIndexOutOfBoundsException>");
				} catch (java.lang.AssertionError e) {
					reportFailure(e);
				} catch (java.lang.ArrayIndexOutOfBoundsException e) {
					// successful finish
				} catch (org.junit.AssumptionViolatedException e) {
					// This catch sits before the catch of Exception, which would otherwise take
					// this runtime exception as an unexpected one.
					reportSkip(e.getMessage());
				} catch (Exception e) {
					// For example, an IllegalStateException becomes "... but was
					// <java.lang.IllegalStateException>". That AssertionError leaves the inner try
					// and is reported as a failure by the outer catch.
					throw new AssertionError(
							"Unexpected exception, expected <ArrayIndexOutOfBoundsException> but was <" + e.getClass().getName() + ">");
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
		new _SingleTest_Argb_testResourceImageFailure1().run(new CheckHelperTestListener());
	}
}
