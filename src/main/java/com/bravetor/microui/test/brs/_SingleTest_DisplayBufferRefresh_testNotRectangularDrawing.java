/*
 * Wraps DisplayBufferRefresh.testNotRectangularDrawing so it can run alone, either through the
 * AbstractTestWrapper hooks or from main with a CheckHelperTestListener. The class hooks call the
 * static setUpBeforeClass and tearDownAfterClass. The per-test hooks call setUp and tearDown on
 * the inherited test field, cast to DisplayBufferRefresh. Before each fixture call, the listener,
 * if there is one, is told the fixture's name. The private runner turns assertion errors, failed
 * assumptions and any other throwable into failure, skip and error reports.
 */
package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper for running test method {@link DisplayBufferRefresh#testNotRectangularDrawing()}.
 * Can be run as a java application.
 */
public class _SingleTest_DisplayBufferRefresh_testNotRectangularDrawing extends AbstractTestWrapper {

	/**
	 * Creates wrapper.
	 */
	public _SingleTest_DisplayBufferRefresh_testNotRectangularDrawing() {
		super(DisplayBufferRefresh.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// Class-level fixtures are reported by their fully qualified name, while setUp and
			// tearDown below are reported by bare name.
			testListener.testBeforeClassMethod(testClassName,"com.bravetor.microui.test.brs.DisplayBufferRefresh.setUpBeforeClass");
		}
		DisplayBufferRefresh.setUpBeforeClass();
	}
			

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,"com.bravetor.microui.test.brs.DisplayBufferRefresh.tearDownAfterClass");
		}
		DisplayBufferRefresh.tearDownAfterClass();
	}


	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DisplayBufferRefresh) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((DisplayBufferRefresh) test).tearDown();
	}			

	
	@Override
	protected void runTestMethods() {
		_run_testNotRectangularDrawing();
	}
	
	private void _run_testNotRectangularDrawing() {
		try {
			if (testInitialize("testNotRectangularDrawing")) {
				((DisplayBufferRefresh) test).testNotRectangularDrawing();
			}
		} catch (AssertionError e) {
			// AssertionError is caught first so that assertion failures count as failures; other
			// Errors fall through to the Throwable clause.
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
	 * Main method.
	 *
	 * @param args arguments.
	 */
	public static void main(String[] args) {
		new _SingleTest_DisplayBufferRefresh_testNotRectangularDrawing().run(new CheckHelperTestListener());
	}

}
