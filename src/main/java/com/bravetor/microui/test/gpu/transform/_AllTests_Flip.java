/*
 * Runs the Flip test class as a program of its own: the class hooks call Flip.pre() and
 * Flip.post(), and runTestMethods runs testFlip01, testFlip02 and testClip in that order. Each
 * test sits in its own try block that reports failures, skips and errors and then finalizes, so
 * one broken test does not stop the rest.
 */
package com.bravetor.microui.test.gpu.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_Flip extends AbstractTestWrapper {

	public _AllTests_Flip() { super(Flip.class); }


	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// Notified before pre() is called, so the hook is recorded even if pre() throws.
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.transform.Flip.pre");
		}
		Flip.pre();
	}


	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.transform.Flip.post");
		}
		Flip.post();
	}


	@Override
	protected void runBeforeMethods() throws Exception {
	}


	@Override
	protected void runAfterMethods() throws Exception {
	}


	@Override
	protected void runTestMethods() {
		// Each call runs whatever the previous one reported, because every _run_ method catches
		// Throwable.
		_run_testFlip01();
		_run_testFlip02();
		_run_testClip();
	}


	private void _run_testFlip01() {
		try {
			if (testInitialize("testFlip01")) {
				// The local of the same name shadows the inherited test field; a wrong type would
				// throw ClassCastException, which is reported as an error below.
				Flip test = (Flip) this.test;
				test.testFlip01();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			// Always reached, even after a catch returns or when testInitialize returns false.
			testFinalize();
		}
	}


	private void _run_testFlip02() {
		try {
			if (testInitialize("testFlip02")) {
				Flip test = (Flip) this.test;
				test.testFlip02();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}


	private void _run_testClip() {
		try {
			if (testInitialize("testClip")) {
				Flip test = (Flip) this.test;
				test.testClip();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}


	/* -------------------- main -------------------- */

	public static void main(String[] args) {
		new _AllTests_Flip().run(new CheckHelperTestListener());
	}
}
