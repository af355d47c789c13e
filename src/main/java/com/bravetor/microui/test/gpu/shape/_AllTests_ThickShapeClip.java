/*
 * Runs the ThickShapeClip tests under the AbstractTestWrapper hooks, in the order testLine,
 * testCircle, testCircleArc, testEllipse. Static setUpBeforeClass and tearDownAfterClass bracket
 * the whole run, and instance setUp and tearDown bracket each test. Each of these is announced to
 * the listener first when one is set. Each test's wrapper gates it on testInitialize, maps its
 * outcome to a report, and finishes with testFinalize.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_ThickShapeClip extends AbstractTestWrapper {

	public _AllTests_ThickShapeClip() {
		super(ThickShapeClip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.ThickShapeClip.setUpBeforeClass");
		}
		// Any exception from setUpBeforeClass propagates; nothing in this class catches it.
		ThickShapeClip.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.ThickShapeClip.tearDownAfterClass");
		}
		ThickShapeClip.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if(testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((ThickShapeClip) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((ThickShapeClip) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		// Four tests run in fixed order, and a new test method runs only once a wrapper for it is
		// called here.
		_run_testLine();
		_run_testCircle();
		_run_testCircleArc();
		_run_testEllipse();
	}

	private void _run_testLine() {
		try {
			// A false result from testInitialize skips the call but still reaches testFinalize.
			if (testInitialize("testLine")) {
				((ThickShapeClip) test).testLine();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testCircle() {
		try {
			if (testInitialize("testCircle")) {
				((ThickShapeClip) test).testCircle();
			}
		} catch (AssertionError e) {
			// reportFailure receives the whole AssertionError, whereas reportSkip gets only a
			// message.
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testCircleArc() {
		try {
			if (testInitialize("testCircleArc")) {
				((ThickShapeClip) test).testCircleArc();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testEllipse() {
		try {
			if (testInitialize("testEllipse")) {
				((ThickShapeClip) test).testEllipse();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	@SuppressWarnings("nls")
	public static void main(String[] args) {
		// Runs this suite on its own with a CheckHelperTestListener.
		new _AllTests_ThickShapeClip().run(new CheckHelperTestListener());
	}

}
