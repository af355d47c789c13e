/*
 * Runs testNoOverlap and then testFullOverlap of OverlapDisplayRegionPart1, between that class's
 * static pre and post. The listener is notified before each of those calls when it is non-null.
 * Each test is guarded, so assertion failures go to reportFailure, other throwables go to
 * reportError, and the outcome always reaches testFinalize.
 */
package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_OverlapDisplayRegionPart1 extends AbstractTestWrapper {

	public _AllTests_OverlapDisplayRegionPart1() {
		super(OverlapDisplayRegionPart1.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.display.OverlapDisplayRegionPart1.pre");
		// The notification string above names this exact static method and must be kept in step
		// with it.
		com.bravetor.microui.test.display.OverlapDisplayRegionPart1.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener!=null) this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.display.OverlapDisplayRegionPart1.post");
		com.bravetor.microui.test.display.OverlapDisplayRegionPart1.post();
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
		_run_testFullOverlap();
	}

	private void _run_testNoOverlap() {
		// Stays false unless testInitialize accepts the test and the method returns without
		// throwing.
		boolean ok = false;
		try {
			if (testInitialize("testNoOverlap")) {
				((OverlapDisplayRegionPart1) test).testNoOverlap();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// The finally block reports the outcome even when reportFailure or reportError has
			// already run.
			testFinalize(ok);
		}
	}

	private void _run_testFullOverlap() {
		boolean ok = false;
		try {
			if (testInitialize("testFullOverlap")) {
				((OverlapDisplayRegionPart1) test).testFullOverlap();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		// Standalone entry point with a CheckHelperTestListener.
		new _AllTests_OverlapDisplayRegionPart1().run(new CheckHelperTestListener());
	}
}
