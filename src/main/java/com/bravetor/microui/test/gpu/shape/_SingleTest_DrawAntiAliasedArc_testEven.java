/*
 * Runs only DrawAntiAliasedArc.testEven inside the test wrapper, with the class-level setup and
 * teardown hooks around it, and reports the result as a failure, a skip or an error depending on
 * what it throws. main starts the run with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_DrawAntiAliasedArc_testEven extends AbstractTestWrapper {

	public _SingleTest_DrawAntiAliasedArc_testEven() {
		super(DrawAntiAliasedArc.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional, so it is told about the hook only when one is set;
		// setUpBeforeClass runs either way.
		if( testListener != null ) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedArc.setUpBeforeClass");
		}
		DrawAntiAliasedArc.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if( testListener != null ) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedArc.tearDownAfterClass");
		}
		DrawAntiAliasedArc.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testEven();
	}

	private void _run_testEven() {
		try {
			// The test body runs only when testInitialize accepts the name. The finally block
			// calls testFinalize on every path, including the early returns from the catch blocks.
			if( testInitialize("testEven") ) {
				((DrawAntiAliasedArc) test).testEven();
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
		new _SingleTest_DrawAntiAliasedArc_testEven().run(new CheckHelperTestListener());
	}
}
