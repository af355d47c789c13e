package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;

/**
 * Runs only testBigAreaNoWaitNoRead of DisplayBufferRefresh, calling the class-level and per-test
 * set-up and tear-down around it.
 */
public class _SingleTest_DisplayBufferRefresh_testBigAreaNoWaitNoRead extends AbstractTestWrapper {
	
	public _SingleTest_DisplayBufferRefresh_testBigAreaNoWaitNoRead() {
		super(com.bravetor.microui.test.brs.DisplayBufferRefresh.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// The method name is passed fully qualified for the static hooks, but as a bare name
			// for setUp and tearDown.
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
		_run_testBigAreaNoWaitNoRead();
	}
	
	private void _run_testBigAreaNoWaitNoRead() {
		try {
			if (testInitialize("testBigAreaNoWaitNoRead")) {
				((DisplayBufferRefresh) test).testBigAreaNoWaitNoRead();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			// Anything that is neither an assertion failure nor a violated assumption lands here
			// and is reported as an error.
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		new _SingleTest_DisplayBufferRefresh_testBigAreaNoWaitNoRead().run(new ej.junit.CheckHelperTestListener());
	}
}
