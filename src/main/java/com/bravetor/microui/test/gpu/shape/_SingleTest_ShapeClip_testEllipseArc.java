/*
 * Runs ShapeClip.testEllipseArc alone inside the wrapper. Static setup and teardown bracket the
 * run, and the instance setUp and tearDown serve as per-method hooks. Each result is reported as a
 * failure, a skip or an error, and main launches the run with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_ShapeClip_testEllipseArc extends AbstractTestWrapper {

	public _SingleTest_ShapeClip_testEllipseArc() {
		super(ShapeClip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if( testListener != null ) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.ShapeClip.setUpBeforeClass");
		}
		// The static setUpBeforeClass runs even when no listener was notified above.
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
		if( testListener != null ) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((ShapeClip) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		// The "tearDown" event goes to the listener only if one exists. The instance method is
		// called through a cast to ShapeClip.
		if( testListener != null ) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((ShapeClip) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testEllipseArc();
	}

	private void _run_testEllipseArc() {
		try {
			// testEllipseArc is called only when testInitialize accepts its name. An
			// AssertionError becomes a failure, an assumption violation a skip, and anything else
			// an error. testFinalize runs afterwards on all paths.
			if( testInitialize("testEllipseArc") ) {
				((ShapeClip) test).testEllipseArc();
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

	public static void main(String[] args) {
		new _SingleTest_ShapeClip_testEllipseArc().run(new CheckHelperTestListener());
	}
}
