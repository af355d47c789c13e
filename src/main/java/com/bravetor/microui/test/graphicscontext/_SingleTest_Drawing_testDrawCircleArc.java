/*
 * Runs Drawing's testDrawCircleArc as a single test, between the class's static setUpBeforeClass
 * and tearDownAfterClass, and calls no instance setup or teardown. Each class hook passes the
 * method name to the listener, if set, before calling it. The test call is wrapped so that
 * failures and errors are reported apart and testFinalize receives whether it passed.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper for single test "testDrawCircleArc" from class com.bravetor.microui.test.graphicscontext.Drawing.
 */
public class _SingleTest_Drawing_testDrawCircleArc extends AbstractTestWrapper {

	/**
	 * Wrapper for single test "testDrawCircleArc" from com.bravetor.microui.test.graphicscontext.Drawing.
	 */
	public _SingleTest_Drawing_testDrawCircleArc() {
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
	 * Drawing gets no per-test setUp call from this wrapper.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testDrawCircleArc();
	}

	private void _run_testDrawCircleArc() {
		boolean ok = false;
		try {
			if (!testInitialize("testDrawCircleArc"))
				return;
			((Drawing) test).testDrawCircleArc();
			// Reached only if testDrawCircleArc returns without throwing; this is the only case
			// where testFinalize gets true.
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
	 * com.bravetor.microui.test.graphicscontext.Drawing.testDrawCircleArc.
	 *
	 * @param args
	 *            not used
	 */
	public static void main(String[] args) {
		// Runs this single test directly with a CheckHelperTestListener. The args array is
		// ignored.
		new _SingleTest_Drawing_testDrawCircleArc().run(new CheckHelperTestListener());
	}

}
