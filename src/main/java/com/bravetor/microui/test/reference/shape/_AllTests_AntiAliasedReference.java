/*
 * Runs the AntiAliasedReference tests through AbstractTestWrapper, started from main with a
 * CheckHelperTestListener. Each class-level and per-test hook first reports the method name to the
 * listener, if one is set, and then calls the matching AntiAliasedReference method: static ones
 * directly, instance ones through the test object cast to AntiAliasedReference. runTestMethods
 * calls three runners in a fixed order. Each runner catches whatever its test throws, so a failing
 * test does not stop the next one.
 */
package com.bravetor.microui.test.reference.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_AntiAliasedReference extends AbstractTestWrapper {

	public _AllTests_AntiAliasedReference() {
		super(AntiAliasedReference.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// With no listener set, only the notification is skipped; the hook itself still runs.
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
		_run_testLines();
		_run_testEllipses();
		_run_testFullCircleArcs();
	}

	private void _run_testLines() {
		// Stays false unless the test body returns normally, so testFinalize also gets false when
		// testInitialize declines the test.
		boolean passed = false;
		try {
			if (testInitialize("testLines")) {
				((AntiAliasedReference) test).testLines();
				passed = true;
			}
		} catch (AssertionError ae) {
			// Failed assertions are reported apart from other throwables; this catch must come
			// before the Throwable one, because AssertionError is a subclass of Throwable.
			reportFailure(ae);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(passed);
		}
	}

	private void _run_testEllipses() {
		boolean passed = false;
		try {
			if (testInitialize("testEllipses")) {
				((AntiAliasedReference) test).testEllipses();
				passed = true;
			}
		} catch (AssertionError ae) {
			reportFailure(ae);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(passed);
		}
	}

	private void _run_testFullCircleArcs() {
		boolean passed = false;
		try {
			if (testInitialize("testFullCircleArcs")) {
				((AntiAliasedReference) test).testFullCircleArcs();
				passed = true;
			}
		} catch (AssertionError ae) {
			reportFailure(ae);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(passed);
		}
	}

	public static void main(String[] args) {
		new _AllTests_AntiAliasedReference().run(new CheckHelperTestListener());
	}

}

/* EOF */
