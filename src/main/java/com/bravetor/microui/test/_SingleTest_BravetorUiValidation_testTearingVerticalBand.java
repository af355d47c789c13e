/*
 * Runs testTearingVerticalBand on its own, between the setUpBeforeClass and afterClass hooks of
 * BravetorUiValidation, so it gets the same class setup as in the full suite. The runner reports
 * an AssertionError as a failure, an AssumptionViolatedException as a skip and any other Throwable
 * as an error. testFinalize runs on every exit path, so each attempt is closed even after an error
 * or a refused start.
 */
package com.bravetor.microui.test;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

@SuppressWarnings("javadoc")
public class _SingleTest_BravetorUiValidation_testTearingVerticalBand extends AbstractTestWrapper {

	public _SingleTest_BravetorUiValidation_testTearingVerticalBand() {
		super(BravetorUiValidation.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.BravetorUiValidation.setUpBeforeClass");
		}
		BravetorUiValidation.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// Without a listener, no teardown notice is sent, yet afterClass is still invoked.
		if (testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.BravetorUiValidation.afterClass");
		}
		BravetorUiValidation.afterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testTearingVerticalBand();
	}

	private void _run_testTearingVerticalBand() {
		try {
			// If initialization rejects the test, it is skipped outright, and finally still calls
			// testFinalize.
			if (!testInitialize("testTearingVerticalBand")) {
				return;
			}
			((BravetorUiValidation)this.test).testTearingVerticalBand();
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	/**
	 * Runs only this test, reporting through a CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		new _SingleTest_BravetorUiValidation_testTearingVerticalBand().run(new CheckHelperTestListener());
	}

}
