/*
 * Runs the ThickFadedShapeClip tests under the AbstractTestWrapper hooks, in the order line,
 * circle, circle arc, ellipse, then point. Class-level setup and teardown are static calls, and
 * setUp and tearDown are instance calls; each is preceded by a listener event when testListener is
 * set. Every test goes through a wrapper that runs it only if testInitialize returns true. The
 * wrapper reports a failure, skip or error from what the test throws, and it always ends with
 * testFinalize.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_ThickFadedShapeClip extends AbstractTestWrapper {

	public _AllTests_ThickFadedShapeClip() {
		// The wrappers cast test to ThickFadedShapeClip, matching the class given here.
		super(ThickFadedShapeClip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip.setUpBeforeClass");
		}
		ThickFadedShapeClip.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip.tearDownAfterClass");
		}
		ThickFadedShapeClip.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if(testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((ThickFadedShapeClip) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((ThickFadedShapeClip) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testLine();
		_run_testCircle();
		_run_testCircleArc();
		_run_testEllipse();
		// testPoint runs last, after the four shapes, even if one of them failed.
		_run_testPoint();
	}

	private void _run_testLine() {
		try {
			if (testInitialize("testLine")) {
				((ThickFadedShapeClip) test).testLine();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			// A violated assumption counts as a skip, not a failure, and only its message is
			// passed on.
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// This catch-all handles anything else, so no exception thrown by testLine escapes
			// into runTestMethods.
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testCircle() {
		try {
			if (testInitialize("testCircle")) {
				((ThickFadedShapeClip) test).testCircle();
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

	private void _run_testCircleArc() {
		try {
			if (testInitialize("testCircleArc")) {
				((ThickFadedShapeClip) test).testCircleArc();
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

	private void _run_testEllipse() {
		try {
			if (testInitialize("testEllipse")) {
				((ThickFadedShapeClip) test).testEllipse();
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

	private void _run_testPoint() {
		try {
			if (testInitialize("testPoint")) {
				((ThickFadedShapeClip) test).testPoint();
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
			// Reached on every exit from the try, including the early returns above.
			testFinalize();
		}
	}

	@SuppressWarnings("nls")
	public static void main(String[] args) {
		// Standalone entry point that reports through a CheckHelperTestListener.
		new _AllTests_ThickFadedShapeClip().run(new CheckHelperTestListener());
	}

}
