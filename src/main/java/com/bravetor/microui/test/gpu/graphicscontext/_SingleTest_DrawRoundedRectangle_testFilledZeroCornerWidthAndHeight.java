/*
 * Runs the single DrawRoundedRectangle test for a filled shape whose corner width and height are
 * both zero. Static fixture methods are called from the class-level hooks, and setUp is called
 * from the per-test hook. Each of those hooks first reports to the listener when one is set. The
 * test call is guarded by testInitialize and always followed by testFinalize.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Test wrapper for test "testFilledZeroCornerWidthAndHeight" of type DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testFilledZeroCornerWidthAndHeight extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_DrawRoundedRectangle_testFilledZeroCornerWidthAndHeight() {
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) {
			// The name passed is fully qualified so the listener can tell which class the static
			// method belongs to.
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
	 * No teardown is defined per test, so this override does nothing.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testFilledZeroCornerWidthAndHeight();
	}

	/**
	 * Launch {@code testFilledZeroCornerWidthAndHeight()} test method.
	 */
	private void _run_testFilledZeroCornerWidthAndHeight() {
		try {
			// If testInitialize returns false, no drawing test runs, but cleanup in the finally
			// block still happens.
			if (testInitialize("testFilledZeroCornerWidthAndHeight")) {
				((DrawRoundedRectangle)this.test).testFilledZeroCornerWidthAndHeight();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Any throwable other than an assertion or an assumption violation, including runtime
			// exceptions and errors, is reported as an error.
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
		new _SingleTest_DrawRoundedRectangle_testFilledZeroCornerWidthAndHeight().run(new CheckHelperTestListener());
	}

}
