/*
 * Runs the single testFilledNegativeCornerHeight test of DrawRoundedRectangle through
 * AbstractTestWrapper. DrawRoundedRectangle's static class setup and teardown surround the run,
 * and setUp is called on the instance held in test before the test method runs on that same
 * instance. Each of these calls is announced to the listener first when one is present, and the
 * test outcome becomes a failure, skip or error report before testFinalize.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerHeight extends AbstractTestWrapper {

	public _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerHeight() {
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawRoundedRectangle.setUpBeforeClass");
		}
		DrawRoundedRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			// Teardown happens only at class level; runAfterMethods below calls nothing.
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawRoundedRectangle.tearDownAfterClass");
		}
		DrawRoundedRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DrawRoundedRectangle)test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		_run_testFilledNegativeCornerHeight();
	}

	private void _run_testFilledNegativeCornerHeight() {
		try {
			if( testInitialize("testFilledNegativeCornerHeight")) {
				((DrawRoundedRectangle)test).testFilledNegativeCornerHeight();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// Any throwable other than an assertion or assumption failure, checked or unchecked,
			// is reported as an error.
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	/**
	 * The main method to trigger the test.
	 * 
	 * @param args program arguments
	 */
	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerHeight().run(new CheckHelperTestListener());
	}

}
