/*
 * Runs the tests of DrawRoundedRectangle by calling each test method directly through the base
 * wrapper's hooks. Class-level setup and teardown are static calls, setUp runs before each test
 * through runBeforeMethods, and runTestMethods invokes sixteen per-test runners in a fixed order.
 * Each runner guards its test with testInitialize, turns the outcome into a failure, skip or error
 * report, and calls testFinalize on every path. When a listener is registered, it is told about
 * each setup or teardown step before that step runs.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

// Wrapper running the tests of the DrawRoundedRectangle class
public class _AllTests_DrawRoundedRectangle extends AbstractTestWrapper {
	public _AllTests_DrawRoundedRectangle() {
		// The base wrapper receives the test class. Every cast of the inherited test field below
		// assumes that field holds a DrawRoundedRectangle, and any other object would raise
		// ClassCastException.
		super(DrawRoundedRectangle.class);
	}
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional. With no listener the notification is skipped but the static
		// setup still runs, and an exception from setUpBeforeClass propagates out of this hook
		// because nothing here catches it.
		if (testListener!=null) {
			// Class-level hooks give the listener the fully qualified method name, whereas the
			// per-test hook below passes only the bare name "setUp".
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawRoundedRectangle.setUpBeforeClass");
		}
		DrawRoundedRectangle.setUpBeforeClass();
	}
	protected void runAfterClassMethods() throws Exception {
		if (testListener!=null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawRoundedRectangle.tearDownAfterClass");
		}
		DrawRoundedRectangle.tearDownAfterClass();
	}
	protected void runBeforeMethods() throws Exception {
		// Runs before each test. Unlike the runners, this hook has no catch, so an exception from
		// setUp or from the cast propagates out of it.
		if (testListener!=null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DrawRoundedRectangle)test).setUp();
	}
	protected void runAfterMethods() throws Exception {
	}
	/**
	 * The runners execute one after another in this order. Because each one catches every
	 * Throwable, a failure or error in one test never stops the tests after it.
	 */
	protected void runTestMethods() {
		_run_testOutlined();
		_run_testOutlinedClip();
		_run_testFilled();
		_run_testFilledClip();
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

	/**
	 * All runners share this pattern. The test body runs only when testInitialize returns true,
	 * and the finally block calls testFinalize on every path, including a false result and each
	 * kind of report.
	 */
	private void _run_testOutlined() {
		try {
			if (testInitialize("testOutlined")) {
				((DrawRoundedRectangle)test).testOutlined();
			}
		} catch (AssertionError e) {
			// Catch order matters: AssertionError and AssumptionViolatedException must come before
			// Throwable, since Java rejects a catch of a subtype placed after its supertype. A
			// failed assertion is therefore reported as a failure, not an error.
			reportFailure(e);
			// This return is already the last statement of the method, and the finally block still
			// runs testFinalize before the method exits.
			return;
		} catch (AssumptionViolatedException e) {
			// A violated assumption counts as a skip, and only its message is passed on, which may
			// be null.
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// Anything else, including runtime exceptions from the drawing code or a
			// ClassCastException from the cast, is reported as an error.
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}
	private void _run_testOutlinedClip() {
		try {
			if (testInitialize("testOutlinedClip")) {
				// The local named test shadows the inherited field and casts it once, which
				// behaves the same as the inline cast in the other runners.
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testOutlinedClip();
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
			testFinalize();
		}
	}
	private void _run_testFilled() {
		try {
			if (testInitialize("testFilled")) {
				((DrawRoundedRectangle)test).testFilled();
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
			testFinalize();
		}
	}
	private void _run_testFilledClip() {
		try {
			if (testInitialize("testFilledClip")) {
				DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
				test.testFilledClip();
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
			testFinalize();
		}
	}
	/**
	 * The zero and negative corner runners follow the same guard-and-report pattern. Only the
	 * invoked method differs, along with the string given to testInitialize, which is kept equal
	 * to that method's name.
	 */
	private void _run_testOutlinedZeroCornerWidth() {
		try {
			if (testInitialize("testOutlinedZeroCornerWidth")) {
				((DrawRoundedRectangle)test).testOutlinedZeroCornerWidth();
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
			testFinalize();
		}
	}
	private void _run_testOutlinedZeroCornerHeight() {
		try {
			if (testInitialize("testOutlinedZeroCornerHeight")) {
				((DrawRoundedRectangle)test).testOutlinedZeroCornerHeight();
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
			testFinalize();
		}
	}
	private void _run_testOutlinedZeroCornerWidthAndHeight() {
		try {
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
			testFinalize();
		}
	}
	/**
	 * Negative corner sizes are run in the same width, height, then both order as the zero cases
	 * above.
	 */
	private void _run_testOutlinedNegativeCornerWidth() {
		try {
			if (testInitialize("testOutlinedNegativeCornerWidth")) {
				((DrawRoundedRectangle)test).testOutlinedNegativeCornerWidth();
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
			testFinalize();
		}
	}
	private void _run_testOutlinedNegativeCornerHeight() {
		try {
			if (testInitialize("testOutlinedNegativeCornerHeight")) {
				((DrawRoundedRectangle)test).testOutlinedNegativeCornerHeight();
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
			testFinalize();
		}
	}
	private void _run_testOutlinedNegativeCornerWidthAndHeight() {
		try {
			if (testInitialize("testOutlinedNegativeCornerWidthAndHeight")) {
				((DrawRoundedRectangle)test).testOutlinedNegativeCornerWidthAndHeight();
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
			testFinalize();
		}
	}
	/**
	 * The filled variants repeat the outlined corner cases in the same order.
	 */
	private void _run_testFilledZeroCornerWidth() {
		try {
			if (testInitialize("testFilledZeroCornerWidth")) {
				((DrawRoundedRectangle)test).testFilledZeroCornerWidth();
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
			testFinalize();
		}
	}
	private void _run_testFilledZeroCornerHeight() {
		try {
			if (testInitialize("testFilledZeroCornerHeight")) {
				((DrawRoundedRectangle)test).testFilledZeroCornerHeight();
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
			testFinalize();
		}
	}
	private void _run_testFilledZeroCornerWidthAndHeight() {
		try {
			if (testInitialize("testFilledZeroCornerWidthAndHeight")) {
				((DrawRoundedRectangle)test).testFilledZeroCornerWidthAndHeight();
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
			testFinalize();
		}
	}
	private void _run_testFilledNegativeCornerWidth() {
		try {
			if (testInitialize("testFilledNegativeCornerWidth")) {
				((DrawRoundedRectangle)test).testFilledNegativeCornerWidth();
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
			testFinalize();
		}
	}
	private void _run_testFilledNegativeCornerHeight() {
		try {
			if (testInitialize("testFilledNegativeCornerHeight")) {
				((DrawRoundedRectangle)test).testFilledNegativeCornerHeight();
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
			testFinalize();
		}
	}
	private void _run_testFilledNegativeCornerWidthAndHeight() {
		try {
			if (testInitialize("testFilledNegativeCornerWidthAndHeight")) {
				((DrawRoundedRectangle)test).testFilledNegativeCornerWidthAndHeight();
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
			testFinalize();
		}
	}
	/**
	 * Standalone entry point: runs the whole suite with a CheckHelperTestListener, so the listener
	 * notifications above are sent.
	 */
	public static void main(String[] args) {
		new _AllTests_DrawRoundedRectangle().run(new CheckHelperTestListener());
	}
}
