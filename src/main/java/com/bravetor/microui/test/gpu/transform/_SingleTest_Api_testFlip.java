/*
 * Runs only Api.testFlip, with Api.pre() and Api.post() as class hooks and no per-test setup. Its
 * wrapper turns a failed assertion into a failure, a violated assumption into a skip with its
 * message, and any other throwable into an error, then finalizes the test.
 */
package com.bravetor.microui.test.gpu.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Api_testFlip extends AbstractTestWrapper {

	public _SingleTest_Api_testFlip() { super(Api.class); }


	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.transform.Api.pre");
		}
		Api.pre();
	}


	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			// post() runs even without a listener; only the notification depends on one being set.
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.transform.Api.post");
		}
		Api.post();
	}


	@Override
	protected void runBeforeMethods() throws Exception {
	}


	@Override
	protected void runAfterMethods() throws Exception {
	}


	@Override
	protected void runTestMethods() {
		_run_testFlip();
	}


	private void _run_testFlip() {
		try {
			if (testInitialize("testFlip")) {
				Api test = (Api) this.test;
				test.testFlip();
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
			// Reached after each catch's return as well.
			testFinalize();
		}
	}


	/* -------------------- main -------------------- */

	public static void main(String[] args) {
		new _SingleTest_Api_testFlip().run(new CheckHelperTestListener());
	}
}
