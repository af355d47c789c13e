/*
 * Runs six EllipseReference tests in a fixed order: testCircles, testEllipses1, testEllipses2,
 * testCircleArcs, testEllipseArcs and testFilledArcs. The wrapper's class-level hooks call
 * EllipseReference's static setUpBeforeClass and tearDownAfterClass. Its method-level hooks call
 * setUp and tearDown on the test instance, each preceded by a testListener notice when a listener
 * is present. Each test sits in its own try block, which sorts the outcome into failure, skip or
 * error and always calls testFinalize.
 */
package com.bravetor.microui.test.gpu.reference.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_EllipseReference extends AbstractTestWrapper {

	public _AllTests_EllipseReference() {
		// The class passed here must be EllipseReference, since every method below casts test to
		// it.
		super(EllipseReference.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// Skipped when testListener is null; the static setup below runs either way.
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.shape.EllipseReference.setUpBeforeClass");
		}
		com.bravetor.microui.test.gpu.reference.shape.EllipseReference.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.shape.EllipseReference.tearDownAfterClass");
		}
		com.bravetor.microui.test.gpu.reference.shape.EllipseReference.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((com.bravetor.microui.test.gpu.reference.shape.EllipseReference)test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((com.bravetor.microui.test.gpu.reference.shape.EllipseReference)test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		// The calls run one after another regardless of outcome; for example, if testCircles
		// throws an AssertionError it goes to reportFailure, testFinalize runs, and testEllipses1
		// still starts next.
		_run_testCircles();
		_run_testEllipses1();
		_run_testEllipses2();
		_run_testCircleArcs();
		_run_testEllipseArcs();
		_run_testFilledArcs();

	}

	private void _run_testCircles() {
		try {
			// Only a true result from testInitialize runs the test body.
			if (testInitialize("testCircles")) {
				((com.bravetor.microui.test.gpu.reference.shape.EllipseReference)test).testCircles();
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

	private void _run_testEllipses1() {
		try {
			if (testInitialize("testEllipses1")) {
				((com.bravetor.microui.test.gpu.reference.shape.EllipseReference)test).testEllipses1();
			}
		} catch (AssertionError e) {
			// Assertion failures are kept apart from other throwables so they reach reportFailure
			// rather than reportError.
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Catches anything else, including Errors other than AssertionError, so no throwable
			// escapes to stop the remaining tests.
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testEllipses2() {
		try {
			if (testInitialize("testEllipses2")) {
				((com.bravetor.microui.test.gpu.reference.shape.EllipseReference)test).testEllipses2();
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

	private void _run_testCircleArcs() {
		try {
			if (testInitialize("testCircleArcs")) {
				((com.bravetor.microui.test.gpu.reference.shape.EllipseReference)test).testCircleArcs();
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

	private void _run_testEllipseArcs() {
		try {
			if (testInitialize("testEllipseArcs")) {
				((com.bravetor.microui.test.gpu.reference.shape.EllipseReference)test).testEllipseArcs();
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

	private void _run_testFilledArcs() {
		try {
			if (testInitialize("testFilledArcs")) {
				((com.bravetor.microui.test.gpu.reference.shape.EllipseReference)test).testFilledArcs();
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
		// Entry point for running this suite on its own, with a new CheckHelperTestListener handed
		// to run.
		new _AllTests_EllipseReference().run(new CheckHelperTestListener());
	}

}
