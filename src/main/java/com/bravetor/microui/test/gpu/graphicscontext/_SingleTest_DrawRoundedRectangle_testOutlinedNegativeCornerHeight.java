/*
 * Runs the single DrawRoundedRectangle test for an outlined shape with a negative corner height.
 * The listener, when present, is told about each static class hook and the instance setUp before
 * it runs. The test body is called only after testInitialize approves it. Any throwable it raises
 * is turned into a failure, skip or error report.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Test wrapper for test "testOutlinedNegativeCornerHeight" of type DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerHeight extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerHeight() {
		// Names the test class whose static fixture methods and instance test methods all hooks
		// below call.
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
			// The listener is told about the teardown before it runs, so the notification is sent
			// even if tearDownAfterClass throws.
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
		_run_testOutlinedNegativeCornerHeight();
	}

	/**
	 * Launch {@code testOutlinedNegativeCornerHeight()} test method.
	 */
	private void _run_testOutlinedNegativeCornerHeight() {
		try {
			// A false return skips the test body; the finally block still calls testFinalize.
			if (testInitialize("testOutlinedNegativeCornerHeight")) {
				((DrawRoundedRectangle)this.test).testOutlinedNegativeCornerHeight();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Throwable is caught last, after AssertionError and AssumptionViolatedException,
			// since Java forbids a subtype catch after its supertype.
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
		new _SingleTest_DrawRoundedRectangle_testOutlinedNegativeCornerHeight().run(new CheckHelperTestListener());
	}

}
