/*
 * Runs only testOutlinedZeroCornerWidthAndHeight of DrawRoundedRectangle, so that test can be
 * launched on its own through main. The class-level hooks notify the listener, if present, and
 * then call the static setup and teardown. The before-test hook notifies it and calls setUp on the
 * test instance. No per-test cleanup is invoked.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/*
 * Wrapper for single test.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerWidthAndHeight extends AbstractTestWrapper {

	/**
	 * The class given here is the one test is cast to below, so the two must stay in step.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerWidthAndHeight() {
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawRoundedRectangle.setUpBeforeClass");
		}
		DrawRoundedRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawRoundedRectangle.tearDownAfterClass");
		}
		DrawRoundedRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			// The per-test hook passes only "setUp", whereas the class hooks pass the fully
			// qualified static method name.
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DrawRoundedRectangle)test).setUp();

	}

	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		_run_testOutlinedZeroCornerWidthAndHeight();
	}

	private void _run_testOutlinedZeroCornerWidthAndHeight() {
		try {
			// testInitialize decides whether the body runs; a false result skips the call with no
			// report made here.
			if (testInitialize("testOutlinedZeroCornerWidthAndHeight")) {
				((DrawRoundedRectangle)test).testOutlinedZeroCornerWidthAndHeight();
			}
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
			// Runs after every outcome, including the early returns from the three catch blocks.
			testFinalize();
		}
	}

	/**
	 * Allows to execute this test on the device.
	 *
	 * @param args
	 *            unused.
	 */
	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testOutlinedZeroCornerWidthAndHeight().run(new CheckHelperTestListener());
	}
}
