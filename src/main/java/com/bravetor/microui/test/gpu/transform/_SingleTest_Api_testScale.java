/*
 * Runs only Api.testScale, with pre() and post() as its class hooks. The single test follows the
 * shared wrapper pattern: it runs if testInitialize allows, whatever it throws is classed as a
 * failure, a skip or an error, and testFinalize is called.
 */
package com.bravetor.microui.test.gpu.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Api_testScale extends AbstractTestWrapper {

	public _SingleTest_Api_testScale() { super(Api.class); }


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
		_run_testScale();
	}


	private void _run_testScale() {
		try {
			if (testInitialize("testScale")) {
				Api test = (Api) this.test;
				test.testScale();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// Throwable is caught last; Java would reject the narrower catches if it came first.
			reportError(t);
			return;
		} finally {
			// Runs even when testInitialize returned false or a catch returned.
			testFinalize();
		}
	}


	/* -------------------- main -------------------- */

	public static void main(String[] args) {
		new _SingleTest_Api_testScale().run(new CheckHelperTestListener());
	}
}
