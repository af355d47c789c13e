/*
 * Runs the single DrawRoundedRectangle test for an outlined shape drawn under a clip. Static
 * fixture methods run from the class hooks, and the instance setUp runs before the test.
 * Throwables from the test body are sorted into failure, skip or error reports, and testFinalize
 * always closes the run.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Test wrapper for test "testOutlinedClip" of type DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlinedClip extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlinedClip() {
		// This class is the one every hook below uses; this.test must be an instance of it for the
		// casts to succeed.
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
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((DrawRoundedRectangle)this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOutlinedClip();
	}

	/**
	 * Launch {@code testOutlinedClip()} test method.
	 */
	private void _run_testOutlinedClip() {
		try {
			if (testInitialize("testOutlinedClip")) {
				// The cast throws ClassCastException if this.test is not a DrawRoundedRectangle,
				// and that exception would then be reported as an error.
				DrawRoundedRectangle test = (DrawRoundedRectangle)this.test;
				test.testOutlinedClip();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// The skip report keeps only the exception message, so the violated assumption's stack
			// trace is not passed on.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Runs after every outcome, including a false result from testInitialize.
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
		new _SingleTest_DrawRoundedRectangle_testOutlinedClip().run(new CheckHelperTestListener());
	}

}
