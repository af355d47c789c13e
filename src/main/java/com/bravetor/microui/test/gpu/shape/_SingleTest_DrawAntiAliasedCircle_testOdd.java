/*
 * Runs DrawAntiAliasedCircle.testOdd alone. Class-level hooks surround the run, instance setUp and
 * tearDown serve as per-method hooks, and the test's outcome is mapped to failure, skip or error.
 * main starts the run with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_DrawAntiAliasedCircle_testOdd extends AbstractTestWrapper {

	public _SingleTest_DrawAntiAliasedCircle_testOdd() {
		super(DrawAntiAliasedCircle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if( testListener != null ) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedCircle.setUpBeforeClass");
		}
		DrawAntiAliasedCircle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if( testListener != null ) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedCircle.tearDownAfterClass");
		}
		DrawAntiAliasedCircle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// The listener is notified under the short name "setUp", and only if it is non-null. setUp
		// is then called on the test instance cast to DrawAntiAliasedCircle.
		if( testListener != null ) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DrawAntiAliasedCircle) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		// tearDown is announced the same way and is called even when no listener is attached.
		if( testListener != null ) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((DrawAntiAliasedCircle) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testOdd();
	}

	private void _run_testOdd() {
		try {
			// testOdd runs only if testInitialize approves "testOdd". Exceptions are caught from
			// the most specific kind to the most general, so an AssertionError is a failure, an
			// assumption violation is a skip, and anything else is an error. testFinalize follows
			// in every case.
			if( testInitialize("testOdd") ) {
				((DrawAntiAliasedCircle) test).testOdd();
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
		new _SingleTest_DrawAntiAliasedCircle_testOdd().run(new CheckHelperTestListener());
	}
}
