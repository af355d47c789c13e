package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_OverlapDisplayRegionPart3_testOverlapSeveralDifferentIterations extends AbstractTestWrapper {
	public _SingleTest_OverlapDisplayRegionPart3_testOverlapSeveralDifferentIterations() {
		super(OverlapDisplayRegionPart3.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.display.OverlapDisplayRegionPart3.pre");
		}
		OverlapDisplayRegionPart3.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.display.OverlapDisplayRegionPart3.post");
		}
		OverlapDisplayRegionPart3.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOverlapSeveralDifferentIterations();
	}

	private void _run_testOverlapSeveralDifferentIterations() {
		boolean ok = false;
		try {
			// A false result from testInitialize skips the test, leaving ok false for
			// testFinalize.
			if (testInitialize("testOverlapSeveralDifferentIterations")) {
				((OverlapDisplayRegionPart3) test).testOverlapSeveralDifferentIterations();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			// Any throwable other than an AssertionError, including a ClassCastException from the
			// cast, is reported as an error.
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_OverlapDisplayRegionPart3_testOverlapSeveralDifferentIterations().run(new CheckHelperTestListener());
	}
}
