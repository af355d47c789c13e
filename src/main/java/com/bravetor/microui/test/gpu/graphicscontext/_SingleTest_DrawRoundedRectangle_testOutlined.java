/*
 * Runs the single DrawRoundedRectangle test for an outlined shape, placing it inside the base
 * wrapper's class-level and per-test hooks. The static setUpBeforeClass and tearDownAfterClass
 * methods bracket the class. The instance setUp runs before the test. The result of the test call
 * is classified by its throwable type into a failure, a skip or an error.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Test wrapper for test "testOutlined" of type DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlined extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlined() {
		// The same class object decides which static fixture methods and which instance methods
		// the hooks reach.
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawRoundedRectangle.setUpBeforeClass");
		}
		DrawRoundedRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawRoundedRectangle.tearDownAfterClass");
		}
		DrawRoundedRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) {
			// Notification precedes setUp, so the listener sees the hook even if setUp then
			// throws.
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((DrawRoundedRectangle)this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOutlined();
	}

	/**
	 * Launch {@code testOutlined()} test method.
	 */
	private void _run_testOutlined() {
		try {
			// testFinalize in the finally block runs whether the test was skipped by
			// testInitialize, passed or threw.
			if (testInitialize("testOutlined")) {
				((DrawRoundedRectangle)this.test).testOutlined();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Test executable.
	 * 
	 * @param args
	 *            Unused.
	 */
	public static void main(String[] args) {
		// Entry point that runs only this test, reporting through a CheckHelperTestListener.
		new _SingleTest_DrawRoundedRectangle_testOutlined().run(new CheckHelperTestListener());
	}

}
