/*
 * Runs the test methods of Drawing through the ej.junit wrapper without reflection, giving each
 * test a private runner that calls it directly on the inherited test object and sorts its outcome.
 * The constructor hands Drawing.class to AbstractTestWrapper. The class-level hooks notify
 * testListener when one is set and then call Drawing's static setup and teardown. runTestMethods
 * calls the 36 runners one after another in a fixed order, and main runs the whole set with a
 * CheckHelperTestListener.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_Drawing extends AbstractTestWrapper {
	/**
	 * The runners cast the inherited test field to Drawing, so whatever fills that field must be
	 * an instance of the class named here, or each runner ends in a ClassCastException that is
	 * reported as an error.
	 */
	public _AllTests_Drawing() {
		super(com.bravetor.microui.test.graphicscontext.Drawing.class);
	}	
	/**
	 * The setup method is reported to the listener by its fully qualified name before it is
	 * called, so a listener still sees the call when setUpBeforeClass then throws. The null check
	 * lets the wrapper run with no listener at all, and nothing here catches an exception from
	 * setup, so it leaves this method.
	 */
	protected void runBeforeClassMethods() throws Exception {
		if (testListener!= null){
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.Drawing.setUpBeforeClass");		}
		com.bravetor.microui.test.graphicscontext.Drawing.setUpBeforeClass();
		
	}
	/**
	 * Follows the same order as the class setup hook, with the listener notified first and then
	 * tearDownAfterClass called, and its exceptions are likewise left uncaught.
	 */
	protected void runAfterClassMethods() throws Exception {
		if (testListener!= null){
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.Drawing.tearDownAfterClass");		}
		com.bravetor.microui.test.graphicscontext.Drawing.tearDownAfterClass();
		
	}
	
	/**
	 * Left empty, so this wrapper calls no per-test setup before each test method.
	 */
	protected void runBeforeMethods() throws Exception {
		
	}
	/**
	 * Left empty, so this wrapper calls no per-test teardown after each test method.
	 */
	protected void runAfterMethods() throws Exception {
		
	}
	/**
	 * These calls set the order in which the tests run. A new test in Drawing needs both a runner
	 * below and a call here, or this wrapper never runs it.
	 */
	protected void runTestMethods() {
		// The thick faded shapes come first, then the plain drawing and filling tests, then the
		// color, background and alpha tests.
		_run_testDrawThickFadedPoint(); 
		_run_testDrawThickFadedLine(); 
		_run_testDrawThickFadedCircle(); 
		_run_testDrawThickFadedCircleArc(); 
		_run_testDrawThickFadedEllipse(); 
		_run_testWritePixel(); 
		_run_testDrawLine(); 
		_run_testDrawRectangle(); 
		_run_testFillRectangle(); 
		_run_testDrawHorizontalLine(); 
		_run_testDrawVerticalLine(); 
		_run_testDrawCircleArc(); 
		_run_testFillCircleArc(); 
		_run_testDrawEllipseArc(); 
		_run_testFillEllipseArc(); 
		_run_testDrawCircle(); 
		_run_testFillCircle(); 
		_run_testDrawEllipse(); 
		_run_testFillEllipse(); 
		_run_testDrawRoundedRectangle(); 
		_run_testFillRoundedRectangle(); 
		_run_testDrawPolygon(); 
		_run_testFillPolygon(); 
		_run_testSetColor1(); 
		_run_testSetColor2(); 
		_run_testSetColor3(); 
		_run_testSetColor4(); 
		_run_testHasBackgroundColor(); 
		_run_testSetBackgroundColor1(); 
		_run_testSetBackgroundColor2(); 
		_run_testSetBackgroundColor3(); 
		_run_testSetBackgroundColor4(); 
		_run_testRemoveBackgroundColor(); 
		_run_testGetAlpha1(); 
		_run_testGetAlpha2(); 
		_run_testGetAlpha3(); 
	}
	
	/**
	 * Every _run_ method follows this runner pattern. ok starts false and turns true only when the
	 * test method returns normally, so testFinalize always gets the outcome, including false when
	 * testInitialize returns false and the test is skipped.
	 */
	private void _run_testDrawThickFadedPoint() {
		boolean ok=false;
		try {
			// The name given to testInitialize matches the method called below, but nothing in
			// this class ties the two together, so renaming one means editing the other.
			if (testInitialize("testDrawThickFadedPoint")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawThickFadedPoint();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			// This runs on every path, whether the test passed, failed, errored or was skipped, so
			// each started test is finalized exactly once by its runner.
			testFinalize(ok);		
		}
	}

	/**
	 * The runner catches every Throwable the test method throws, so a failing line test does not
	 * by itself keep the later runners in runTestMethods from being called.
	 */
	private void _run_testDrawThickFadedLine() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawThickFadedLine")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawThickFadedLine();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	/**
	 * This runner follows the same pattern; only the name string and the called method differ.
	 */
	private void _run_testDrawThickFadedCircle() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawThickFadedCircle")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawThickFadedCircle();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testDrawThickFadedCircleArc() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawThickFadedCircleArc")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawThickFadedCircleArc();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testDrawThickFadedEllipse() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawThickFadedEllipse")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawThickFadedEllipse();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	/**
	 * testWritePixel is the first of the non-faded drawing tests, and its outcome is handled
	 * exactly as above.
	 */
	private void _run_testWritePixel() {
		boolean ok=false;
		try {
			if (testInitialize("testWritePixel")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testWritePixel();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testDrawLine() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawLine")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawLine();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testDrawRectangle() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawRectangle")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawRectangle();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testFillRectangle() {
		boolean ok=false;
		try {
			if (testInitialize("testFillRectangle")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testFillRectangle();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testDrawHorizontalLine() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawHorizontalLine")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawHorizontalLine();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testDrawVerticalLine() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawVerticalLine")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawVerticalLine();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	/**
	 * The arc runners, draw and fill for circles and ellipses, each call one test and share no
	 * local state; every runner declares its own ok flag.
	 */
	private void _run_testDrawCircleArc() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawCircleArc")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawCircleArc();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testFillCircleArc() {
		boolean ok=false;
		try {
			if (testInitialize("testFillCircleArc")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testFillCircleArc();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testDrawEllipseArc() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawEllipseArc")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawEllipseArc();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testFillEllipseArc() {
		boolean ok=false;
		try {
			if (testInitialize("testFillEllipseArc")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testFillEllipseArc();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testDrawCircle() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawCircle")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawCircle();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testFillCircle() {
		boolean ok=false;
		try {
			if (testInitialize("testFillCircle")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testFillCircle();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testDrawEllipse() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawEllipse")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawEllipse();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testFillEllipse() {
		boolean ok=false;
		try {
			if (testInitialize("testFillEllipse")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testFillEllipse();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	/**
	 * A skipped or failed rounded-rectangle test leaves ok false, which testFinalize receives in
	 * the same way as for the other runners.
	 */
	private void _run_testDrawRoundedRectangle() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawRoundedRectangle")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawRoundedRectangle();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testFillRoundedRectangle() {
		boolean ok=false;
		try {
			if (testInitialize("testFillRoundedRectangle")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testFillRoundedRectangle();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	/**
	 * The polygon runners are the last of the shape tests before the color checks begin.
	 */
	private void _run_testDrawPolygon() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawPolygon")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testDrawPolygon();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testFillPolygon() {
		boolean ok=false;
		try {
			if (testInitialize("testFillPolygon")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testFillPolygon();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	/**
	 * The four numbered setColor runners call separately named test methods, and each outcome is
	 * reported on its own.
	 */
	private void _run_testSetColor1() {
		boolean ok=false;
		try {
			if (testInitialize("testSetColor1")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testSetColor1();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testSetColor2() {
		boolean ok=false;
		try {
			if (testInitialize("testSetColor2")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testSetColor2();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testSetColor3() {
		boolean ok=false;
		try {
			if (testInitialize("testSetColor3")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testSetColor3();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testSetColor4() {
		boolean ok=false;
		try {
			if (testInitialize("testSetColor4")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testSetColor4();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	/**
	 * This background test runs before the setBackgroundColor runners in the order fixed by
	 * runTestMethods.
	 */
	private void _run_testHasBackgroundColor() {
		boolean ok=false;
		try {
			if (testInitialize("testHasBackgroundColor")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testHasBackgroundColor();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testSetBackgroundColor1() {
		boolean ok=false;
		try {
			if (testInitialize("testSetBackgroundColor1")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testSetBackgroundColor1();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testSetBackgroundColor2() {
		boolean ok=false;
		try {
			if (testInitialize("testSetBackgroundColor2")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testSetBackgroundColor2();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testSetBackgroundColor3() {
		boolean ok=false;
		try {
			if (testInitialize("testSetBackgroundColor3")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testSetBackgroundColor3();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testSetBackgroundColor4() {
		boolean ok=false;
		try {
			if (testInitialize("testSetBackgroundColor4")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testSetBackgroundColor4();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	/**
	 * testRemoveBackgroundColor runs after all four setBackgroundColor tests, as set by the call
	 * order above.
	 */
	private void _run_testRemoveBackgroundColor() {
		boolean ok=false;
		try {
			if (testInitialize("testRemoveBackgroundColor")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testRemoveBackgroundColor();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testGetAlpha1() {
		boolean ok=false;
		try {
			if (testInitialize("testGetAlpha1")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testGetAlpha1();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testGetAlpha2() {
		boolean ok=false;
		try {
			if (testInitialize("testGetAlpha2")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testGetAlpha2();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	/**
	 * This is the last runner called by runTestMethods.
	 */
	private void _run_testGetAlpha3() {
		boolean ok=false;
		try {
			if (testInitialize("testGetAlpha3")) {
			    ((com.bravetor.microui.test.graphicscontext.Drawing)test).testGetAlpha3();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	/**
	 * This is the entry point for running the set alone. It builds a fresh wrapper and passes a
	 * CheckHelperTestListener to the inherited run method.
	 */
	public static void main(String[] args) {
		new _AllTests_Drawing().run(new CheckHelperTestListener());
	}
}
