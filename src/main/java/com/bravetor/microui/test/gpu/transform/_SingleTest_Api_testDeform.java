/*
 * Runs just the testDeform method of the Api test class, with Api.pre() and Api.post() as its
 * class hooks. The single test passes through a wrapper that reports an AssertionError as a
 * failure, an AssumptionViolatedException as a skip and anything else as an error, and calls
 * testFinalize on every path.
 */
package com.bravetor.microui.test.gpu.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Api_testDeform extends AbstractTestWrapper {

	public _SingleTest_Api_testDeform() { super(Api.class); }


	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// The listener is told first, so a throwing pre() is still recorded.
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
		_run_testDeform();
	}


	private void _run_testDeform() {
		try {
			// If testInitialize returns false, testDeform is not called but testFinalize still
			// runs.
			if (testInitialize("testDeform")) {
				Api test = (Api) this.test;
				test.testDeform();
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
		new _SingleTest_Api_testDeform().run(new CheckHelperTestListener());
	}
}
