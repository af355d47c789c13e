/*
 * Runs the four tests of BravetorUiValidation in one pass through direct calls: class setup first,
 * then each test through its own guarded runner, then class teardown. Each runner casts the
 * wrapper's test instance to BravetorUiValidation. It reports an AssertionError as a failure, an
 * AssumptionViolatedException as a skip and any other Throwable as an error, so one broken test
 * never stops the next. When a listener is attached, it is told about each class-level hook before
 * that hook runs.
 */
package com.bravetor.microui.test;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

@SuppressWarnings("javadoc")
public class _AllTests_BravetorUiValidation extends AbstractTestWrapper {

	public _AllTests_BravetorUiValidation() {
		// The class handed to the base wrapper must be BravetorUiValidation, because every runner
		// below casts this.test to that type.
		super(BravetorUiValidation.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional, so the notice is skipped when none is attached, but
		// setUpBeforeClass still runs.
		if (testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.BravetorUiValidation.setUpBeforeClass");
		}
		BravetorUiValidation.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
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
		// Tests run in this fixed order, and each is isolated by its runner, so a failure in one
		// still lets the rest run.
		_run_testTearingFullScreen();
		_run_testTearingVerticalBand();
		_run_testDrawingTime();
		_run_testFlushTime();
	}

	private void _run_testTearingFullScreen() {
		try {
			// A false result ends the runner without calling the test, and the return still passes
			// through finally, so testFinalize runs on every path.
			if (!testInitialize("testTearingFullScreen")) {
				return;
			}
			((BravetorUiValidation)this.test).testTearingFullScreen();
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

	private void _run_testTearingVerticalBand() {
		try {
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

	private void _run_testDrawingTime() {
		try {
			if (!testInitialize("testDrawingTime")) {
				return;
			}
			((BravetorUiValidation)this.test).testDrawingTime();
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

	private void _run_testFlushTime() {
		try {
			if (!testInitialize("testFlushTime")) {
				return;
			}
			((BravetorUiValidation)this.test).testFlushTime();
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
	 * Standalone entry point that runs the whole class and reports through a
	 * CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		new _AllTests_BravetorUiValidation().run(new CheckHelperTestListener());
	}

}
