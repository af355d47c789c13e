/*
 * Runs one DrawRoundedRectangle test, a filled shape with negative corner width and height, inside
 * the hooks of the base test wrapper. The class-level hooks call the static setUpBeforeClass and
 * tearDownAfterClass methods. The per-test hook calls setUp on the instance. Throwables raised by
 * the test are sorted by type into failure, skip or error reports.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Test wrapper for test "testFilledNegativeCornerWidthAndHeight" of type DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerWidthAndHeight extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerWidthAndHeight() {
		// Every hook below calls methods of the class passed here, and this.test is cast to that
		// same class.
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// A null listener only suppresses the notification; setUpBeforeClass still runs.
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

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testFilledNegativeCornerWidthAndHeight();
	}

	/**
	 * Launch {@code testFilledNegativeCornerWidthAndHeight()} test method.
	 */
	private void _run_testFilledNegativeCornerWidthAndHeight() {
		try {
			// When testInitialize returns false the test body is not invoked, but the finally
			// block still calls testFinalize.
			if (testInitialize("testFilledNegativeCornerWidthAndHeight")) {
				((DrawRoundedRectangle)this.test).testFilledNegativeCornerWidthAndHeight();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Throwable comes last because Java rejects a catch of a subtype placed after its
			// supertype, so the two narrower handlers must precede it.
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
		new _SingleTest_DrawRoundedRectangle_testFilledNegativeCornerWidthAndHeight().run(new CheckHelperTestListener());
	}

}
