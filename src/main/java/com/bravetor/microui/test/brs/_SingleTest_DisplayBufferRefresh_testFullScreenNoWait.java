package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;

/**
 * Runs only testFullScreenNoWait of DisplayBufferRefresh, with that class's static and per-test
 * set-up and tear-down around it.
 */
public class _SingleTest_DisplayBufferRefresh_testFullScreenNoWait extends AbstractTestWrapper {
	
	public _SingleTest_DisplayBufferRefresh_testFullScreenNoWait() {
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
		_run_testFullScreenNoWait();
	}
	
	private void _run_testFullScreenNoWait() {
		try {
			// When this returns false the test method is not called, and no failure, skip or error
			// is reported.
			if (testInitialize("testFullScreenNoWait")) {
				((DisplayBufferRefresh) test).testFullScreenNoWait();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			// Must stay before the Throwable catch; there, a violated assumption would be reported
			// as an error instead of a skip.
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		new _SingleTest_DisplayBufferRefresh_testFullScreenNoWait().run(new ej.junit.CheckHelperTestListener());
	}
}
