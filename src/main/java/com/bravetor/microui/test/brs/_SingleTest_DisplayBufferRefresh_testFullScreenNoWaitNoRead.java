/*
 * Runs the one test method testFullScreenNoWaitNoRead of DisplayBufferRefresh through the
 * AbstractTestWrapper hooks, and main lets it start as a Java application. The class hooks call
 * the static setUpBeforeClass and tearDownAfterClass. The per-test hooks cast the inherited test
 * object to DisplayBufferRefresh and call setUp and tearDown on it. Each hook first reports the
 * fixture name to the listener when one is set. The test outcome is sorted into failure, skip or
 * error, and testFinalize runs on every path.
 */
package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper for running test method {@link DisplayBufferRefresh#testFullScreenNoWaitNoRead()}.
 * Can be run as a java application.
 */
public class _SingleTest_DisplayBufferRefresh_testFullScreenNoWaitNoRead extends AbstractTestWrapper {

	/**
	 * Creates wrapper.
	 */
	public _SingleTest_DisplayBufferRefresh_testFullScreenNoWaitNoRead() {
		super(DisplayBufferRefresh.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// With a null listener only the notification is skipped; setUpBeforeClass below still
		// runs.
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
		_run_testFullScreenNoWaitNoRead();
	}
	
	private void _run_testFullScreenNoWaitNoRead() {
		try {
			// A false result from testInitialize skips the test body, yet the finally block still
			// calls testFinalize.
			if (testInitialize("testFullScreenNoWaitNoRead")) {
				((DisplayBufferRefresh) test).testFullScreenNoWaitNoRead();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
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
		new _SingleTest_DisplayBufferRefresh_testFullScreenNoWaitNoRead().run(new CheckHelperTestListener());
	}

}
