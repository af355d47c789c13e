package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;

/**
 * Runs only testBigAndSmallAreas of DisplayBufferRefresh, with that class's static and per-test
 * set-up and tear-down around it.
 */
public class _SingleTest_DisplayBufferRefresh_testBigAndSmallAreas extends AbstractTestWrapper {
	
	public _SingleTest_DisplayBufferRefresh_testBigAndSmallAreas() {
		super(com.bravetor.microui.test.brs.DisplayBufferRefresh.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is notified only when one is set; the set-up call below runs either way.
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
		_run_testBigAndSmallAreas();
	}
	
	private void _run_testBigAndSmallAreas() {
		try {
			if (testInitialize("testBigAndSmallAreas")) {
				((DisplayBufferRefresh) test).testBigAndSmallAreas();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			// A violated assumption counts as a skip, not an error, only because this catch comes
			// before the Throwable one.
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
		new _SingleTest_DisplayBufferRefresh_testBigAndSmallAreas().run(new ej.junit.CheckHelperTestListener());
	}
}
