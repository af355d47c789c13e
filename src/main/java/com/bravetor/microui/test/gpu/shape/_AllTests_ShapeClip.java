/*
 * Runs the ShapeClip tests, sixteen drawing checks from pixels and lines through circles,
 * ellipses, their arcs and rectangles, under the AbstractTestWrapper hooks. runTestMethods calls
 * one private wrapper per test in a fixed order. Each wrapper asks testInitialize whether to run
 * and invokes the test on the test instance. It converts an AssertionError, an
 * AssumptionViolatedException or any other Throwable into a failure, skip or error report, and it
 * always ends with testFinalize. The instance setUp and tearDown hooks and the static class-level
 * hooks notify the listener first when one is set.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_ShapeClip extends AbstractTestWrapper {

	public _AllTests_ShapeClip() {
		// Passes ShapeClip to the base class; every wrapper below casts test to ShapeClip.
		super(ShapeClip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.ShapeClip.setUpBeforeClass");
		}
		// Called after the optional listener notification, so a listener sees the event even if
		// setUpBeforeClass then throws.
		ShapeClip.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.ShapeClip.tearDownAfterClass");
		}
		// Teardown mirrors setup: the listener hears of tearDownAfterClass before it is called.
		ShapeClip.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// The listener is notified before setUp is invoked; an exception from setUp leaves
		// runBeforeMethods uncaught.
		if(testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((ShapeClip) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if(testListener != null) {
			// Reported to the listener under the bare name tearDown, unlike the qualified names
			// used by the class-level events.
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((ShapeClip) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		// Tests run in exactly this order, and because each wrapper catches every Throwable, one
		// failing shape does not stop the ones after it.
		_run_testPixel();
		_run_testLine();
		_run_testHorizontalLine();
		_run_testVerticalLine();
		_run_testCircle();
		_run_testFillCircle();
		_run_testCircleArc();
		_run_testFillCircleArc();
		_run_testEllipse();
		_run_testFillEllipse();
		_run_testEllipseArc();
		_run_testFillEllipseArc();
		_run_testRectangle();
		_run_testFillRectangle();
		_run_testRoundedRectangle();
		_run_testFillRoundedRectangle();
	}

	private void _run_testPixel() {
		try {
			// The name string identifies the test to testInitialize and the reports, and the test
			// method is called only when testInitialize returns true.
			if (testInitialize("testPixel")) {
				((ShapeClip) test).testPixel();
			}
		} catch (AssertionError e) {
			// These catches sit before the Throwable catch because Java rejects a catch clause for
			// a subclass that follows one for its superclass.
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// Any other exception or error, including a runtime exception thrown by the test, is
			// reported as an error rather than a failure.
			reportError(t);
			return;
		} finally {
			// Runs on every path out of the try, including after the returns in the catch blocks.
			testFinalize();
		}
	}

	private void _run_testLine() {
		try {
			if (testInitialize("testLine")) {
				((ShapeClip) test).testLine();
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

	private void _run_testHorizontalLine() {
		try {
			if (testInitialize("testHorizontalLine")) {
				((ShapeClip) test).testHorizontalLine();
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

	private void _run_testVerticalLine() {
		try {
			if (testInitialize("testVerticalLine")) {
				((ShapeClip) test).testVerticalLine();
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

	private void _run_testCircle() {
		try {
			if (testInitialize("testCircle")) {
				((ShapeClip) test).testCircle();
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

	private void _run_testFillCircle() {
		try {
			// Filled and outlined variants each get their own wrapper and report, so a failure
			// names the exact variant.
			if (testInitialize("testFillCircle")) {
				((ShapeClip) test).testFillCircle();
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
				((ShapeClip) test).testCircleArc();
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

	private void _run_testFillCircleArc() {
		try {
			if (testInitialize("testFillCircleArc")) {
				((ShapeClip) test).testFillCircleArc();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			// e.getMessage() may be null when the assumption carried no message; it is passed to
			// reportSkip as is.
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
				((ShapeClip) test).testEllipse();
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

	private void _run_testFillEllipse() {
		try {
			if (testInitialize("testFillEllipse")) {
				((ShapeClip) test).testFillEllipse();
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

	private void _run_testEllipseArc() {
		try {
			if (testInitialize("testEllipseArc")) {
				((ShapeClip) test).testEllipseArc();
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

	private void _run_testFillEllipseArc() {
		try {
			if (testInitialize("testFillEllipseArc")) {
				((ShapeClip) test).testFillEllipseArc();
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
	 * A new test method added to ShapeClip runs only after a wrapper like this one is written and
	 * a call to it is added to runTestMethods.
	 */
	private void _run_testRectangle() {
		try {
			if (testInitialize("testRectangle")) {
				((ShapeClip) test).testRectangle();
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

	private void _run_testFillRectangle() {
		try {
			if (testInitialize("testFillRectangle")) {
				((ShapeClip) test).testFillRectangle();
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

	private void _run_testRoundedRectangle() {
		try {
			if (testInitialize("testRoundedRectangle")) {
				((ShapeClip) test).testRoundedRectangle();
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

	private void _run_testFillRoundedRectangle() {
		try {
			if (testInitialize("testFillRoundedRectangle")) {
				((ShapeClip) test).testFillRoundedRectangle();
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

	@SuppressWarnings("nls")
	public static void main(String[] args) {
		// This entry point runs the ShapeClip suite on its own, with a CheckHelperTestListener
		// receiving the hook and test events.
		new _AllTests_ShapeClip().run(new CheckHelperTestListener());
	}

}
