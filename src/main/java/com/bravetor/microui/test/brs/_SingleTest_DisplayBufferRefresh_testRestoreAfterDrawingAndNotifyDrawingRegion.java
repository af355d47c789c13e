/*
 * Runs only DisplayBufferRefresh.testRestoreAfterDrawingAndNotifyDrawingRegion, fitting it into
 * the hook methods of AbstractTestWrapper so that main can launch it. Static fixtures run in the
 * class hooks and instance fixtures run in the per-test hooks. Each fixture call is preceded by a
 * listener notification when a listener is set. The per-test fixtures reach the test object
 * through a cast to DisplayBufferRefresh. The runner maps an AssertionError to a failure, an
 * AssumptionViolatedException to a skip and anything else to an error, and always ends with
 * testFinalize.
 */
package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper for running test method {@link DisplayBufferRefresh#testRestoreAfterDrawingAndNotifyDrawingRegion()}.
 * Can be run as a java application.
 */
public class _SingleTest_DisplayBufferRefresh_testRestoreAfterDrawingAndNotifyDrawingRegion extends AbstractTestWrapper {

	/**
	 * Creates wrapper.
	 */
	public _SingleTest_DisplayBufferRefresh_testRestoreAfterDrawingAndNotifyDrawingRegion() {
		// Every fixture and test call below targets this same class.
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
		_run_testRestoreAfterDrawingAndNotifyDrawingRegion();
	}
	
	private void _run_testRestoreAfterDrawingAndNotifyDrawingRegion() {
		try {
			if (testInitialize("testRestoreAfterDrawingAndNotifyDrawingRegion")) {
				((DisplayBufferRefresh) test).testRestoreAfterDrawingAndNotifyDrawingRegion();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			// Placed before the Throwable clause, so a failed assumption is reported as a skip
			// carrying its message rather than as an error.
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
		new _SingleTest_DisplayBufferRefresh_testRestoreAfterDrawingAndNotifyDrawingRegion().run(new CheckHelperTestListener());
	}

}
