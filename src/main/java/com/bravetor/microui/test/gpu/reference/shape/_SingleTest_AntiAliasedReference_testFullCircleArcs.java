/*
 * Runs only AntiAliasedReference's testFullCircleArcs under the AbstractTestWrapper lifecycle. Its
 * static class fixtures and per-test setUp and tearDown are kept around the one test, each
 * preceded by a testListener notice when a listener is set.
 */
package com.bravetor.microui.test.gpu.reference.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_AntiAliasedReference_testFullCircleArcs extends AbstractTestWrapper {

	public _SingleTest_AntiAliasedReference_testFullCircleArcs() {
		// Must name AntiAliasedReference, since the hooks and the test call cast test to it.
		super(AntiAliasedReference.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference.setUpBeforeClass");
		}
		com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			// Passes the fully qualified hook name, whereas the method-level notices pass just
			// "setUp" or "tearDown".
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference.tearDownAfterClass");
		}
		com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference)test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference)test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		// testLines and testEllipses are not run by this wrapper.
		_run_testFullCircleArcs();

	}

	private void _run_testFullCircleArcs() {
		try {
			// A false result skips the test body, yet testFinalize still runs in finally.
			if (testInitialize("testFullCircleArcs")) {
				((com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference)test).testFullCircleArcs();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Catches anything the earlier catches missed, so the outcome is reported instead of
			// propagating.
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(final String[] args) {
		new _SingleTest_AntiAliasedReference_testFullCircleArcs().run(new CheckHelperTestListener());
	}

}
