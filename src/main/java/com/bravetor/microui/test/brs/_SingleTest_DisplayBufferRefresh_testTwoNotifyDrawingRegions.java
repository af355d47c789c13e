/*
 * Wraps DisplayBufferRefresh.testTwoNotifyDrawingRegions so it runs alone through the
 * AbstractTestWrapper hooks or from main. The class hooks invoke the static setUpBeforeClass and
 * tearDownAfterClass. The per-test hooks invoke setUp and tearDown on the inherited test object,
 * cast to DisplayBufferRefresh. A listener that is set is notified before each fixture runs. The
 * runner turns AssertionError into a failure, AssumptionViolatedException into a skip and any
 * other throwable into an error, then calls testFinalize.
 */
package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper for running test method {@link DisplayBufferRefresh#testTwoNotifyDrawingRegions()}.
 * Can be run as a java application.
 */
public class _SingleTest_DisplayBufferRefresh_testTwoNotifyDrawingRegions extends AbstractTestWrapper {

	/**
	 * Creates wrapper.
	 */
	public _SingleTest_DisplayBufferRefresh_testTwoNotifyDrawingRegions() {
		// The fixture and test methods called below all belong to this class.
		super(DisplayBufferRefresh.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,"com.bravetor.microui.test.brs.DisplayBufferRefresh.setUpBeforeClass");
		}
		DisplayBufferRefresh.setUpBeforeClass();
	}
			

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,"com.bravetor.microui.test.brs.DisplayBufferRefresh.tearDownAfterClass");
		}
		// Any exception from tearDownAfterClass leaves this hook, since the hook is declared to
		// throw Exception.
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
		_run_testTwoNotifyDrawingRegions();
	}
	
	private void _run_testTwoNotifyDrawingRegions() {
		try {
			if (testInitialize("testTwoNotifyDrawingRegions")) {
				((DisplayBufferRefresh) test).testTwoNotifyDrawingRegions();
			}
		} catch (AssertionError e) {
			// Only AssertionError counts as a failure; other Errors are reported as errors by the
			// Throwable clause.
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
		new _SingleTest_DisplayBufferRefresh_testTwoNotifyDrawingRegions().run(new CheckHelperTestListener());
	}

}
