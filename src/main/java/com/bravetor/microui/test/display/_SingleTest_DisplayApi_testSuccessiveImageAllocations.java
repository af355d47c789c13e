/*
 * Runs DisplayApi's testSuccessiveImageAllocations as a stand-alone test through the ej.junit
 * wrapper. The static setUpBeforeClass and tearDownAfterClass serve as class-level hooks, and
 * there are no per-method hooks. When a listener is set, each class hook is announced to it before
 * the hook runs.
 */
package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_DisplayApi_testSuccessiveImageAllocations extends AbstractTestWrapper {
	public _SingleTest_DisplayApi_testSuccessiveImageAllocations() {
		super(DisplayApi.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// A null listener only skips the report; the setup call below still runs.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.display.DisplayApi.setUpBeforeClass");
		}
		com.bravetor.microui.test.display.DisplayApi.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// Teardown is announced before it runs, as setup is.
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.display.DisplayApi.tearDownAfterClass");
		}
		com.bravetor.microui.test.display.DisplayApi.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testSuccessiveImageAllocations();
	}

	private void _run_testSuccessiveImageAllocations() {
		// Set only after the test method returns normally, so testFinalize gets false if
		// testInitialize declines the test or anything is thrown.
		boolean ok = false;
		try {
			if (testInitialize("testSuccessiveImageAllocations")) {
				((DisplayApi) test).testSuccessiveImageAllocations();
				ok = true;
			}
		} catch (AssertionError e) {
			// Caught before Throwable so that assertion failures are reported as failures rather
			// than errors.
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			// Runs on every path, including the early returns from the catch blocks.
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_DisplayApi_testSuccessiveImageAllocations().run(new CheckHelperTestListener());
	}
}
