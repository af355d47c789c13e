package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;

/**
 * Executes testClipsBefore alone, with the DisplayBufferRefresh set-up and tear-down hooks around
 * it.
 */
public class _SingleTest_DisplayBufferRefresh_testClipsBefore extends AbstractTestWrapper {
	
	public _SingleTest_DisplayBufferRefresh_testClipsBefore() {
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
		_run_testClipsBefore();
	}
	
	private void _run_testClipsBefore() {
		try {
			// A false result skips the call to testClipsBefore; the finally block still finalizes
			// the test.
			if (testInitialize("testClipsBefore")) {
				((DisplayBufferRefresh) test).testClipsBefore();
			}
		} catch (java.lang.AssertionError e) {
			// Caught ahead of Throwable so an AssertionError is reported as a failure rather than
			// an error; the return below still runs the finally block.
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
		new _SingleTest_DisplayBufferRefresh_testClipsBefore().run(new ej.junit.CheckHelperTestListener());
	}
}
