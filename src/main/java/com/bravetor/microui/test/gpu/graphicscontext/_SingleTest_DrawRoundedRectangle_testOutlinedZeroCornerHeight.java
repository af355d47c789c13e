/*
 * Runs the single DrawRoundedRectangle test for an outlined shape with a zero corner height. It
 * calls the static fixture methods from the class hooks and setUp from the per-test hook,
 * notifying the listener first when there is one. The test's outcome is reported as a failure, a
 * skip or an error, and testFinalize always runs afterwards.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Test wrapper for test "testOutlinedZeroCornerHeight" of type DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerHeight extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerHeight() {
		// This class supplies the static fixture methods and, through the cast of this.test, the
		// instance methods called below.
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
		if (this.testListener != null) {
			// The listener receives the plain name setUp, unlike the fully qualified names used
			// for the static hooks.
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((DrawRoundedRectangle)this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOutlinedZeroCornerHeight();
	}

	/**
	 * Launch {@code testOutlinedZeroCornerHeight()} test method.
	 */
	private void _run_testOutlinedZeroCornerHeight() {
		try {
			// A false return from testInitialize bypasses the test body, while testFinalize in the
			// finally block still runs.
			if (testInitialize("testOutlinedZeroCornerHeight")) {
				((DrawRoundedRectangle)this.test).testOutlinedZeroCornerHeight();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Errors other than assertion failures and assumption violations, such as runtime
			// exceptions, land here and are reported as errors.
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
		new _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerHeight().run(new CheckHelperTestListener());
	}

}
