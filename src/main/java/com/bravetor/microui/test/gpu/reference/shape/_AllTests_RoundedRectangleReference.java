/*
 * Runs RoundedRectangleReference's testSquares, testRectangles1 and testRectangles2, in that
 * order, inside the AbstractTestWrapper lifecycle. Class-level hooks call its static
 * setUpBeforeClass and tearDownAfterClass, and method-level hooks call setUp and tearDown on the
 * test instance. Each hook notifies testListener first when one is set. Each test runs in a
 * guarded block, so any outcome is reported and the following test still runs.
 */
package com.bravetor.microui.test.gpu.reference.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_RoundedRectangleReference extends AbstractTestWrapper {

	public _AllTests_RoundedRectangleReference() {
		// Every method below casts test to RoundedRectangleReference, so the class given here must
		// stay in step with those casts.
		super(RoundedRectangleReference.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// Notification only; skipping it for a null listener does not skip the setup call.
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.shape.RoundedRectangleReference.setUpBeforeClass");
		}
		com.bravetor.microui.test.gpu.reference.shape.RoundedRectangleReference.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.shape.RoundedRectangleReference.tearDownAfterClass");
		}
		com.bravetor.microui.test.gpu.reference.shape.RoundedRectangleReference.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((com.bravetor.microui.test.gpu.reference.shape.RoundedRectangleReference)test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((com.bravetor.microui.test.gpu.reference.shape.RoundedRectangleReference)test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		// These are the same test names as in the RectangleReference suite, but these calls reach
		// RoundedRectangleReference through the casts.
		_run_testSquares();
		_run_testRectangles1();
		_run_testRectangles2();

	}

	private void _run_testSquares() {
		try {
			if (testInitialize("testSquares")) {
				((com.bravetor.microui.test.gpu.reference.shape.RoundedRectangleReference)test).testSquares();
			}
		} catch (AssertionError e) {
			// Assertion failures go to reportFailure; the broader Throwable catch below only sees
			// what the first two catches miss.
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Runs after every outcome, including the case where testInitialize returned false.
			testFinalize();
		}
	}

	private void _run_testRectangles1() {
		try {
			if (testInitialize("testRectangles1")) {
				((com.bravetor.microui.test.gpu.reference.shape.RoundedRectangleReference)test).testRectangles1();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testRectangles2() {
		try {
			if (testInitialize("testRectangles2")) {
				((com.bravetor.microui.test.gpu.reference.shape.RoundedRectangleReference)test).testRectangles2();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(final String[] args) {
		new _AllTests_RoundedRectangleReference().run(new CheckHelperTestListener());
	}

}
