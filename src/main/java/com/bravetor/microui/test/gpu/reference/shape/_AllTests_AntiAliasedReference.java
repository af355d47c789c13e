/*
 * Runs the AntiAliasedReference tests testLines, testEllipses and testFullCircleArcs, in that
 * order, inside the AbstractTestWrapper lifecycle. Class-level hooks call the static
 * setUpBeforeClass and tearDownAfterClass, and method-level hooks call setUp and tearDown on the
 * test instance. Each hook first notifies testListener when one is set. Every test runs in its own
 * guarded method, so a test that fails still lets the next one run.
 */
package com.bravetor.microui.test.gpu.reference.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_AntiAliasedReference extends AbstractTestWrapper {

	public _AllTests_AntiAliasedReference() {
		// Every cast of test below to AntiAliasedReference depends on the instance matching this
		// class; otherwise the cast throws ClassCastException.
		super(AntiAliasedReference.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// Class-level hooks are named by their fully qualified method name, unlike the bare
			// "setUp" and "tearDown" names used further down.
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference.setUpBeforeClass");
		}
		com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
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
		_run_testLines();
		_run_testEllipses();
		_run_testFullCircleArcs();

	}

	private void _run_testLines() {
		try {
			// A false result from testInitialize skips the test body, yet testFinalize in the
			// finally block still runs.
			if (testInitialize("testLines")) {
				((com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference)test).testLines();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// Unmet assumptions are reported as skips with their message instead of falling
			// through to reportError.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testEllipses() {
		try {
			if (testInitialize("testEllipses")) {
				((com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference)test).testEllipses();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testFullCircleArcs() {
		try {
			if (testInitialize("testFullCircleArcs")) {
				((com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference)test).testFullCircleArcs();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(final String[] args) {
		new _AllTests_AntiAliasedReference().run(new CheckHelperTestListener());
	}

}
