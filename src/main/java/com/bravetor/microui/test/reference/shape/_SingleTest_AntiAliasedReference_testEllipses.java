/*
 * Runs only testEllipses of AntiAliasedReference through AbstractTestWrapper, started from main
 * with a CheckHelperTestListener. The class-level and per-test hooks still wrap that single test.
 * Each hook notifies the listener when one is set and then calls the matching static or instance
 * method.
 */
package com.bravetor.microui.test.reference.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_AntiAliasedReference_testEllipses extends AbstractTestWrapper {

	public _SingleTest_AntiAliasedReference_testEllipses() {
		super(AntiAliasedReference.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.shape.AntiAliasedReference.setUpBeforeClass");
		}
		AntiAliasedReference.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.shape.AntiAliasedReference.tearDownAfterClass");
		}
		AntiAliasedReference.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((AntiAliasedReference) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((AntiAliasedReference) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		// The single runner call; the other AntiAliasedReference tests are not run by this
		// wrapper.
		_run_testEllipses();
	}

	private void _run_testEllipses() {
		boolean passed = false;
		// passed stays false if testInitialize declines the test or the body throws, and
		// testFinalize receives that value.
		try {
			if (testInitialize("testEllipses")) {
				((AntiAliasedReference) test).testEllipses();
				passed = true;
			}
		} catch (AssertionError ae) {
			// Assertion failures are reported as failures and any other throwable as an error, so
			// nothing propagates out of runTestMethods.
			reportFailure(ae);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(passed);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_AntiAliasedReference_testEllipses().run(new CheckHelperTestListener());
	}

}

/* EOF */
