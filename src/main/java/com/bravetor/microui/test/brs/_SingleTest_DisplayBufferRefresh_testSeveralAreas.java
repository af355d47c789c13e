/*
 * Drives DisplayBufferRefresh.testSeveralAreas alone through the AbstractTestWrapper hooks, and
 * main can start it directly. The class hooks call the static setUpBeforeClass and
 * tearDownAfterClass. The per-test hooks call setUp and tearDown on the inherited test object,
 * cast to DisplayBufferRefresh. Each hook notifies a non-null listener before its fixture. The
 * test body runs only if testInitialize agrees, its outcome becomes a failure, skip or error
 * report, and testFinalize follows every outcome.
 */
package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper for running test method {@link DisplayBufferRefresh#testSeveralAreas()}.
 * Can be run as a java application.
 */
public class _SingleTest_DisplayBufferRefresh_testSeveralAreas extends AbstractTestWrapper {

	/**
	 * Creates wrapper.
	 */
	public _SingleTest_DisplayBufferRefresh_testSeveralAreas() {
		super(DisplayBufferRefresh.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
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
		// The wrapper covers a single method, so this hook delegates straight to the private
		// runner.
		_run_testSeveralAreas();
	}
	
	private void _run_testSeveralAreas() {
		try {
			// The name given to testInitialize is the method called below; a false result skips
			// that call but not testFinalize.
			if (testInitialize("testSeveralAreas")) {
				((DisplayBufferRefresh) test).testSeveralAreas();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// The last clause catches any remaining throwable, so an unexpected exception is
			// reported as an error rather than thrown out of runTestMethods.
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
		new _SingleTest_DisplayBufferRefresh_testSeveralAreas().run(new CheckHelperTestListener());
	}

}
