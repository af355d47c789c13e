/*
 * Runs the DrawRectangle tests through AbstractTestWrapper by calling four test methods directly:
 * outlined and filled, each followed by a flush-bounds-and-clip variant. The class-level hooks
 * call static methods, while the per-test hook calls setUp on the current test object, so each
 * test can start from what setUp prepares. Each _run_ helper records a pass only when its test
 * returns normally. It reports AssertionError as a failure and anything else as an error, then
 * always calls testFinalize.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test wrapper for class com.bravetor.microui.test.graphicscontext.DrawRectangle.
 */
@SuppressWarnings({ "deprecation", "nls" })
public class _AllTests_DrawRectangle extends AbstractTestWrapper {
	public _AllTests_DrawRectangle() {
		super(DrawRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.DrawRectangle.setUpBeforeClass");
		}
		DrawRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.DrawRectangle.tearDownAfterClass");
		}
		DrawRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// setUp is an instance method, so it runs on this.test after the listener is told. The
		// cast assumes this.test is a DrawRectangle. A ClassCastException or any exception from
		// setUp propagates out of runBeforeMethods rather than being reported by a _run_ helper.
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DrawRectangle) test).setUp();
	}

	// Nothing runs after each test; whatever setUp does not set again carries into the next test.
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// Each outlined or filled case is followed by its flush-bounds-and-clip variant, in this
		// fixed order.
		_run_testOutlined();
		_run_testOutlinedFlushBoundsAndClip();
		_run_testFilled();
		_run_testFilledFlushBoundsAndClip();
	}

	private void _run_testOutlined() {
		boolean ok = false;
		try {
			if (testInitialize("testOutlined")) {
				DrawRectangle test = (DrawRectangle) this.test;
				test.testOutlined();
				// ok becomes true only after testOutlined returns without throwing. A test skipped
				// because testInitialize returned false is finalized as not ok.
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testOutlinedFlushBoundsAndClip() {
		boolean ok = false;
		try {
			if (testInitialize("testOutlinedFlushBoundsAndClip")) {
				DrawRectangle test = (DrawRectangle) this.test;
				test.testOutlinedFlushBoundsAndClip();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testFilled() {
		boolean ok = false;
		try {
			if (testInitialize("testFilled")) {
				DrawRectangle test = (DrawRectangle) this.test;
				test.testFilled();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testFilledFlushBoundsAndClip() {
		boolean ok = false;
		try {
			if (testInitialize("testFilledFlushBoundsAndClip")) {
				DrawRectangle test = (DrawRectangle) this.test;
				test.testFilledFlushBoundsAndClip();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Main method to run this test suite as a standalone application.
	 *
	 * @param args
	 *            arguments
	 */
	public static void main(String[] args) {
		// Standalone entry point that runs all four tests with a CheckHelperTestListener.
		new _AllTests_DrawRectangle().run(new CheckHelperTestListener());
	}
}
