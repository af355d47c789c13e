/*
 * Runs only Flip.testClip, with Flip.pre() and Flip.post() as class hooks and empty per-test
 * hooks. Its wrapper reports an AssertionError as a failure, an AssumptionViolatedException as a
 * skip and any other throwable as an error, then calls testFinalize however the test ends.
 */
package com.bravetor.microui.test.gpu.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Flip_testClip extends AbstractTestWrapper {

	public _SingleTest_Flip_testClip() { super(Flip.class); }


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
		_run_testClip();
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
		// Launch point when run by itself; run receives a new CheckHelperTestListener.
		new _SingleTest_Flip_testClip().run(new CheckHelperTestListener());
	}
}
