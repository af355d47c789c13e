package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_OverlapDisplayRegionPart1_testFullOverlap extends AbstractTestWrapper {
	public _SingleTest_OverlapDisplayRegionPart1_testFullOverlap() {
		super(OverlapDisplayRegionPart1.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.display.OverlapDisplayRegionPart1.pre");
		}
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
		_run_testFullOverlap();
	}

	private void _run_testFullOverlap() {
		boolean ok = false;
		try {
			// When testInitialize returns false, the test body is skipped and testFinalize
			// receives false.
			if (testInitialize("testFullOverlap")) {
				((OverlapDisplayRegionPart1) test).testFullOverlap();
				ok = true;
			}
		} catch (AssertionError e) {
			// AssertionError is caught before Throwable, so assertion failures are told apart from
			// other errors.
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
		new _SingleTest_OverlapDisplayRegionPart1_testFullOverlap().run(new CheckHelperTestListener());
	}
}
