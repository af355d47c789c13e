/*
 * Runs only Clip.testFillRectangleAfterClipReset, wrapped by Clip.pre() and Clip.post() through
 * the ej.junit wrapper. The per-test hooks are empty because Clip defines none.
 */
package com.bravetor.microui.test.gpu;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Clip_testFillRectangleAfterClipReset extends AbstractTestWrapper {

	public _SingleTest_Clip_testFillRectangleAfterClipReset() {
		super(Clip.class);
	}

	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.Clip.pre");
		}
		Clip.pre();
	}

	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.Clip.post");
		}
		Clip.post();
	}

	protected void runBeforeMethods() throws Exception {
	}

	protected void runAfterMethods() throws Exception {
	}

	protected void runTestMethods() {
		// The image test is not run here, so this test sees gc as pre() left it.
		_run_testFillRectangleAfterClipReset();
	}

	private void _run_testFillRectangleAfterClipReset() {
		// A failed assertion, a violated assumption and any other throwable are each reported
		// differently, and testFinalize runs on every path.
		try {
			if (testInitialize("testFillRectangleAfterClipReset")) {
				Clip test = (Clip) this.test;
				test.testFillRectangleAfterClipReset();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_Clip_testFillRectangleAfterClipReset().run(new CheckHelperTestListener());
	}

}
