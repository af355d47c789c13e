/*
 * Runs only the testWaitBeforeDraw test of DisplayBufferRefresh through the ej.junit wrapper. It
 * plugs the class-level setUpBeforeClass and tearDownAfterClass and the per-test setUp and
 * tearDown into the wrapper's slots. main runs the wrapper with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_DisplayBufferRefresh_testWaitBeforeDraw extends AbstractTestWrapper {

	public _SingleTest_DisplayBufferRefresh_testWaitBeforeDraw() {
		super(DisplayBufferRefresh.class);
	}

	protected void runBeforeClassMethods() throws Exception {
		// Listener notification is optional, but the fixture method below runs whether or not a
		// listener is set.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.brs.DisplayBufferRefresh.setUpBeforeClass");
		}
		DisplayBufferRefresh.setUpBeforeClass();
	}

	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.brs.DisplayBufferRefresh.tearDownAfterClass");
		}
		DisplayBufferRefresh.tearDownAfterClass();
	}

	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DisplayBufferRefresh) test).setUp();
	}

	protected void runAfterMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((DisplayBufferRefresh) test).tearDown();
	}

	protected void runTestMethods() {
		_run_testWaitBeforeDraw();
	}

	private void _run_testWaitBeforeDraw() {
		try {
			// The test body runs only when testInitialize returns true.
			if (testInitialize("testWaitBeforeDraw")) {
				((DisplayBufferRefresh) test).testWaitBeforeDraw();
			}
		} catch (AssertionError e) {
			// A failed assertion is reported as a failure and a violated assumption as a skip.
			// Both catches must stay ahead of the Throwable catch, because Java rejects a subtype
			// catch placed after its supertype.
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Runs after every outcome, whether pass, failure, skip or error.
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_DisplayBufferRefresh_testWaitBeforeDraw().run(new CheckHelperTestListener());
	}

}
