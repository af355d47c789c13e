/*
 * Runs DrawAntiAliasedCircle.testEven as a standalone test. The static setUpBeforeClass and
 * tearDownAfterClass wrap the run. The instance setUp and tearDown are supplied as the wrapper's
 * per-method hooks, each announced to the listener first when one is present. The outcome is
 * classified by exception type, and main starts everything with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_DrawAntiAliasedCircle_testEven extends AbstractTestWrapper {

	public _SingleTest_DrawAntiAliasedCircle_testEven() {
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
		// The hook is reported under the short name "setUp", while class hooks use fully qualified
		// names. The test field is cast to DrawAntiAliasedCircle, the class that was handed to the
		// super constructor.
		if( testListener != null ) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DrawAntiAliasedCircle) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if( testListener != null ) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((DrawAntiAliasedCircle) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testEven();
	}

	private void _run_testEven() {
		try {
			// If testInitialize returns false, testEven is not invoked and nothing is reported
			// here. testFinalize still runs.
			if( testInitialize("testEven") ) {
				((DrawAntiAliasedCircle) test).testEven();
			}
		} catch( AssertionError e ) {
			reportFailure(e);
			return;
		} catch( AssumptionViolatedException e ) {
			reportSkip(e.getMessage());
			return;
		} catch( Throwable t ) {
			// Every other throwable, checked exceptions included, is reported as an error. The
			// finally block still calls testFinalize afterwards.
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_DrawAntiAliasedCircle_testEven().run(new CheckHelperTestListener());
	}
}
