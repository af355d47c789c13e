/*
 * Runs ShapeClip.testEllipse on its own. It calls the static class hooks before and after, exposes
 * the instance setUp and tearDown as per-method hooks, and maps what the test throws to a failure,
 * a skip or an error. main runs it with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_ShapeClip_testEllipse extends AbstractTestWrapper {

	public _SingleTest_ShapeClip_testEllipse() {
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
		// The listener call is guarded against null. setUp then runs on the test instance, which
		// must be a ShapeClip for the cast to succeed.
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
		_run_testEllipse();
	}

	private void _run_testEllipse() {
		try {
			// The body runs only if testInitialize returns true for "testEllipse". Whatever
			// happens, the finally block calls testFinalize before the method ends.
			if( testInitialize("testEllipse") ) {
				((ShapeClip) test).testEllipse();
			}
		} catch( AssertionError e ) {
			reportFailure(e);
			return;
		} catch( AssumptionViolatedException e ) {
			reportSkip(e.getMessage());
			return;
		} catch( Throwable t ) {
			// This last handler catches any throwable the two earlier handlers did not take and
			// reports it as an error.
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_ShapeClip_testEllipse().run(new CheckHelperTestListener());
	}
}
