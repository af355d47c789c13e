/*
 * Runs ShapeClip.testFillCircle as a single test. The static class hooks surround the run, and the
 * instance setUp and tearDown are the per-method hooks, each reported to the listener first when
 * one is present. The outcome is classified by exception type, and main runs everything with a
 * CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_ShapeClip_testFillCircle extends AbstractTestWrapper {

	public _SingleTest_ShapeClip_testFillCircle() {
		super(ShapeClip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// This check keeps a missing listener from stopping the run; only the notification depends
		// on it.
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
		_run_testFillCircle();
	}

	private void _run_testFillCircle() {
		try {
			// If testInitialize refuses "testFillCircle", no report is made here. A thrown
			// exception is reported once by its matching handler, and testFinalize follows in the
			// finally block.
			if( testInitialize("testFillCircle") ) {
				((ShapeClip) test).testFillCircle();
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
	 * Lets this one fill-circle test run directly as a program, with a CheckHelperTestListener
	 * receiving its events.
	 */
	public static void main(String[] args) {
		new _SingleTest_ShapeClip_testFillCircle().run(new CheckHelperTestListener());
	}
}
