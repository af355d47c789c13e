/*
 * Runs DrawAntiAliasedRoundedRectangle.testRoundedBorder by itself. Class-level setup and teardown
 * run around it, and instance setUp and tearDown are provided as per-method hooks. Each hook is
 * announced to the listener when one exists. The result is sorted by exception type into failure,
 * skip or error, and main launches it with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_DrawAntiAliasedRoundedRectangle_testRoundedBorder extends AbstractTestWrapper {

	public _SingleTest_DrawAntiAliasedRoundedRectangle_testRoundedBorder() {
		super(DrawAntiAliasedRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if( testListener != null ) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedRoundedRectangle.setUpBeforeClass");
		}
		DrawAntiAliasedRoundedRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// A null listener is tolerated here; tearDownAfterClass runs whether or not the event is
		// reported.
		if( testListener != null ) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedRoundedRectangle.tearDownAfterClass");
		}
		DrawAntiAliasedRoundedRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if( testListener != null ) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DrawAntiAliasedRoundedRectangle) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		// The listener learns of "tearDown" before the instance method runs. The cast assumes the
		// test field holds the class given to the constructor.
		if( testListener != null ) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((DrawAntiAliasedRoundedRectangle) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testRoundedBorder();
	}

	private void _run_testRoundedBorder() {
		try {
			// testRoundedBorder is invoked only once testInitialize approves it. testFinalize in
			// the finally block closes every outcome, including a skipped call.
			if( testInitialize("testRoundedBorder") ) {
				((DrawAntiAliasedRoundedRectangle) test).testRoundedBorder();
			}
		} catch( AssertionError e ) {
			reportFailure(e);
			return;
		} catch( AssumptionViolatedException e ) {
			reportSkip(e.getMessage());
			return;
		} catch( Throwable t ) {
			// The Throwable catch comes last, so it only receives what the AssertionError and
			// AssumptionViolatedException handlers did not take; those are reported as errors.
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_DrawAntiAliasedRoundedRectangle_testRoundedBorder().run(new CheckHelperTestListener());
	}
}
