/*
 * Runs only Api.testRotate, with Api.pre() and Api.post() as its class hooks. The test is wrapped
 * so its outcome is reported as a failure, a skip or an error according to what it throws, and
 * testFinalize is called however it ends.
 */
package com.bravetor.microui.test.gpu.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Api_testRotate extends AbstractTestWrapper {

	public _SingleTest_Api_testRotate() { super(Api.class); }


	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// Notifying first means the listener records the hook even if pre() throws.
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.transform.Api.pre");
		}
		Api.pre();
	}


	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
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
		_run_testRotate();
	}


	private void _run_testRotate() {
		try {
			if (testInitialize("testRotate")) {
				// A non-Api instance would throw ClassCastException here, which the Throwable
				// catch reports as an error.
				Api test = (Api) this.test;
				test.testRotate();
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
		new _SingleTest_Api_testRotate().run(new CheckHelperTestListener());
	}
}
