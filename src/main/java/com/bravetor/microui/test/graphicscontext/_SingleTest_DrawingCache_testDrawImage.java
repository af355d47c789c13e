/*
 * Runs DrawingCache's testDrawImage on its own, between that class's static setUpBeforeClass and
 * tearDownAfterClass. No instance-level setup or teardown is called. Both class hooks notify the
 * listener, if one is set, before their call, and the test runs in a try block that reports
 * failures and errors separately and then calls testFinalize.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper for single test "testDrawImage" from class com.bravetor.microui.test.graphicscontext.DrawingCache.
 */
public class _SingleTest_DrawingCache_testDrawImage extends AbstractTestWrapper {

	/**
	 * Wrapper for single test "testDrawImage" from com.bravetor.microui.test.graphicscontext.DrawingCache.
	 */
	public _SingleTest_DrawingCache_testDrawImage() {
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
	 * Empty: DrawingCache gets no per-test setUp call in this wrapper.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testDrawImage();
	}

	private void _run_testDrawImage() {
		// ok is set true only after testDrawImage returns. Any throwable, or the early return when
		// testInitialize gives false, leaves it false for testFinalize.
		boolean ok = false;
		try {
			if (!testInitialize("testDrawImage"))
				return;
			((DrawingCache) test).testDrawImage();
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
	 * com.bravetor.microui.test.graphicscontext.DrawingCache.testDrawImage.
	 *
	 * @param args
	 *            not used
	 */
	public static void main(String[] args) {
		new _SingleTest_DrawingCache_testDrawImage().run(new CheckHelperTestListener());
	}

}
