/*
 * Runs the test methods of Drawing as one suite: a static before-class hook, then each test in a
 * fixed order, then a static after-class hook. runTestMethods calls one private _run method per
 * test. Each of those asks testInitialize whether to run and calls the test on this.test cast to
 * Drawing. It sorts any thrown exception into a failure, a skip or an error, and always ends with
 * testFinalize. Every test exception is caught inside its own _run method, so one broken test
 * never stops the later ones; only the class-level hooks can throw out of the suite.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Each test is called directly by name rather than discovered, so this class must be kept in step
 * with the test methods Drawing declares.
 */
public class _AllTests_Drawing extends AbstractTestWrapper {

	public _AllTests_Drawing() {
		// The _run methods cast this.test to Drawing, so the class passed here and those casts
		// have to name the same type.
		super(Drawing.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is told about the hook only when one is set; setUpBeforeClass itself runs
		// either way.
		if (this.testListener != null)
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.graphicscontext.Drawing.setUpBeforeClass");
		// Nothing here catches an exception from setUpBeforeClass, so it leaves through the throws
		// clause instead of being reported like a test failure.
		Drawing.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// Mirrors the before-class hook: optional notification, then the static teardown, whose
		// exceptions likewise propagate uncaught.
		if (this.testListener != null)
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.graphicscontext.Drawing.tearDownAfterClass");
		Drawing.tearDownAfterClass();
	}

	/**
	 * Left empty, so the only per-test work around each call is testInitialize before it and
	 * testFinalize after it, inside the _run methods.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	/**
	 * Tests run strictly one after another in this listed order. A new test method in Drawing is
	 * never run unless it gets both a _run method below and a call in this list.
	 */
	@Override
	protected void runTestMethods() {
		this._run_testDrawThickFadedPoint();
		this._run_testDrawThickFadedLine();
		this._run_testDrawThickFadedCircle();
		this._run_testDrawThickFadedCircleArc();
		this._run_testDrawThickFadedEllipse();
		this._run_testWritePixel();
		this._run_testDrawLine();
		this._run_testDrawRectangle();
		this._run_testFillRectangle();
		this._run_testDrawHorizontalLine();
		this._run_testDrawVerticalLine();
		this._run_testDrawCircleArc();
		this._run_testFillCircleArc();
		this._run_testDrawEllipseArc();
		this._run_testFillEllipseArc();
		this._run_testDrawCircle();
		this._run_testFillCircle();
		this._run_testDrawEllipse();
		this._run_testFillEllipse();
		this._run_testDrawRoundedRectangle();
		this._run_testFillRoundedRectangle();
		this._run_testDrawPolygon();
		this._run_testFillPolygon();
		// Exceptions never escape the _run calls, so a failing testSetColor2, for example, is
		// reported and testSetColor3 still runs next.
		this._run_testSetColor1();
		this._run_testSetColor2();
		this._run_testSetColor3();
		this._run_testSetColor4();
		this._run_testHasBackgroundColor();
		this._run_testSetBackgroundColor1();
		this._run_testSetBackgroundColor2();
		this._run_testSetBackgroundColor3();
		this._run_testSetBackgroundColor4();
		this._run_testRemoveBackgroundColor();
		this._run_testGetAlpha1();
		this._run_testGetAlpha2();
		this._run_testGetAlpha3();
	}

	/**
	 * Shows the shape every _run method below shares: gate, call, classify, finalize.
	 */
	private void _run_testDrawThickFadedPoint() {
		try {
			// When testInitialize returns false the test body is skipped entirely, no report
			// method is called here, and only testFinalize follows.
			if (this.testInitialize("testDrawThickFadedPoint")) {
				((Drawing) this.test).testDrawThickFadedPoint();
			}
		} catch (AssertionError e) {
			// A failed assertion is reported as a failure, kept apart from unexpected exceptions,
			// which go to reportError below.
			this.reportFailure(e);
			// The finally block still runs after this return, so testFinalize is called before
			// control goes back to runTestMethods.
			return;
		} catch (AssumptionViolatedException e) {
			// An assumption that does not hold marks the test as skipped; only the message is
			// passed on, not the exception itself.
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// Anything the two clauses above did not match lands here, including Errors other than
			// AssertionError. Those clauses must stay first, because Java refuses a subclass catch
			// placed after a catch of Throwable.
			this.reportError(t);
			return;
		} finally {
			// Runs on every path: normal completion, a false testInitialize, and each of the three
			// catch branches.
			this.testFinalize();
		}
	}

	private void _run_testDrawThickFadedLine() {
		try {
			if (this.testInitialize("testDrawThickFadedLine")) {
				((Drawing) this.test).testDrawThickFadedLine();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testDrawThickFadedCircle() {
		try {
			if (this.testInitialize("testDrawThickFadedCircle")) {
				((Drawing) this.test).testDrawThickFadedCircle();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testDrawThickFadedCircleArc() {
		try {
			if (this.testInitialize("testDrawThickFadedCircleArc")) {
				((Drawing) this.test).testDrawThickFadedCircleArc();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testDrawThickFadedEllipse() {
		try {
			if (this.testInitialize("testDrawThickFadedEllipse")) {
				((Drawing) this.test).testDrawThickFadedEllipse();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	/**
	 * Trace for a failing assertion: testWritePixel throws AssertionError and reportFailure
	 * records it. The return then triggers testFinalize, and runTestMethods moves on to
	 * _run_testDrawLine.
	 */
	private void _run_testWritePixel() {
		try {
			if (this.testInitialize("testWritePixel")) {
				((Drawing) this.test).testWritePixel();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testDrawLine() {
		try {
			if (this.testInitialize("testDrawLine")) {
				((Drawing) this.test).testDrawLine();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testDrawRectangle() {
		try {
			if (this.testInitialize("testDrawRectangle")) {
				((Drawing) this.test).testDrawRectangle();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	/**
	 * Same gate, call, classify and finalize flow as _run_testDrawThickFadedPoint; only the name
	 * string and the called method differ.
	 */
	private void _run_testFillRectangle() {
		try {
			// The string given to testInitialize is the method name as written, so renaming the
			// test in Drawing means changing both this string and the call below.
			if (this.testInitialize("testFillRectangle")) {
				((Drawing) this.test).testFillRectangle();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testDrawHorizontalLine() {
		try {
			if (this.testInitialize("testDrawHorizontalLine")) {
				((Drawing) this.test).testDrawHorizontalLine();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testDrawVerticalLine() {
		try {
			if (this.testInitialize("testDrawVerticalLine")) {
				((Drawing) this.test).testDrawVerticalLine();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testDrawCircleArc() {
		try {
			if (this.testInitialize("testDrawCircleArc")) {
				((Drawing) this.test).testDrawCircleArc();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	/**
	 * The cast is done on every call; if this.test were not a Drawing, the ClassCastException
	 * would land in the Throwable branch and each test would be reported as an error in turn.
	 */
	private void _run_testFillCircleArc() {
		try {
			if (this.testInitialize("testFillCircleArc")) {
				((Drawing) this.test).testFillCircleArc();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testDrawEllipseArc() {
		try {
			if (this.testInitialize("testDrawEllipseArc")) {
				((Drawing) this.test).testDrawEllipseArc();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testFillEllipseArc() {
		try {
			if (this.testInitialize("testFillEllipseArc")) {
				((Drawing) this.test).testFillEllipseArc();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	/**
	 * A RuntimeException from testDrawCircle, such as a NullPointerException, falls through to the
	 * Throwable branch and is reported as an error, not a failure.
	 */
	private void _run_testDrawCircle() {
		try {
			if (this.testInitialize("testDrawCircle")) {
				((Drawing) this.test).testDrawCircle();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testFillCircle() {
		try {
			if (this.testInitialize("testFillCircle")) {
				((Drawing) this.test).testFillCircle();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testDrawEllipse() {
		try {
			if (this.testInitialize("testDrawEllipse")) {
				((Drawing) this.test).testDrawEllipse();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testFillEllipse() {
		try {
			if (this.testInitialize("testFillEllipse")) {
				((Drawing) this.test).testFillEllipse();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testDrawRoundedRectangle() {
		try {
			if (this.testInitialize("testDrawRoundedRectangle")) {
				((Drawing) this.test).testDrawRoundedRectangle();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testFillRoundedRectangle() {
		try {
			if (this.testInitialize("testFillRoundedRectangle")) {
				((Drawing) this.test).testFillRoundedRectangle();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	/**
	 * A test that returns normally triggers no report call in this method; only testFinalize runs
	 * after it.
	 */
	private void _run_testDrawPolygon() {
		try {
			if (this.testInitialize("testDrawPolygon")) {
				((Drawing) this.test).testDrawPolygon();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testFillPolygon() {
		try {
			if (this.testInitialize("testFillPolygon")) {
				((Drawing) this.test).testFillPolygon();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testSetColor1() {
		try {
			if (this.testInitialize("testSetColor1")) {
				((Drawing) this.test).testSetColor1();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testSetColor2() {
		try {
			if (this.testInitialize("testSetColor2")) {
				((Drawing) this.test).testSetColor2();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testSetColor3() {
		try {
			if (this.testInitialize("testSetColor3")) {
				((Drawing) this.test).testSetColor3();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testSetColor4() {
		try {
			if (this.testInitialize("testSetColor4")) {
				((Drawing) this.test).testSetColor4();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testHasBackgroundColor() {
		try {
			if (this.testInitialize("testHasBackgroundColor")) {
				((Drawing) this.test).testHasBackgroundColor();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	/**
	 * Trace for an unmet assumption: testSetBackgroundColor1 throws AssumptionViolatedException
	 * and reportSkip receives its message. testFinalize then runs, and
	 * _run_testSetBackgroundColor2 comes next.
	 */
	private void _run_testSetBackgroundColor1() {
		try {
			if (this.testInitialize("testSetBackgroundColor1")) {
				((Drawing) this.test).testSetBackgroundColor1();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testSetBackgroundColor2() {
		try {
			if (this.testInitialize("testSetBackgroundColor2")) {
				((Drawing) this.test).testSetBackgroundColor2();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testSetBackgroundColor3() {
		try {
			if (this.testInitialize("testSetBackgroundColor3")) {
				((Drawing) this.test).testSetBackgroundColor3();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testSetBackgroundColor4() {
		try {
			if (this.testInitialize("testSetBackgroundColor4")) {
				((Drawing) this.test).testSetBackgroundColor4();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testRemoveBackgroundColor() {
		try {
			if (this.testInitialize("testRemoveBackgroundColor")) {
				((Drawing) this.test).testRemoveBackgroundColor();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	/**
	 * testGetAlpha1 to testGetAlpha3 each get their own wrapper method, so each is reported under
	 * its own name.
	 */
	private void _run_testGetAlpha1() {
		try {
			if (this.testInitialize("testGetAlpha1")) {
				((Drawing) this.test).testGetAlpha1();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testGetAlpha2() {
		try {
			if (this.testInitialize("testGetAlpha2")) {
				((Drawing) this.test).testGetAlpha2();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	/**
	 * Last test in the sequence; after it returns, runTestMethods returns and no further test
	 * method of this class is called.
	 */
	private void _run_testGetAlpha3() {
		try {
			if (this.testInitialize("testGetAlpha3")) {
				((Drawing) this.test).testGetAlpha3();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}


	/** Can be used to directly run the content of this class as a Java Application. **/
	public static void main(String[] args) {
		// Builds a new wrapper and starts it with a CheckHelperTestListener, giving a launch point
		// that needs no separate test runner.
		new _AllTests_Drawing().run(new CheckHelperTestListener());
	}
}
