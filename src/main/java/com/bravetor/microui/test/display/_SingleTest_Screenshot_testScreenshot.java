package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Screenshot_testScreenshot extends AbstractTestWrapper {
	public _SingleTest_Screenshot_testScreenshot() {
		super(Screenshot.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.display.Screenshot.setUpBeforeClass");
		}
		com.bravetor.microui.test.display.Screenshot.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.display.Screenshot.tearDownAfterClass");
		}
		com.bravetor.microui.test.display.Screenshot.tearDownAfterClass();
	}

	/**
	 * The listener is told about setUp under its bare name, not the fully qualified form used for
	 * the class hooks, before setUp is called on the test instance.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((Screenshot) test).setUp();
	}

	/**
	 * The after-method hook is empty, so setUp has no matching teardown here.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testScreenshot();
	}

	private void _run_testScreenshot() {
		boolean ok = false;
		try {
			if (testInitialize("testScreenshot")) {
				((Screenshot) test).testScreenshot();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_Screenshot_testScreenshot().run(new CheckHelperTestListener());
	}
}
