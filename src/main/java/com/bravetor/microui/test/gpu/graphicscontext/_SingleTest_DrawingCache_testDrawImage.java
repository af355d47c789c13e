/*
 * Runs only testDrawImage of DrawingCache, so it can be started alone from main. The class hooks
 * tell the listener, if set, which static method is next, then call setUpBeforeClass or
 * tearDownAfterClass. Both per-test hooks are empty, so no setUp or per-test cleanup runs around
 * the test.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/*
 * Wrapper for single test.
 */
public class _SingleTest_DrawingCache_testDrawImage extends AbstractTestWrapper {

	public _SingleTest_DrawingCache_testDrawImage() {
		super(DrawingCache.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional; this check lets the hook run when none was supplied.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawingCache.setUpBeforeClass");
		}
		DrawingCache.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawingCache.tearDownAfterClass");
		}
		DrawingCache.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {

	}

	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		_run_testDrawImage();
	}

	private void _run_testDrawImage() {
		try {
			// The body runs only when testInitialize returns true.
			if (testInitialize("testDrawImage")) {
				((DrawingCache)test).testDrawImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			// An unmet assumption becomes a skip carrying the exception message, kept apart from
			// assertion failures and other errors.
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
	 * Allows to execute this test on the device.
	 *
	 * @param args
	 *            unused.
	 */
	public static void main(String[] args) {
		new _SingleTest_DrawingCache_testDrawImage().run(new CheckHelperTestListener());
	}
}
