/*
 * Runs only the test2SmallAreasSameLine case of DisplayBufferRefresh, with the same class-level
 * and per-test fixtures, listener reports and failure, skip and error sorting as the full suite.
 * runTestMethods makes a single call, so the case runs and is checked alone, with no other test of
 * this class executed before it in the run.
 */
package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_DisplayBufferRefresh_test2SmallAreasSameLine extends AbstractTestWrapper {

	public _SingleTest_DisplayBufferRefresh_test2SmallAreasSameLine() {
		super(DisplayBufferRefresh.class);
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
		// The only test invoked; the fixtures still run around it as they do for the full list.
		_run_test2SmallAreasSameLine();
	}

	private void _run_test2SmallAreasSameLine() {
		try {
			// Name and invoked method are kept in step by hand; change both if the test is
			// renamed.
			if (testInitialize("test2SmallAreasSameLine")) {
				((DisplayBufferRefresh) test).test2SmallAreasSameLine();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		// Starts this single test with a CheckHelperTestListener receiving the fixture and result
		// reports.
		new _SingleTest_DisplayBufferRefresh_test2SmallAreasSameLine().run(new CheckHelperTestListener());
	}

}
