/*
 * Runs DrawingCache's testDrawLine alone, with that class's static setUpBeforeClass beforehand and
 * tearDownAfterClass afterward, and no per-instance setup or teardown. Each class hook names its
 * method to the optional listener and then calls it. The test method runs inside a try block whose
 * outcome flag testFinalize receives in its finally clause.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper for single test "testDrawLine" from class com.bravetor.microui.test.graphicscontext.DrawingCache.
 */
public class _SingleTest_DrawingCache_testDrawLine extends AbstractTestWrapper {

	/**
	 * Wrapper for single test "testDrawLine" from com.bravetor.microui.test.graphicscontext.DrawingCache.
	 */
	public _SingleTest_DrawingCache_testDrawLine() {
		super(DrawingCache.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.graphicscontext.DrawingCache.setUpBeforeClass");
		}
		DrawingCache.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.graphicscontext.DrawingCache.tearDownAfterClass");
		}
		DrawingCache.tearDownAfterClass();
	}

	/**
	 * Nothing is called here, so the test instance is used without any setUp step.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testDrawLine();
	}

	private void _run_testDrawLine() {
		boolean ok = false;
		try {
			// When testInitialize returns false, testDrawLine is skipped, but the finally clause
			// still calls testFinalize with false.
			if (!testInitialize("testDrawLine"))
				return;
			((DrawingCache) test).testDrawLine();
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
	 * com.bravetor.microui.test.graphicscontext.DrawingCache.testDrawLine.
	 *
	 * @param args
	 *            not used
	 */
	public static void main(String[] args) {
		new _SingleTest_DrawingCache_testDrawLine().run(new CheckHelperTestListener());
	}

}
