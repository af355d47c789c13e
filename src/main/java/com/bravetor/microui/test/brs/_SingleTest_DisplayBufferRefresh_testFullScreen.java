package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;

/**
 * Runs testFullScreen of DisplayBufferRefresh by itself, with the same class-level and per-test
 * hooks as the whole suite.
 */
public class _SingleTest_DisplayBufferRefresh_testFullScreen extends AbstractTestWrapper {
	
	public _SingleTest_DisplayBufferRefresh_testFullScreen() {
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
			// The listener hears of setUp only when one is set; setUp on the test instance runs
			// either way.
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
		_run_testFullScreen();
	}
	
	private void _run_testFullScreen() {
		try {
			if (testInitialize("testFullScreen")) {
				((DisplayBufferRefresh) test).testFullScreen();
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
			// Always runs, even after a failure, skip or error has been reported and the catch has
			// returned.
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		new _SingleTest_DisplayBufferRefresh_testFullScreen().run(new ej.junit.CheckHelperTestListener());
	}
}
