/*
 * Runs the Scale test class as a program of its own: Scale.pre() and Scale.post() serve as class
 * hooks, and runTestMethods runs six scaling and clipping tests one after another. Every test goes
 * through the same wrapper, which asks testInitialize whether to run it, maps an AssertionError to
 * a failure, an AssumptionViolatedException to a skip and any other throwable to an error, and
 * always ends with testFinalize.
 */
package com.bravetor.microui.test.gpu.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_Scale extends AbstractTestWrapper {

	public _AllTests_Scale() { super(Scale.class); }


	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// The hook's fully qualified name is passed as text, so renaming pre() or the class
			// leaves this string out of step.
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.transform.Scale.pre");
		}
		Scale.pre();
	}


	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.transform.Scale.post");
		}
		Scale.post();
	}


	/**
	 * Left empty: nothing runs before or after each individual test.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}


	@Override
	protected void runAfterMethods() throws Exception {
	}


	@Override
	protected void runTestMethods() {
		// Each call is independent: a failed or erroring test is reported inside its own wrapper
		// and the next one still runs.
		_run_testScale();
		_run_testScaleSmall();
		_run_testScaleBorder();
		_run_testScaleOne();
		_run_testScaleClip();
		_run_testClip();
	}


	private void _run_testScale() {
		try {
			if (testInitialize("testScale")) {
				// The cast relies on the wrapped instance being a Scale; otherwise the
				// ClassCastException is reported as an error for this test.
				Scale test = (Scale) this.test;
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
			// Runs after the returns in the catch blocks too, so the test is finalized whatever it
			// throws.
			testFinalize();
		}
	}


	private void _run_testScaleSmall() {
		try {
			if (testInitialize("testScaleSmall")) {
				Scale test = (Scale) this.test;
				test.testScaleSmall();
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


	private void _run_testScaleBorder() {
		try {
			if (testInitialize("testScaleBorder")) {
				Scale test = (Scale) this.test;
				test.testScaleBorder();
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


	private void _run_testScaleOne() {
		try {
			if (testInitialize("testScaleOne")) {
				Scale test = (Scale) this.test;
				test.testScaleOne();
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


	private void _run_testScaleClip() {
		try {
			if (testInitialize("testScaleClip")) {
				Scale test = (Scale) this.test;
				test.testScaleClip();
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
				Scale test = (Scale) this.test;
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
		// Entry point when the class is launched alone; run receives a new
		// CheckHelperTestListener.
		new _AllTests_Scale().run(new CheckHelperTestListener());
	}
}
