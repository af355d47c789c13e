/*
 * Runs DrawRectangle.testOutlined alone: main builds this wrapper and runs it with a
 * CheckHelperTestListener. The hook overrides call DrawRectangle's class-level setup and teardown
 * and its setUp around the test. Listener calls happen only when a listener is present, and always
 * before the hook they announce.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test: DrawRectangle.testOutlined
 */
public class _SingleTest_DrawRectangle_testOutlined extends AbstractTestWrapper {
	public _SingleTest_DrawRectangle_testOutlined() {
		super(DrawRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.DrawRectangle.setUpBeforeClass"); //$NON-NLS-1$
		}
		DrawRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.DrawRectangle.tearDownAfterClass"); //$NON-NLS-1$
		}
		DrawRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp"); //$NON-NLS-1$
		}
		((DrawRectangle) test).setUp();
	}

	/**
	 * Left empty, so nothing is called on the test instance after the test method.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOutlined();
	}

	private void _run_testOutlined() {
		boolean ok = false;
		// AssertionError must be caught before Throwable, which it extends. It is reported as a
		// failure, while every other throwable is reported as an error.
		try {
			if (testInitialize("testOutlined")) { //$NON-NLS-1$
				((DrawRectangle) test).testOutlined();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_DrawRectangle_testOutlined().run(new CheckHelperTestListener());
	}
}
