/*
 * Isolates DisplayBufferRefresh.testRestoreAfterNotifyDrawingRegion behind the AbstractTestWrapper
 * hooks, with main as an entry point that supplies a CheckHelperTestListener. The class hooks
 * invoke the static setUpBeforeClass and tearDownAfterClass. The per-test hooks invoke setUp and
 * tearDown on the inherited test object, cast to DisplayBufferRefresh. A non-null listener hears
 * of each fixture before it runs. The test call is gated by testInitialize, its throwables are
 * sorted into three kinds of report, and testFinalize closes every attempt.
 */
package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper for running test method {@link DisplayBufferRefresh#testRestoreAfterNotifyDrawingRegion()}.
 * Can be run as a java application.
 */
public class _SingleTest_DisplayBufferRefresh_testRestoreAfterNotifyDrawingRegion extends AbstractTestWrapper {

	/**
	 * Creates wrapper.
	 */
	public _SingleTest_DisplayBufferRefresh_testRestoreAfterNotifyDrawingRegion() {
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
			// Per-test fixtures are named without their class, unlike the qualified names used in
			// the class hooks.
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
		_run_testRestoreAfterNotifyDrawingRegion();
	}
	
	private void _run_testRestoreAfterNotifyDrawingRegion() {
		try {
			if (testInitialize("testRestoreAfterNotifyDrawingRegion")) {
				((DisplayBufferRefresh) test).testRestoreAfterNotifyDrawingRegion();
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
			// Runs after normal completion, after each catch clause's return and when
			// testInitialize itself throws, so every attempt is finalized.
			testFinalize();
		}
	}

	/**
	 * Main method.
	 *
	 * @param args arguments.
	 */
	public static void main(String[] args) {
		new _SingleTest_DisplayBufferRefresh_testRestoreAfterNotifyDrawingRegion().run(new CheckHelperTestListener());
	}

}
