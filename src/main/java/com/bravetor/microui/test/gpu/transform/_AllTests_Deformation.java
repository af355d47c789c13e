/*
 * Runs the Deformation test class as a program of its own: the class hooks call Deformation.pre()
 * and Deformation.post(), and runTestMethods runs testDeformation, then testClip. Each test runs
 * in its own try block, so a failure or error in one is reported and the next test still runs.
 */
package com.bravetor.microui.test.gpu.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_Deformation extends AbstractTestWrapper {

	public _AllTests_Deformation() { super(Deformation.class); }


	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// The listener hears of the hook before pre() is called, so it is told even when pre()
			// throws.
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.transform.Deformation.pre");
		}
		Deformation.pre();
	}


	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.transform.Deformation.post");
		}
		Deformation.post();
	}


	@Override
	protected void runBeforeMethods() throws Exception {
	}


	@Override
	protected void runAfterMethods() throws Exception {
	}


	@Override
	protected void runTestMethods() {
		_run_testDeformation();
		_run_testClip();
	}


	private void _run_testDeformation() {
		try {
			if (testInitialize("testDeformation")) {
				((Deformation) test).testDeformation();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// Anything that is neither a failed assertion nor a violated assumption, such as a
			// ClassCastException from the cast, counts as an error.
			reportError(t);
			return;
		} finally {
			// Runs on every path, including when testInitialize returned false or a catch
			// returned.
			testFinalize();
		}
	}


	private void _run_testClip() {
		try {
			if (testInitialize("testClip")) {
				Deformation test = (Deformation) this.test;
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
		new _AllTests_Deformation().run(new CheckHelperTestListener());
	}
}
