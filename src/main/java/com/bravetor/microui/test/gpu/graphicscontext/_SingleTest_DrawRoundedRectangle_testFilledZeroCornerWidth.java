/*
 * Runs the single DrawRoundedRectangle test for a filled shape with a zero corner width. The
 * before and after class hooks wrap the static fixture methods. The before-each hook calls setUp
 * on the cast test instance. A try/catch classifies whatever the test throws into a failure, a
 * skip or an error.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Test wrapper for test "testFilledZeroCornerWidth" of type DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testFilledZeroCornerWidth extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_DrawRoundedRectangle_testFilledZeroCornerWidth() {
		// DrawRoundedRectangle.class is handed to the base wrapper, and later this.test is cast to
		// that type.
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
		// The listener is notified with the plain method name setUp, whereas the class-level hooks
		// pass fully qualified names.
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
		_run_testFilledZeroCornerWidth();
	}

	/**
	 * Launch {@code testFilledZeroCornerWidth()} test method.
	 */
	private void _run_testFilledZeroCornerWidth() {
		try {
			// Skipping the call when testInitialize returns false still leaves testFinalize to run
			// in the finally block.
			if (testInitialize("testFilledZeroCornerWidth")) {
				((DrawRoundedRectangle)this.test).testFilledZeroCornerWidth();
			}
		} catch (AssertionError e) {
			// Assertion errors become failures; they are caught before the general Throwable
			// handler, which Java requires.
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
		new _SingleTest_DrawRoundedRectangle_testFilledZeroCornerWidth().run(new CheckHelperTestListener());
	}

}
