/*
 * Runs DrawRoundedRectangle's testOutlined method on its own, together with that class's static
 * setUpBeforeClass and tearDownAfterClass and its instance setUp. When a test listener is set,
 * each of those three hooks first reports the method it is about to call and then calls it. The
 * test method runs inside one try block, and the block's outcome flag is passed to testFinalize
 * from a finally clause.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper for single test "testOutlined" from class com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlined extends AbstractTestWrapper {

	/**
	 * Wrapper for single test "testOutlined" from
	 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlined() {
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.setUpBeforeClass");
		}
		DrawRoundedRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.tearDownAfterClass");
		}
		DrawRoundedRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((DrawRoundedRectangle) test).setUp();
	}

	/**
	 * This hook is empty, so nothing in this wrapper undoes what setUp did for the test instance.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOutlined();
	}

	private void _run_testOutlined() {
		// ok becomes true only once testOutlined returns normally. An early return from
		// testInitialize, a failed assertion or any other throwable all leave it false for
		// testFinalize.
		boolean ok = false;
		try {
			if (!testInitialize("testOutlined"))
				return;
			((DrawRoundedRectangle) test).testOutlined();
			ok = true;
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Main method to run the test wrapper for the single test
	 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.testOutlined.
	 *
	 * @param args
	 *            not used
	 */
	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testOutlined().run(new CheckHelperTestListener());
	}

}
