/*
 * Runs Drawing's testDrawCircle by itself, bracketed by that class's static setUpBeforeClass and
 * tearDownAfterClass, with no instance setup or teardown. Each class hook tells the listener, when
 * present, which method it calls and then calls it. In the test run, assertion failures are kept
 * apart from other throwables, and testFinalize is called at the end.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper for single test "testDrawCircle" from class com.bravetor.microui.test.graphicscontext.Drawing.
 */
public class _SingleTest_Drawing_testDrawCircle extends AbstractTestWrapper {

	/**
	 * Wrapper for single test "testDrawCircle" from com.bravetor.microui.test.graphicscontext.Drawing.
	 */
	public _SingleTest_Drawing_testDrawCircle() {
		super(Drawing.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.graphicscontext.Drawing.setUpBeforeClass");
		}
		Drawing.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.graphicscontext.Drawing.tearDownAfterClass");
		}
		Drawing.tearDownAfterClass();
	}

	/**
	 * Empty, so no per-test setup runs before testDrawCircle.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testDrawCircle();
	}

	private void _run_testDrawCircle() {
		boolean ok = false;
		try {
			if (!testInitialize("testDrawCircle"))
				return;
			((Drawing) test).testDrawCircle();
			ok = true;
		} catch (AssertionError e) {
			// Catching AssertionError before Throwable is what makes a failed assertion count as a
			// failure rather than an error.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Main method to run the test wrapper for the single test
	 * com.bravetor.microui.test.graphicscontext.Drawing.testDrawCircle.
	 *
	 * @param args
	 *            not used
	 */
	public static void main(String[] args) {
		new _SingleTest_Drawing_testDrawCircle().run(new CheckHelperTestListener());
	}

}
