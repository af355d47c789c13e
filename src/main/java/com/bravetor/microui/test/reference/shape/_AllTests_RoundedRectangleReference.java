/*
 * Runs the three RoundedRectangleReference tests through AbstractTestWrapper, started from main
 * with a CheckHelperTestListener. setUpBeforeClass starts MicroUI and stores the display and
 * graphics context that setUp and every test draw on, so it has to run before any per-test hook.
 * tearDownAfterClass clears both and stops MicroUI. Each hook notifies the listener, when one is
 * set, before calling into RoundedRectangleReference.
 */
package com.bravetor.microui.test.reference.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_RoundedRectangleReference extends AbstractTestWrapper {

	public _AllTests_RoundedRectangleReference() {
		super(RoundedRectangleReference.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.shape.RoundedRectangleReference.setUpBeforeClass");
		}
		RoundedRectangleReference.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.shape.RoundedRectangleReference.tearDownAfterClass");
		}
		RoundedRectangleReference.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((RoundedRectangleReference) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((RoundedRectangleReference) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testSquares();
		_run_testRectangles1();
		_run_testRectangles2();
	}

	private void _run_testSquares() {
		boolean passed = false;
		// passed is set only when the test returns normally, so a declined or throwing test
		// reaches testFinalize with false.
		try {
			if (testInitialize("testSquares")) {
				((RoundedRectangleReference) test).testSquares();
				passed = true;
			}
		} catch (AssertionError ae) {
			// An ImageComparison mismatch surfaces here if it is thrown as an AssertionError; any
			// other throwable is reported as an error instead.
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
				((RoundedRectangleReference) test).testRectangles1();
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
				((RoundedRectangleReference) test).testRectangles2();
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
		new _AllTests_RoundedRectangleReference().run(new CheckHelperTestListener());
	}

}

/* EOF */
