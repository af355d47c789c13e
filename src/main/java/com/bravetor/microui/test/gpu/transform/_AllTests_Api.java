/*
 * Runs the four tests of Api in a fixed order, flip, rotate, scale then deform, between one call
 * of Api.pre and one of Api.post, reporting each hook and outcome to the listener. Each test runs
 * through its own private method that turns an AssertionError into a failure, an
 * AssumptionViolatedException into a skip and any other Throwable into an error, so one test's
 * problem does not keep the next from running.
 */
package com.bravetor.microui.test.gpu.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Runs Api's four tests in the listed order, bracketed by Api.pre and Api.post.
 */
public class _AllTests_Api extends AbstractTestWrapper {

	public _AllTests_Api() { super(Api.class); }


	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is told of the hook before it runs, and only when one is set.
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


	/**
	 * Api has no per-test setup or teardown to call.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}


	@Override
	protected void runAfterMethods() throws Exception {
	}


	@Override
	protected void runTestMethods() {
		_run_testFlip();
		_run_testRotate();
		_run_testScale();
		_run_testDeform();
	}


	private void _run_testFlip() {
		try {
			// When testInitialize returns false the test method is not called, yet testFinalize
			// still runs.
			if (testInitialize("testFlip")) {
				Api test = (Api) this.test;
				test.testFlip();
			}
		} catch (AssertionError e) {
			// The catch clauses go from narrow to wide, since Throwable would also catch the two
			// cases above; each return still passes through finally.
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


	private void _run_testRotate() {
		try {
			if (testInitialize("testRotate")) {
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
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}


	private void _run_testDeform() {
		try {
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
		new _AllTests_Api().run(new CheckHelperTestListener());
	}
}
