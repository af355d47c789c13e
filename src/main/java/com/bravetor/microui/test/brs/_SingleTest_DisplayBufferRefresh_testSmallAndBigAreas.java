/*
 * Executes only DisplayBufferRefresh.testSmallAndBigAreas by filling in the hook methods of
 * AbstractTestWrapper, and main makes it a standalone application. The class hooks use the static
 * setUpBeforeClass and tearDownAfterClass. The per-test hooks use setUp and tearDown on the
 * inherited test object, cast to DisplayBufferRefresh. Before each fixture, a listener that is set
 * receives its name. The runner separates assertion failures, failed assumptions and other
 * throwables, and testFinalize runs on every path.
 */
package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper for running test method {@link DisplayBufferRefresh#testSmallAndBigAreas()}.
 * Can be run as a java application.
 */
public class _SingleTest_DisplayBufferRefresh_testSmallAndBigAreas extends AbstractTestWrapper {

	/**
	 * Creates wrapper.
	 */
	public _SingleTest_DisplayBufferRefresh_testSmallAndBigAreas() {
		super(DisplayBufferRefresh.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,"com.bravetor.microui.test.brs.DisplayBufferRefresh.setUpBeforeClass");
		}
		// Called after the listener notification, so a listener sees the fixture name even if this
		// call throws.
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
		// The cast below throws ClassCastException if the inherited test field holds anything
		// other than a DisplayBufferRefresh.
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
		_run_testSmallAndBigAreas();
	}
	
	private void _run_testSmallAndBigAreas() {
		try {
			if (testInitialize("testSmallAndBigAreas")) {
				((DisplayBufferRefresh) test).testSmallAndBigAreas();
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
			// Runs whether the body succeeded, was skipped by testInitialize, or ended in any of
			// the three catch clauses.
			testFinalize();
		}
	}

	/**
	 * Main method.
	 *
	 * @param args arguments.
	 */
	public static void main(String[] args) {
		new _SingleTest_DisplayBufferRefresh_testSmallAndBigAreas().run(new CheckHelperTestListener());
	}

}
