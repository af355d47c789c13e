/*
 * Runs only AntiAliasedReference's testLines inside the AbstractTestWrapper lifecycle, so its
 * static class fixtures and per-test setUp and tearDown still surround it. Each is announced to
 * testListener first when one is set.
 */
package com.bravetor.microui.test.gpu.reference.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_AntiAliasedReference_testLines extends AbstractTestWrapper {

	public _SingleTest_AntiAliasedReference_testLines() {
		// Sets the class that every cast of test in this wrapper relies on.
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
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference.tearDownAfterClass");
		}
		com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			// Skipped for a null listener; setUp below is called either way.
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
		// This is the only test run here; testEllipses and testFullCircleArcs are left out.
		_run_testLines();

	}

	private void _run_testLines() {
		try {
			// Runs the test only if testInitialize returns true.
			if (testInitialize("testLines")) {
				((com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference)test).testLines();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// Reports an unmet assumption as a skip with its message, so it never reaches
			// reportError.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(final String[] args) {
		// Entry point for running this one test alone, handing a new CheckHelperTestListener to
		// run.
		new _SingleTest_AntiAliasedReference_testLines().run(new CheckHelperTestListener());
	}

}
