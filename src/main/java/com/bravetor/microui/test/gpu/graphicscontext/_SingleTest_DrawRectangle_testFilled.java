/*
 * Runs the single testFilled test of DrawRectangle through the AbstractTestWrapper lifecycle.
 * Class hooks call DrawRectangle's static setUpBeforeClass and tearDownAfterClass, and before the
 * test the instance held in test gets setUp; each of these calls is announced to the listener
 * first if one is set. The test runs on that same instance, and its outcome is reported as a
 * failure, skip or error before testFinalize.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_DrawRectangle_testFilled extends AbstractTestWrapper {

	public _SingleTest_DrawRectangle_testFilled() {
		super(DrawRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawRectangle.setUpBeforeClass");
		}
		DrawRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawRectangle.tearDownAfterClass");
		}
		DrawRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// Unlike the class hooks, this notice uses the bare method name "setUp", and setUp is then
		// called on the instance cast from test.
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DrawRectangle)test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		_run_testFilled();
	}

	private void _run_testFilled() {
		try {
			if( testInitialize("testFilled")) {
				((DrawRectangle)test).testFilled();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	/**
	 * The main method to trigger the test.
	 * 
	 * @param args program arguments
	 */
	public static void main(String[] args) {
		new _SingleTest_DrawRectangle_testFilled().run(new CheckHelperTestListener());
	}

}
