package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;

/**
 * Runs testDrawDisplay from DisplayBufferRefresh on its own, with the same static and per-test
 * hooks as the full suite.
 */
public class _SingleTest_DisplayBufferRefresh_testDrawDisplay extends AbstractTestWrapper {
	
	public _SingleTest_DisplayBufferRefresh_testDrawDisplay() {
		super(com.bravetor.microui.test.brs.DisplayBufferRefresh.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.brs.DisplayBufferRefresh.setUpBeforeClass");
		}
		DisplayBufferRefresh.setUpBeforeClass();
	}
	
	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.brs.DisplayBufferRefresh.tearDownAfterClass");
		}
		DisplayBufferRefresh.tearDownAfterClass();
	}
	
	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			// Listener notification is optional; setUp is called on the test instance whether or
			// not a listener exists.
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
		_run_testDrawDisplay();
	}
	
	private void _run_testDrawDisplay() {
		try {
			if (testInitialize("testDrawDisplay")) {
				((DisplayBufferRefresh) test).testDrawDisplay();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		// Entry point for running this single test on its own, with a CheckHelperTestListener
		// receiving the events.
		new _SingleTest_DisplayBufferRefresh_testDrawDisplay().run(new ej.junit.CheckHelperTestListener());
	}
}
