/*
 * Runs only EllipseReference's testCircleArcs under the AbstractTestWrapper lifecycle. Its static
 * setUpBeforeClass and tearDownAfterClass and its per-test setUp and tearDown surround the single
 * test, each preceded by a testListener notice when a listener exists.
 */
package com.bravetor.microui.test.gpu.reference.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_EllipseReference_testCircleArcs extends AbstractTestWrapper {

	public _SingleTest_EllipseReference_testCircleArcs() {
		// Every cast of test to EllipseReference in this wrapper depends on this class.
		super(EllipseReference.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.shape.EllipseReference.setUpBeforeClass");
		}
		com.bravetor.microui.test.gpu.reference.shape.EllipseReference.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.shape.EllipseReference.tearDownAfterClass");
		}
		// Called even when no listener is set; only the notice above depends on the listener.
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
		// The other five EllipseReference tests are not run by this wrapper.
		_run_testCircleArcs();

	}

	private void _run_testCircleArcs() {
		try {
			// When testInitialize returns false the body is skipped, but testFinalize still runs.
			if (testInitialize("testCircleArcs")) {
				((com.bravetor.microui.test.gpu.reference.shape.EllipseReference)test).testCircleArcs();
			}
		} catch (AssertionError e) {
			// Assertion failures are reported apart from other throwables, which reach reportError
			// instead.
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
		new _SingleTest_EllipseReference_testCircleArcs().run(new CheckHelperTestListener());
	}

}
