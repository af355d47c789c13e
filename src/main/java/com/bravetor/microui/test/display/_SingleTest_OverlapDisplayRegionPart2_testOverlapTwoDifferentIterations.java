package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_OverlapDisplayRegionPart2_testOverlapTwoDifferentIterations extends AbstractTestWrapper {
	public _SingleTest_OverlapDisplayRegionPart2_testOverlapTwoDifferentIterations() {
		super(OverlapDisplayRegionPart2.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.display.OverlapDisplayRegionPart2.pre");
		}
		OverlapDisplayRegionPart2.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.display.OverlapDisplayRegionPart2.post");
		}
		OverlapDisplayRegionPart2.post();
	}

	/**
	 * Both per-method hooks are empty, so nothing runs immediately around the test call.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOverlapTwoDifferentIterations();
	}

	private void _run_testOverlapTwoDifferentIterations() {
		// Becomes true only after the test returns normally; testFinalize receives it in the
		// finally block.
		boolean ok = false;
		try {
			if (testInitialize("testOverlapTwoDifferentIterations")) {
				((OverlapDisplayRegionPart2) test).testOverlapTwoDifferentIterations();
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
		new _SingleTest_OverlapDisplayRegionPart2_testOverlapTwoDifferentIterations().run(new CheckHelperTestListener());
	}
}
