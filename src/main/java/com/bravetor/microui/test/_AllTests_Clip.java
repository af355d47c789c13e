/*
 * Runs Clip's two tests as one suite. It calls Clip.pre, then each test in turn, then Clip.post,
 * and notifies the listener when one is set.
 */
package com.bravetor.microui.test;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_Clip extends AbstractTestWrapper {
	
	public _AllTests_Clip() {
		super(Clip.class);
	}
  
  	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional; with none set, the setup still runs.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.Clip.pre");
		}
		Clip.pre();
	}
	
	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.Clip.post");
		}
		Clip.post();
	}

	/**
	 * Clip declares no per-test setup or teardown, so these stay empty.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}
	
	@Override
	protected void runTestMethods() {
		_run_testFillRectangleAfterClipReset();
		_run_testImageDrawingAfterClipReset();
	}
	
	private void _run_testFillRectangleAfterClipReset() {
		boolean ok = false;
		try {
			// If testInitialize returns false, the test is not called and ok stays false for
			// testFinalize.
			if (testInitialize("testFillRectangleAfterClipReset")) {
				Clip test = (Clip)this.test;
				Clip.testFillRectangleAfterClipReset();
				ok = true;
			}
		} catch (AssertionError e) {
			// Assertion failures are reported apart from other throwables, and the finally block
			// still calls testFinalize after either return.
			reportFailure(e);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize(ok);
		}
	}
	
	private void _run_testImageDrawingAfterClipReset() {
		boolean ok = false;
		try {
			if (testInitialize("testImageDrawingAfterClipReset")) {
				Clip test = (Clip)this.test;
				Clip.testImageDrawingAfterClipReset();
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
	
	/** 
	 * Main method used to run the test suite.
	 * @param args	the command line arguments (unused).
	 */
	public static void main(String[] args) {
		new _AllTests_Clip().run(new CheckHelperTestListener());
	}
}
