/*
 * Runs only EllipseReference's testCircles inside the AbstractTestWrapper lifecycle, so its static
 * class fixtures and per-test setUp and tearDown still frame the test. Each is announced to
 * testListener first when one is set.
 */
package com.bravetor.microui.test.gpu.reference.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_EllipseReference_testCircles extends AbstractTestWrapper {

	public _SingleTest_EllipseReference_testCircles() {
		// The casts of test to EllipseReference below rely on this class.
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
		com.bravetor.microui.test.gpu.reference.shape.EllipseReference.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			// Passes the bare name "setUp", unlike the fully qualified names used by the
			// class-level notices.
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
		// Only testCircles runs; the remaining EllipseReference tests are not called by this
		// wrapper.
		_run_testCircles();

	}

	private void _run_testCircles() {
		try {
			// A false result from testInitialize leaves the test uncalled, while testFinalize in
			// finally runs regardless.
			if (testInitialize("testCircles")) {
				((com.bravetor.microui.test.gpu.reference.shape.EllipseReference)test).testCircles();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// Turns an unmet assumption into a skip carrying its message rather than an error.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(final String[] args) {
		new _SingleTest_EllipseReference_testCircles().run(new CheckHelperTestListener());
	}

}
