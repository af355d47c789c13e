/*
 * Runs only Deformation.testDeformation, with Deformation.pre() and Deformation.post() as its
 * class hooks. The test is wrapped so an AssertionError is reported as a failure, an
 * AssumptionViolatedException as a skip with its message and any other throwable as an error, with
 * testFinalize called on every path.
 */
package com.bravetor.microui.test.gpu.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Deformation_testDeformation extends AbstractTestWrapper {

	public _SingleTest_Deformation_testDeformation() { super(Deformation.class); }


	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.transform.Deformation.pre");
		}
		Deformation.pre();
	}


	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			// post() is called even when no listener is set; only the notice is conditional.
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
	}


	private void _run_testDeformation() {
		try {
			// When testInitialize allows the run, the inherited test field is cast to Deformation
			// in place; a wrong type is reported as an error.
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
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}


	/* -------------------- main -------------------- */

	public static void main(String[] args) {
		new _SingleTest_Deformation_testDeformation().run(new CheckHelperTestListener());
	}
}
