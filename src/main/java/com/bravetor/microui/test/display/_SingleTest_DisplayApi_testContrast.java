/*
 * Runs only testContrast from DisplayApi, between the static setUpBeforeClass and
 * tearDownAfterClass. The per-method hooks do nothing. Assertion failures and other throwables are
 * reported separately, and the outcome always goes to testFinalize.
 */
package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_DisplayApi_testContrast extends AbstractTestWrapper {

	public _SingleTest_DisplayApi_testContrast() {
		super(DisplayApi.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.display.DisplayApi.setUpBeforeClass");
		// Runs regardless of the listener; only the notification depends on it.
		com.bravetor.microui.test.display.DisplayApi.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener!=null) this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.display.DisplayApi.tearDownAfterClass");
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
		_run_testContrast();
	}

	private void _run_testContrast() {
		// true only after testContrast returns normally.
		boolean ok = false;
		try {
			if (testInitialize("testContrast")) {
				((DisplayApi) test).testContrast();
				ok = true;
			}
		} catch (AssertionError e) {
			// Must precede the Throwable catch, since AssertionError is a subclass of it.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		// Standalone entry point.
		new _SingleTest_DisplayApi_testContrast().run(new CheckHelperTestListener());
	}
}
