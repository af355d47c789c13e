/*
 * Runs DrawAntiAliasedRoundedRectangle.testIndicator as a single test. The static class setup and
 * teardown bracket the run, and the instance setUp and tearDown are the per-method hooks. A thrown
 * AssertionError is reported as a failure, an AssumptionViolatedException as a skip, and any other
 * throwable as an error. main is the entry point and passes a CheckHelperTestListener to run.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_DrawAntiAliasedRoundedRectangle_testIndicator extends AbstractTestWrapper {

	public _SingleTest_DrawAntiAliasedRoundedRectangle_testIndicator() {
		super(DrawAntiAliasedRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The class hook is reported under its fully qualified method name, and only when a
		// listener is set. setUpBeforeClass is called in all cases.
		if( testListener != null ) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedRoundedRectangle.setUpBeforeClass");
		}
		DrawAntiAliasedRoundedRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if( testListener != null ) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedRoundedRectangle.tearDownAfterClass");
		}
		DrawAntiAliasedRoundedRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// The per-method hook is named just "setUp" to the listener. The instance call relies on
		// the test field being a DrawAntiAliasedRoundedRectangle.
		if( testListener != null ) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DrawAntiAliasedRoundedRectangle) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if( testListener != null ) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((DrawAntiAliasedRoundedRectangle) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testIndicator();
	}

	private void _run_testIndicator() {
		try {
			// The test method runs only when testInitialize accepts its name; a false result skips
			// the call quietly.
			if( testInitialize("testIndicator") ) {
				((DrawAntiAliasedRoundedRectangle) test).testIndicator();
			}
		} catch( AssertionError e ) {
			reportFailure(e);
			return;
		} catch( AssumptionViolatedException e ) {
			// The skip carries the assumption's message, and the return still passes through the
			// finally block.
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
	 * Building a new wrapper here lets this single test run as a program, with a
	 * CheckHelperTestListener collecting its events.
	 */
	public static void main(String[] args) {
		new _SingleTest_DrawAntiAliasedRoundedRectangle_testIndicator().run(new CheckHelperTestListener());
	}
}
