package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Runs only testWidthPositive of DisplayApi, framed by the class-level setup and teardown.
 */
public class _SingleTest_DisplayApi_testWidthPositive extends AbstractTestWrapper {
	public _SingleTest_DisplayApi_testWidthPositive() {
		super(DisplayApi.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.display.DisplayApi.setUpBeforeClass");
		}
		// The listener hears of the setup first, so an exception thrown here is tied to this
		// method name.
		com.bravetor.microui.test.display.DisplayApi.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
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
		_run_testWidthPositive();
	}

	private void _run_testWidthPositive() {
		boolean ok = false;
		try {
			// ok becomes true only after the test body returns normally; a skipped or thrown test
			// finalizes with false.
			if (testInitialize("testWidthPositive")) {
				((DisplayApi) test).testWidthPositive();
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
		new _SingleTest_DisplayApi_testWidthPositive().run(new CheckHelperTestListener());
	}
}
