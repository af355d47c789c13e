/*
 * Runs the single testOverlapSeveralSameIterations of OverlapDisplayRegionPart4 between the
 * class's static pre and post, with no per-method setup or teardown. An assertion failure goes to
 * reportFailure, any other throwable goes to reportError, and testFinalize receives the outcome on
 * every path.
 */
package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_OverlapDisplayRegionPart4 extends AbstractTestWrapper {

	public _AllTests_OverlapDisplayRegionPart4() {
		super(OverlapDisplayRegionPart4.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.display.OverlapDisplayRegionPart4.pre");
		// Called even when the listener is null; only the notification depends on it.
		com.bravetor.microui.test.display.OverlapDisplayRegionPart4.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener!=null) this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.display.OverlapDisplayRegionPart4.post");
		com.bravetor.microui.test.display.OverlapDisplayRegionPart4.post();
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
		// Remains false if the test is skipped by testInitialize or throws.
		boolean ok = false;
		try {
			if (testInitialize("testOverlapSeveralSameIterations")) {
				((OverlapDisplayRegionPart4) test).testOverlapSeveralSameIterations();
				ok = true;
			}
		} catch (AssertionError e) {
			// The AssertionError catch precedes Throwable because it is the narrower type.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		// Standalone entry point.
		new _AllTests_OverlapDisplayRegionPart4().run(new CheckHelperTestListener());
	}
}
