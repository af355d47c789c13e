package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_OverlapDisplayRegionPart4_testOverlapSeveralSameIterations extends AbstractTestWrapper {
	public _SingleTest_OverlapDisplayRegionPart4_testOverlapSeveralSameIterations() {
		super(OverlapDisplayRegionPart4.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.display.OverlapDisplayRegionPart4.pre");
		}
		OverlapDisplayRegionPart4.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.display.OverlapDisplayRegionPart4.post");
		}
		OverlapDisplayRegionPart4.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOverlapSeveralSameIterations();
	}

	private void _run_testOverlapSeveralSameIterations() {
		boolean ok = false;
		try {
			if (testInitialize("testOverlapSeveralSameIterations")) {
				((OverlapDisplayRegionPart4) test).testOverlapSeveralSameIterations();
				ok = true;
			}
		} catch (AssertionError e) {
			// Assertion failures are reported as failures and the method returns, though
			// testFinalize still runs from finally with ok false.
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
		// Entry point: builds a fresh wrapper and runs it with a CheckHelperTestListener.
		new _SingleTest_OverlapDisplayRegionPart4_testOverlapSeveralSameIterations().run(new CheckHelperTestListener());
	}
}
