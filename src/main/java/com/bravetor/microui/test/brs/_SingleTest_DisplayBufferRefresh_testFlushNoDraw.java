package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;

/**
 * Single-test runner for testFlushNoDraw, reusing the static and instance hooks of
 * DisplayBufferRefresh.
 */
public class _SingleTest_DisplayBufferRefresh_testFlushNoDraw extends AbstractTestWrapper {
	
	public _SingleTest_DisplayBufferRefresh_testFlushNoDraw() {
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
		_run_testFlushNoDraw();
	}
	
	private void _run_testFlushNoDraw() {
		try {
			// If this returns false, testFlushNoDraw is not invoked and nothing is reported from
			// the catch blocks.
			if (testInitialize("testFlushNoDraw")) {
				((DisplayBufferRefresh) test).testFlushNoDraw();
			}
		} catch (java.lang.AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (java.lang.Throwable t) {
			reportError(t);
			// The return here still lets the finally block finalize the test; errors are any
			// throwable not caught above.
			return;
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		new _SingleTest_DisplayBufferRefresh_testFlushNoDraw().run(new ej.junit.CheckHelperTestListener());
	}
}
