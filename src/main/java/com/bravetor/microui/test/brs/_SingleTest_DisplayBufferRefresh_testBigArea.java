package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;

/**
 * Runs only testBigArea of DisplayBufferRefresh, surrounded by that class's static and per-test
 * set-up and tear-down.
 */
public class _SingleTest_DisplayBufferRefresh_testBigArea extends AbstractTestWrapper {
	
	public _SingleTest_DisplayBufferRefresh_testBigArea() {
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
		_run_testBigArea();
	}
	
	private void _run_testBigArea() {
		try {
			// When this returns false the test method is not called, yet testFinalize still runs
			// in the finally block.
			if (testInitialize("testBigArea")) {
				((DisplayBufferRefresh) test).testBigArea();
			}
		} catch (java.lang.AssertionError e) {
			// Assertion failures are caught before the Throwable handler, so they count as test
			// failures and not as errors.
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
		new _SingleTest_DisplayBufferRefresh_testBigArea().run(new ej.junit.CheckHelperTestListener());
	}
}
