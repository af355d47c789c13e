package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;

/**
 * Single-test runner for testBigAreaNoWait, using the same set-up and tear-down methods as the
 * full DisplayBufferRefresh suite.
 */
public class _SingleTest_DisplayBufferRefresh_testBigAreaNoWait extends AbstractTestWrapper {
	
	public _SingleTest_DisplayBufferRefresh_testBigAreaNoWait() {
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
		_run_testBigAreaNoWait();
	}
	
	private void _run_testBigAreaNoWait() {
		try {
			if (testInitialize("testBigAreaNoWait")) {
				((DisplayBufferRefresh) test).testBigAreaNoWait();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			// Only the message of the violated assumption is passed on, not the exception itself.
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			return;
		} finally {
			// Runs on every path, including after the early returns in the catch blocks, so
			// testInitialize is always paired with testFinalize.
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		new _SingleTest_DisplayBufferRefresh_testBigAreaNoWait().run(new ej.junit.CheckHelperTestListener());
	}
}
