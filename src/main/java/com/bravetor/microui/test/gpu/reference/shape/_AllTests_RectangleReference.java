/*
 * Runs RectangleReference's testSquares, testRectangles1 and testRectangles2 in that order under
 * the AbstractTestWrapper lifecycle. The class-level hooks call the static setUpBeforeClass and
 * tearDownAfterClass, and the method-level hooks call setUp and tearDown on the test instance.
 * Each hook first notifies testListener when it is not null. Every test is wrapped so its outcome
 * is reported and testFinalize runs before the next test starts.
 */
package com.bravetor.microui.test.gpu.reference.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_RectangleReference extends AbstractTestWrapper {

	public _AllTests_RectangleReference() {
		// Fixes the test class; each cast of test below to RectangleReference relies on it.
		super(RectangleReference.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.shape.RectangleReference.setUpBeforeClass");
		}
		com.bravetor.microui.test.gpu.reference.shape.RectangleReference.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.shape.RectangleReference.tearDownAfterClass");
		}
		com.bravetor.microui.test.gpu.reference.shape.RectangleReference.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			// Method-level notices pass only the bare method name, while class-level ones pass the
			// fully qualified name.
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((com.bravetor.microui.test.gpu.reference.shape.RectangleReference)test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((com.bravetor.microui.test.gpu.reference.shape.RectangleReference)test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testSquares();
		_run_testRectangles1();
		_run_testRectangles2();

	}

	private void _run_testSquares() {
		try {
			// When testInitialize returns false the test body is skipped, though testFinalize
			// still runs.
			if (testInitialize("testSquares")) {
				((com.bravetor.microui.test.gpu.reference.shape.RectangleReference)test).testSquares();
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

	private void _run_testRectangles1() {
		try {
			if (testInitialize("testRectangles1")) {
				((com.bravetor.microui.test.gpu.reference.shape.RectangleReference)test).testRectangles1();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// An AssumptionViolatedException marks the test as skipped using its message, not as
			// an error.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Placed in finally so it runs whatever the outcome.
			testFinalize();
		}
	}

	private void _run_testRectangles2() {
		try {
			if (testInitialize("testRectangles2")) {
				((com.bravetor.microui.test.gpu.reference.shape.RectangleReference)test).testRectangles2();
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
		new _AllTests_RectangleReference().run(new CheckHelperTestListener());
	}

}
