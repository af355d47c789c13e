/*
 * Runs ShapeClip.testCircle alone within the wrapper. The static setUpBeforeClass and
 * tearDownAfterClass surround the run, and the instance setUp and tearDown form the per-method
 * hooks. Failures, skips and errors are told apart by exception type, and main starts the run with
 * a CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_ShapeClip_testCircle extends AbstractTestWrapper {

	public _SingleTest_ShapeClip_testCircle() {
		super(ShapeClip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if( testListener != null ) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.ShapeClip.setUpBeforeClass");
		}
		ShapeClip.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if( testListener != null ) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.ShapeClip.tearDownAfterClass");
		}
		ShapeClip.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// The listener hears about "setUp" only if it is non-null. The call itself goes through
		// the test field cast to ShapeClip.
		if( testListener != null ) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((ShapeClip) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if( testListener != null ) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((ShapeClip) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testCircle();
	}

	private void _run_testCircle() {
		try {
			// The catch blocks map an AssertionError to a failure, an assumption violation to a
			// skipped test with its message, and any other throwable to an error. testFinalize
			// runs after each of these and after success.
			if( testInitialize("testCircle") ) {
				((ShapeClip) test).testCircle();
			}
		} catch( AssertionError e ) {
			reportFailure(e);
			return;
		} catch( AssumptionViolatedException e ) {
			reportSkip(e.getMessage());
			return;
		} catch( Throwable t ) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	/**
	 * Serves as the entry point for running this one clip test directly.
	 */
	public static void main(String[] args) {
		new _SingleTest_ShapeClip_testCircle().run(new CheckHelperTestListener());
	}
}
