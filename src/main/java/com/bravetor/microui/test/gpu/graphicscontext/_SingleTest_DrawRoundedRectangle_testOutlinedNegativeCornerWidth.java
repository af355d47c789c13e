/*
 * Runs the single DrawRoundedRectangle test for an outlined shape with a negative corner width.
 * The class-level hooks delegate to static fixture methods and the per-test hook delegates to
 * setUp. Each hook notifies the listener first when one is set. The test call sits in a try/catch
 * that reports failures, skips and errors, and always finalizes.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Test wrapper for test "testOutlinedNegativeCornerWidth" of type DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerWidth extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerWidth() {
		// The class passed here determines the type to which this.test is cast in the per-test
		// hook and the runner.
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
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
		// A null listener suppresses only the notification; setUp runs in either case.
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((DrawRoundedRectangle)this.test).setUp();
	}

	/**
	 * Empty: no method is run after each test.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOutlinedNegativeCornerWidth();
	}

	/**
	 * Launch {@code testOutlinedNegativeCornerWidth()} test method.
	 */
	private void _run_testOutlinedNegativeCornerWidth() {
		try {
			// When testInitialize declines, the test is not called, but testFinalize still runs
			// from the finally block.
			if (testInitialize("testOutlinedNegativeCornerWidth")) {
				((DrawRoundedRectangle)this.test).testOutlinedNegativeCornerWidth();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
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
		new _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerWidth().run(new CheckHelperTestListener());
	}

}
