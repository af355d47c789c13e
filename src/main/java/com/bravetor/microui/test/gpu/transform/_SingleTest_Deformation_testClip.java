/*
 * Runs only Deformation.testClip, with Deformation.pre() and Deformation.post() as class hooks and
 * no per-test hooks. Whatever the test throws is sorted into a failure for an AssertionError, a
 * skip for an AssumptionViolatedException and an error for anything else, and testFinalize follows
 * in every case.
 */
package com.bravetor.microui.test.gpu.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Deformation_testClip extends AbstractTestWrapper {

	public _SingleTest_Deformation_testClip() { super(Deformation.class); }


	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// The listener hears of the hook before pre() runs, so it is told even if pre()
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
		_run_testClip();
	}


	private void _run_testClip() {
		try {
			// The test body is called only when testInitialize returns true.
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
		new _SingleTest_Deformation_testClip().run(new CheckHelperTestListener());
	}
}
