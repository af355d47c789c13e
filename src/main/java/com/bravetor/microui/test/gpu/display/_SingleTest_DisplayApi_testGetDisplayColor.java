/*
 * Runs only DisplayApi's testGetDisplayColor as a standalone program. The static setUpBeforeClass
 * and tearDownAfterClass of DisplayApi wrap the run, and the per-method hooks do nothing.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_DisplayApi_testGetDisplayColor extends AbstractTestWrapper {
	
	public _SingleTest_DisplayApi_testGetDisplayColor() {
		super(DisplayApi.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Without a listener this notification is skipped, but the class setup always follows.
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.DisplayApi.setUpBeforeClass");
		}
		DisplayApi.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.DisplayApi.tearDownAfterClass");
		}
		DisplayApi.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testGetDisplayColor();
	}
	private void _run_testGetDisplayColor() {
		try {
			// The test body runs only when testInitialize accepts the name testGetDisplayColor.
			if (testInitialize("testGetDisplayColor")) {
				((DisplayApi) this.test).testGetDisplayColor();
			}
		} catch (AssertionError e) {
			// Assertion errors are failures and assumption violations are skips with their
			// message; any other throwable falls through to reportError.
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
		new _SingleTest_DisplayApi_testGetDisplayColor().run(new CheckHelperTestListener());
	}

}
