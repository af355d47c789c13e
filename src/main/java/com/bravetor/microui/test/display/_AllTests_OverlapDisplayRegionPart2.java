/*
 * Runs the single testOverlapTwoDifferentIterations of OverlapDisplayRegionPart2, bracketed by the
 * class's static pre and post. The per-method hooks do nothing. Assertion failures and other
 * throwables are reported separately, and the final result always goes to testFinalize.
 */
package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_OverlapDisplayRegionPart2 extends AbstractTestWrapper {

	public _AllTests_OverlapDisplayRegionPart2() {
		super(OverlapDisplayRegionPart2.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.display.OverlapDisplayRegionPart2.pre");
		com.bravetor.microui.test.display.OverlapDisplayRegionPart2.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener!=null) this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.display.OverlapDisplayRegionPart2.post");
		// post runs after the notification. A null listener skips only the notification.
		com.bravetor.microui.test.display.OverlapDisplayRegionPart2.post();
	}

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
		// false when testInitialize declines the test or the method throws.
		boolean ok = false;
		try {
			if (testInitialize("testOverlapTwoDifferentIterations")) {
				((OverlapDisplayRegionPart2) test).testOverlapTwoDifferentIterations();
				ok = true;
			}
		} catch (AssertionError e) {
			// This catch must stay ahead of the Throwable catch, since AssertionError is a
			// Throwable.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		// Standalone entry point.
		new _AllTests_OverlapDisplayRegionPart2().run(new CheckHelperTestListener());
	}
}
