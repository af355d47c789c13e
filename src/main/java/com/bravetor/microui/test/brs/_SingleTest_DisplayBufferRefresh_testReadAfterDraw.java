/*
 * Lets DisplayBufferRefresh.testReadAfterDraw run on its own by filling in the AbstractTestWrapper
 * hooks for that single method. The class hooks call the static setUpBeforeClass and
 * tearDownAfterClass. The per-test hooks call setUp and tearDown on the inherited test object,
 * cast to DisplayBufferRefresh. A listener, when present, is notified before every fixture call.
 * Results reach the wrapper through reportFailure, reportSkip or reportError, and testFinalize
 * follows in every case.
 */
package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper for running test method {@link DisplayBufferRefresh#testReadAfterDraw()}.
 * Can be run as a java application.
 */
public class _SingleTest_DisplayBufferRefresh_testReadAfterDraw extends AbstractTestWrapper {

	/**
	 * Creates wrapper.
	 */
	public _SingleTest_DisplayBufferRefresh_testReadAfterDraw() {
		super(DisplayBufferRefresh.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,"com.bravetor.microui.test.brs.DisplayBufferRefresh.setUpBeforeClass");
		}
		// Declared to throw Exception, so a failure in setUpBeforeClass leaves this hook after the
		// listener has already been notified.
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
		_run_testReadAfterDraw();
	}
	
	private void _run_testReadAfterDraw() {
		try {
			if (testInitialize("testReadAfterDraw")) {
				((DisplayBufferRefresh) test).testReadAfterDraw();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// Catches runtime exceptions and Errors other than AssertionError, so nothing thrown
			// by testInitialize or the test escapes this method.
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
		new _SingleTest_DisplayBufferRefresh_testReadAfterDraw().run(new CheckHelperTestListener());
	}

}
