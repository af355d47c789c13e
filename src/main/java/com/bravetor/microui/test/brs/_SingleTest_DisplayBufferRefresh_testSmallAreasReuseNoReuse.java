/*
 * Runs DisplayBufferRefresh.testSmallAreasReuseNoReuse by itself within the AbstractTestWrapper
 * hook scheme, with main supplying a CheckHelperTestListener. The class hooks call the static
 * setUpBeforeClass and tearDownAfterClass. The per-test hooks call setUp and tearDown on the
 * inherited test object, cast to DisplayBufferRefresh. When a listener is set, it is told each
 * fixture's name before the call. The private runner gates the test on testInitialize, reports its
 * outcome by kind, and always calls testFinalize.
 */
package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper for running test method {@link DisplayBufferRefresh#testSmallAreasReuseNoReuse()}.
 * Can be run as a java application.
 */
public class _SingleTest_DisplayBufferRefresh_testSmallAreasReuseNoReuse extends AbstractTestWrapper {

	/**
	 * Creates wrapper.
	 */
	public _SingleTest_DisplayBufferRefresh_testSmallAreasReuseNoReuse() {
		super(DisplayBufferRefresh.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Skipping only the notification keeps fixtures running when the wrapper has no listener.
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
		_run_testSmallAreasReuseNoReuse();
	}
	
	private void _run_testSmallAreasReuseNoReuse() {
		try {
			// When testInitialize returns false, no report is made here and only testFinalize
			// runs.
			if (testInitialize("testSmallAreasReuseNoReuse")) {
				((DisplayBufferRefresh) test).testSmallAreasReuseNoReuse();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			// An assumption that does not hold becomes a skip with its message, caught ahead of
			// the general Throwable clause.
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
		// Entry point that runs this one test with a new CheckHelperTestListener passed to the
		// inherited run method.
		new _SingleTest_DisplayBufferRefresh_testSmallAreasReuseNoReuse().run(new CheckHelperTestListener());
	}

}
