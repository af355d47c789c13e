/*
 * Runs the single DrawRoundedRectangle test for an outlined shape with negative corner width and
 * height. The listener, when set, is notified before the static setUpBeforeClass and
 * tearDownAfterClass hooks and before the instance setUp. Whatever the test body throws is
 * classified into a failure, a skip or an error report. testFinalize follows the test in every
 * case.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Test wrapper for test "testOutlinedNegativeCornerWidthAndHeight" of type DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerWidthAndHeight extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerWidthAndHeight() {
		// Every hook below reaches methods of the class passed to the base wrapper here.
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) {
			// The listener receives the fully qualified name of the static method, while the
			// per-test hook reports just setUp.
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

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOutlinedNegativeCornerWidthAndHeight();
	}

	/**
	 * Launch {@code testOutlinedNegativeCornerWidthAndHeight()} test method.
	 */
	private void _run_testOutlinedNegativeCornerWidthAndHeight() {
		try {
			// Returning false from testInitialize bypasses the test body but not the finally
			// block.
			if (testInitialize("testOutlinedNegativeCornerWidthAndHeight")) {
				((DrawRoundedRectangle)this.test).testOutlinedNegativeCornerWidthAndHeight();
			}
		} catch (AssertionError e) {
			// An AssertionError is reported as a failure, separately from the unexpected
			// throwables caught below.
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
		// Standalone entry point that runs just this test and reports through a
		// CheckHelperTestListener.
		new _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerWidthAndHeight().run(new CheckHelperTestListener());
	}

}
