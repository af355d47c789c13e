/*
 * Runs the RectangleReference tests through AbstractTestWrapper, started from main with a
 * CheckHelperTestListener. Class-level hooks call RectangleReference's static setUpBeforeClass and
 * tearDownAfterClass. Per-test hooks call setUp and tearDown on the cast test object. Each call is
 * preceded by a listener notification when a listener is set. runTestMethods runs testSquares,
 * testRectangles1 and testRectangles2 in that order, each inside its own try block.
 */
package com.bravetor.microui.test.reference.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_RectangleReference extends AbstractTestWrapper {

	public _AllTests_RectangleReference() {
		super(RectangleReference.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.shape.RectangleReference.setUpBeforeClass");
		}
		// Static, so it is called on the class rather than through the test instance.
		RectangleReference.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.shape.RectangleReference.tearDownAfterClass");
		}
		RectangleReference.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((RectangleReference) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((RectangleReference) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testSquares();
		_run_testRectangles1();
		_run_testRectangles2();
	}

	private void _run_testSquares() {
		boolean passed = false;
		// passed becomes true only after the test body returns; a test that testInitialize
		// declines, or one that throws, is finalized with false.
		try {
			if (testInitialize("testSquares")) {
				((RectangleReference) test).testSquares();
				passed = true;
			}
		} catch (AssertionError ae) {
			// Assertion failures and other throwables are reported separately, and neither
			// escapes, so the remaining tests still run.
			reportFailure(ae);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(passed);
		}
	}

	private void _run_testRectangles1() {
		boolean passed = false;
		try {
			if (testInitialize("testRectangles1")) {
				((RectangleReference) test).testRectangles1();
				passed = true;
			}
		} catch (AssertionError ae) {
			reportFailure(ae);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(passed);
		}
	}

	private void _run_testRectangles2() {
		boolean passed = false;
		try {
			if (testInitialize("testRectangles2")) {
				((RectangleReference) test).testRectangles2();
				passed = true;
			}
		} catch (AssertionError ae) {
			reportFailure(ae);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(passed);
		}
	}

	public static void main(String[] args) {
		new _AllTests_RectangleReference().run(new CheckHelperTestListener());
	}

}

/* EOF */
