/*
 * Runs the single DrawRoundedRectangle test for a filled shape with a zero corner height. It first
 * notifies the listener, when there is one, and then calls the static class hooks or the instance
 * setUp. The outcome of the test body is mapped onto the base wrapper's failure, skip and error
 * reports.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Test wrapper for test "testFilledZeroCornerHeight" of type DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testFilledZeroCornerHeight extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_DrawRoundedRectangle_testFilledZeroCornerHeight() {
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// With no listener attached, only the notification is skipped; the static setup below is
		// unconditional.
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawRoundedRectangle.setUpBeforeClass");
		}
		DrawRoundedRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawRoundedRectangle.tearDownAfterClass");
		}
		DrawRoundedRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((DrawRoundedRectangle)this.test).setUp();
	}

	/**
	 * Left empty, so nothing runs after the test method for each test.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testFilledZeroCornerHeight();
	}

	/**
	 * Launch {@code testFilledZeroCornerHeight()} test method.
	 */
	private void _run_testFilledZeroCornerHeight() {
		try {
			// A false result from testInitialize bypasses the test call, yet testFinalize in the
			// finally block still runs.
			if (testInitialize("testFilledZeroCornerHeight")) {
				((DrawRoundedRectangle)this.test).testFilledZeroCornerHeight();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// An assumption violation counts as a skip and carries only its message, not the
			// exception.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Test executable.
	 * 
	 * @param args
	 *            Unused.
	 */
	public static void main(String[] args) {
		// Lets this one test run on its own, reporting through a CheckHelperTestListener.
		new _SingleTest_DrawRoundedRectangle_testFilledZeroCornerHeight().run(new CheckHelperTestListener());
	}

}
