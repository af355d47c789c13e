/*
 * Runs only Clip.testFillRectangleAfterClipReset between Clip.pre and Clip.post, so the fill test
 * can be started alone from main.
 */
package com.bravetor.microui.test;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Clip_testFillRectangleAfterClipReset extends AbstractTestWrapper {
	
	public _SingleTest_Clip_testFillRectangleAfterClipReset() {
		super(Clip.class);
	}
  
  	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Notifies the listener, when one is set, before Clip.pre starts MicroUI.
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

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}
	
	@Override
	protected void runTestMethods() {
		// The image test is left out; only this one test runs between setup and teardown.
		_run_testFillRectangleAfterClipReset();
	}
	
	private void _run_testFillRectangleAfterClipReset() {
		boolean ok = false;
		try {
			// A false result skips the test and leaves ok false for testFinalize.
			if (testInitialize("testFillRectangleAfterClipReset")) {
				Clip test = (Clip)this.test;
				Clip.testFillRectangleAfterClipReset();
				ok = true;
			}
		} catch (AssertionError e) {
			// Assertion errors count as failures and any other throwable as an error; the finally
			// block finalizes the test either way.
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
		new _SingleTest_Clip_testFillRectangleAfterClipReset().run(new CheckHelperTestListener());
	}
}
