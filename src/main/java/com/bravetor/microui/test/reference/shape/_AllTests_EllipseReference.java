/*
 * Runs the six EllipseReference tests through AbstractTestWrapper, started from main with a
 * CheckHelperTestListener. The class-level hooks call the static setUpBeforeClass and
 * tearDownAfterClass. The per-test hooks call setUp and tearDown on the test object cast to
 * EllipseReference. Every hook tells the listener, when one is set, before it makes its call.
 * runTestMethods runs the tests one after another, and each _run_ method turns its test's outcome
 * into a report instead of letting an exception propagate.
 */
package com.bravetor.microui.test.reference.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_EllipseReference extends AbstractTestWrapper {

	public _AllTests_EllipseReference() {
		// Hands the test class to the base wrapper; the casts below throw a ClassCastException if
		// test holds anything other than an EllipseReference.
		super(EllipseReference.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// Class-level hooks are reported under their fully qualified method name, while
			// per-test hooks are reported under the bare name.
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.shape.EllipseReference.setUpBeforeClass");
		}
		EllipseReference.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.shape.EllipseReference.tearDownAfterClass");
		}
		EllipseReference.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((EllipseReference) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((EllipseReference) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		// These six calls fix the order in which the tests run.
		_run_testCircles();
		_run_testEllipses1();
		_run_testEllipses2();
		_run_testCircleArcs();
		_run_testEllipseArcs();
		_run_testFilledArcs();
	}

	private void _run_testCircles() {
		boolean passed = false;
		// passed is set only after the body returns normally, so a skipped test (testInitialize
		// returned false) and a throwing one both reach testFinalize with false.
		try {
			if (testInitialize("testCircles")) {
				((EllipseReference) test).testCircles();
				passed = true;
			}
		} catch (AssertionError ae) {
			// Assertion failures go to reportFailure and every other throwable to reportError; the
			// narrower catch has to come first or the code would not compile.
			reportFailure(ae);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(passed);
		}
	}

	private void _run_testEllipses1() {
		boolean passed = false;
		try {
			if (testInitialize("testEllipses1")) {
				((EllipseReference) test).testEllipses1();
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

	private void _run_testEllipses2() {
		boolean passed = false;
		try {
			if (testInitialize("testEllipses2")) {
				((EllipseReference) test).testEllipses2();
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

	private void _run_testCircleArcs() {
		boolean passed = false;
		try {
			if (testInitialize("testCircleArcs")) {
				((EllipseReference) test).testCircleArcs();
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

	private void _run_testEllipseArcs() {
		boolean passed = false;
		try {
			if (testInitialize("testEllipseArcs")) {
				((EllipseReference) test).testEllipseArcs();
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

	private void _run_testFilledArcs() {
		boolean passed = false;
		try {
			if (testInitialize("testFilledArcs")) {
				((EllipseReference) test).testFilledArcs();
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
		new _AllTests_EllipseReference().run(new CheckHelperTestListener());
	}

}

/* EOF */
