/*
 * Runs both Clip tests, fill rectangle first and then image drawing, under a single
 * Clip.pre()/Clip.post() pair through the ej.junit wrapper. Clip has no per-test hooks, so the
 * before and after method slots are empty.
 */
package com.bravetor.microui.test.gpu;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_Clip extends AbstractTestWrapper {

	public _AllTests_Clip() {
		super(Clip.class);
	}

	protected void runBeforeClassMethods() throws Exception {
		// The listener hears about the class fixture only when one is set, but Clip.pre() runs
		// regardless.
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

	/**
	 * Both tests share Clip's static graphics context in this order. The second test depends on
	 * testAfterClipReset resetting gc before it draws.
	 */
	protected void runTestMethods() {
		_run_testFillRectangleAfterClipReset();
		_run_testImageDrawingAfterClipReset();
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

	private void _run_testImageDrawingAfterClipReset() {
		try {
			if (testInitialize("testImageDrawingAfterClipReset")) {
				Clip test = (Clip) this.test;
				test.testImageDrawingAfterClipReset();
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
		new _AllTests_Clip().run(new CheckHelperTestListener());
	}

}
