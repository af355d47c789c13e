/*
 * Runs ShapeClip.testCircleArc as an isolated test. The class hooks wrap it, and instance setUp
 * and tearDown act as per-method hooks, each reported to the listener when one is attached. The
 * outcome becomes a failure, a skip or an error, and main starts the run with a
 * CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_ShapeClip_testCircleArc extends AbstractTestWrapper {

	public _SingleTest_ShapeClip_testCircleArc() {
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
		// The fully qualified hook name goes to the listener only when it exists;
		// tearDownAfterClass is always invoked here.
		if( testListener != null ) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.ShapeClip.tearDownAfterClass");
		}
		ShapeClip.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if( testListener != null ) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((ShapeClip) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		// tearDown is announced under its short name, then called on the instance cast to
		// ShapeClip.
		if( testListener != null ) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((ShapeClip) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testCircleArc();
	}

	private void _run_testCircleArc() {
		try {
			// When testInitialize declines "testCircleArc", the body is not run, and testFinalize
			// still executes from the finally block.
			if( testInitialize("testCircleArc") ) {
				((ShapeClip) test).testCircleArc();
			}
		} catch( AssertionError e ) {
			reportFailure(e);
			return;
		} catch( AssumptionViolatedException e ) {
			// An AssumptionViolatedException is caught before Throwable so that it becomes a skip
			// rather than an error.
			reportSkip(e.getMessage());
			return;
		} catch( Throwable t ) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_ShapeClip_testCircleArc().run(new CheckHelperTestListener());
	}
}
