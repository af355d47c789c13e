/*
 * Runs DisplayBufferRefresh.testReuseOfBackBuffer as a single-method test by overriding each
 * AbstractTestWrapper hook. The class hooks call the static setUpBeforeClass and
 * tearDownAfterClass. The per-test hooks call setUp and tearDown through a cast of the inherited
 * test field. A listener, if set, is notified before every fixture. The runner reports assertion
 * failures, skipped assumptions and other throwables separately and always calls testFinalize,
 * while main starts the whole sequence with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper for running test method {@link DisplayBufferRefresh#testReuseOfBackBuffer()}.
 * Can be run as a java application.
 */
public class _SingleTest_DisplayBufferRefresh_testReuseOfBackBuffer extends AbstractTestWrapper {

	/**
	 * Creates wrapper.
	 */
	public _SingleTest_DisplayBufferRefresh_testReuseOfBackBuffer() {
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
		// tearDownAfterClass runs even without a listener; an exception from it propagates out of
		// this hook.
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
		_run_testReuseOfBackBuffer();
	}
	
	private void _run_testReuseOfBackBuffer() {
		try {
			if (testInitialize("testReuseOfBackBuffer")) {
				((DisplayBufferRefresh) test).testReuseOfBackBuffer();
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
		// Creates a fresh wrapper and passes a new CheckHelperTestListener to the inherited run
		// method, which is what makes the class runnable alone.
		new _SingleTest_DisplayBufferRefresh_testReuseOfBackBuffer().run(new CheckHelperTestListener());
	}

}
