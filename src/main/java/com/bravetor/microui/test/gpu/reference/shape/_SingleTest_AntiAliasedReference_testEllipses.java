/*
 * Runs only AntiAliasedReference's testEllipses, wrapped in the same AbstractTestWrapper lifecycle
 * as the full suite, so the class-level and per-test setUp and tearDown hooks still surround it.
 * Each hook notifies testListener first when one is present.
 */
package com.bravetor.microui.test.gpu.reference.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_AntiAliasedReference_testEllipses extends AbstractTestWrapper {

	public _SingleTest_AntiAliasedReference_testEllipses() {
		// The casts to AntiAliasedReference below rely on this class.
		super(AntiAliasedReference.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// With a null listener only this notice is skipped; the setup still runs.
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
		// This is the single test run here; the other AntiAliasedReference tests are not called.
		_run_testEllipses();

	}

	private void _run_testEllipses() {
		try {
			// The test body runs only when testInitialize returns true; testFinalize runs in
			// either case.
			if (testInitialize("testEllipses")) {
				((com.bravetor.microui.test.gpu.reference.shape.AntiAliasedReference)test).testEllipses();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// An unmet assumption is reported as a skip with its message rather than as an error.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(final String[] args) {
		new _SingleTest_AntiAliasedReference_testEllipses().run(new CheckHelperTestListener());
	}

}
