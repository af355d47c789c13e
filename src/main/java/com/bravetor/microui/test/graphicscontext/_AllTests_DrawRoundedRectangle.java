/*
 * Runs the DrawRoundedRectangle tests through AbstractTestWrapper by calling sixteen test methods
 * directly in a fixed order. The class-level hooks notify the listener when one is set and call
 * the static setUpBeforeClass and tearDownAfterClass. The per-test hook calls setUp on the current
 * test object, and the after-test hook does nothing. Each _run_ helper casts this.test to
 * DrawRoundedRectangle and calls one test. It turns the outcome into a pass, a failure for
 * AssertionError, or an error for any other Throwable, and testFinalize is called in every case.
 * The main method runs it all with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test wrapper for class com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.
 */
@SuppressWarnings({ "deprecation", "nls" })
public class _AllTests_DrawRoundedRectangle extends AbstractTestWrapper {
	public _AllTests_DrawRoundedRectangle() {
		// The _run_ helpers and runBeforeMethods all cast this.test to DrawRoundedRectangle, so
		// the class given here and the test object must agree.
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.setUpBeforeClass");
		}
		// The listener hears about setUpBeforeClass before it runs, so a notification is sent even
		// if setUpBeforeClass then throws. That exception leaves runBeforeClassMethods and is not
		// reported by any _run_ helper.
		DrawRoundedRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.tearDownAfterClass");
		}
		DrawRoundedRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// Unlike the class hooks, setUp is called on the instance held in this.test, not
		// statically. An exception from it or from the cast propagates out of runBeforeMethods.
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DrawRoundedRectangle) test).setUp();
	}

	// Nothing runs after each test, so anything a test changes that setUp does not set again
	// carries into later tests.
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// The first four tests follow the same outlined, flush, filled, flush sequence as the
		// DrawRectangle wrapper. The remaining twelve cover corner sizes, zero then negative, for
		// width, height and both, first outlined and then filled.
		_run_testOutlined();
		_run_testOutlinedFlushBoundsAndClip();
		_run_testFilled();
		_run_testFilledFlushBoundsAndClip();
		// Zero and negative corner sizes each get separate tests for width alone, height alone and
		// both, so a failure points at one corner parameter.
		_run_testOutlinedZeroCornerWidth();
		_run_testOutlinedZeroCornerHeight();
		_run_testOutlinedZeroCornerWidthAndHeight();
		_run_testOutlinedNegativeCornerWidth();
		_run_testOutlinedNegativeCornerHeight();
		_run_testOutlinedNegativeCornerWidthAndHeight();
		_run_testFilledZeroCornerWidth();
		_run_testFilledZeroCornerHeight();
		_run_testFilledZeroCornerWidthAndHeight();
		_run_testFilledNegativeCornerWidth();
		_run_testFilledNegativeCornerHeight();
		_run_testFilledNegativeCornerWidthAndHeight();
	}

	private void _run_testOutlined() {
		// ok stays false unless testOutlined returns normally. If testInitialize returns false,
		// the test is skipped and finalized as not ok.
		boolean ok = false;
		try {
			if (testInitialize("testOutlined")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testOutlined();
				ok = true;
			}
		} catch (AssertionError e) {
			// AssertionError must be caught before Throwable; with the order reversed, failed
			// assertions would be reported as errors.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// The finally block calls testFinalize exactly once for this test, whatever happened
			// in the try block.
			testFinalize(ok);
		}
	}

	private void _run_testOutlinedFlushBoundsAndClip() {
		boolean ok = false;
		try {
			if (testInitialize("testOutlinedFlushBoundsAndClip")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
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
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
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
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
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

	private void _run_testOutlinedZeroCornerWidth() {
		boolean ok = false;
		try {
			// The string passed to testInitialize names the test, while the call below runs it.
			// Renaming one without the other makes them name different tests.
			if (testInitialize("testOutlinedZeroCornerWidth")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testOutlinedZeroCornerWidth();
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

	private void _run_testOutlinedZeroCornerHeight() {
		boolean ok = false;
		try {
			if (testInitialize("testOutlinedZeroCornerHeight")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testOutlinedZeroCornerHeight();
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

	private void _run_testOutlinedZeroCornerWidthAndHeight() {
		boolean ok = false;
		try {
			if (testInitialize("testOutlinedZeroCornerWidthAndHeight")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testOutlinedZeroCornerWidthAndHeight();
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

	private void _run_testOutlinedNegativeCornerWidth() {
		boolean ok = false;
		try {
			// Negative corner sizes go through exactly the same path as zero ones; only the called
			// method differs.
			if (testInitialize("testOutlinedNegativeCornerWidth")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testOutlinedNegativeCornerWidth();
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

	private void _run_testOutlinedNegativeCornerHeight() {
		boolean ok = false;
		try {
			if (testInitialize("testOutlinedNegativeCornerHeight")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testOutlinedNegativeCornerHeight();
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

	private void _run_testOutlinedNegativeCornerWidthAndHeight() {
		boolean ok = false;
		try {
			if (testInitialize("testOutlinedNegativeCornerWidthAndHeight")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testOutlinedNegativeCornerWidthAndHeight();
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

	private void _run_testFilledZeroCornerWidth() {
		boolean ok = false;
		try {
			if (testInitialize("testFilledZeroCornerWidth")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testFilledZeroCornerWidth();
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

	private void _run_testFilledZeroCornerHeight() {
		boolean ok = false;
		try {
			if (testInitialize("testFilledZeroCornerHeight")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testFilledZeroCornerHeight();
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

	private void _run_testFilledZeroCornerWidthAndHeight() {
		boolean ok = false;
		try {
			if (testInitialize("testFilledZeroCornerWidthAndHeight")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testFilledZeroCornerWidthAndHeight();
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

	private void _run_testFilledNegativeCornerWidth() {
		boolean ok = false;
		try {
			if (testInitialize("testFilledNegativeCornerWidth")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testFilledNegativeCornerWidth();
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

	private void _run_testFilledNegativeCornerHeight() {
		boolean ok = false;
		try {
			if (testInitialize("testFilledNegativeCornerHeight")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testFilledNegativeCornerHeight();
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

	// The last test in the sequence. As with every helper, its Throwable catch keeps a crash from
	// escaping runTestMethods.
	private void _run_testFilledNegativeCornerWidthAndHeight() {
		boolean ok = false;
		try {
			if (testInitialize("testFilledNegativeCornerWidthAndHeight")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testFilledNegativeCornerWidthAndHeight();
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
		// Standalone entry point that runs all sixteen tests and both class hooks with a
		// CheckHelperTestListener.
		new _AllTests_DrawRoundedRectangle().run(new CheckHelperTestListener());
	}
}
