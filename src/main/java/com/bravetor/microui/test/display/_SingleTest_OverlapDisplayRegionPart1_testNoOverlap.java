package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_OverlapDisplayRegionPart1_testNoOverlap extends AbstractTestWrapper {
	public _SingleTest_OverlapDisplayRegionPart1_testNoOverlap() {
		super(OverlapDisplayRegionPart1.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.display.OverlapDisplayRegionPart1.pre");
		}
		// Setup runs even when no listener is attached.
		OverlapDisplayRegionPart1.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.display.OverlapDisplayRegionPart1.post");
		}
		OverlapDisplayRegionPart1.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testNoOverlap();
	}

	private void _run_testNoOverlap() {
		boolean ok = false;
		try {
			if (testInitialize("testNoOverlap")) {
				((OverlapDisplayRegionPart1) test).testNoOverlap();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			// Called on every exit, including the returns in the catch blocks.
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_OverlapDisplayRegionPart1_testNoOverlap().run(new CheckHelperTestListener());
	}
}
