/*
 * Runs ChangeDestination.closeImageOpenBigger32 as a single test framed by ChangeDestination's
 * static setUpBeforeClass and tearDownAfterClass. No exception is expected: a normal return
 * passes, an AssertionError is a failure, a violated assumption is a skip, and anything else is an
 * error. testFinalize ends the run from a finally block.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 *
 * Wrapper for single test "closeImageOpenBigger32" (class "ChangeDestination").
 */
public class _SingleTest_ChangeDestination_closeImageOpenBigger32 extends AbstractTestWrapper {

	/**
	 * Creates a new instance of class "_SingleTest_ChangeDestination_closeImageOpenBigger32".
	 */
	public _SingleTest_ChangeDestination_closeImageOpenBigger32() {
		super(ChangeDestination.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// The listener call is guarded for null, but setUpBeforeClass below runs whether or
			// not a listener is present.
			testListener.testBeforeClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.graphicscontext.ChangeDestination.setUpBeforeClass");
		}
		ChangeDestination.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName,
					"com.bravetor.microui.test.gpu.graphicscontext.ChangeDestination.tearDownAfterClass");
		}
		ChangeDestination.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_closeImageOpenBigger32();
	}

	private void _run_closeImageOpenBigger32() {
		try {
			if (testInitialize("closeImageOpenBigger32")) {
				// Shadows the inherited test field with a copy already cast to ChangeDestination.
				ChangeDestination test = (ChangeDestination)this.test;
				test.closeImageOpenBigger32();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Any throwable that is neither an assertion failure nor an assumption violation ends
			// here as an error.
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Executes tests in this class, class constructors and @BeforeClass/@AfterClass methods as SINGLE test.
	 *
	 * @param args
	 *            ignored.
	 */
	public static void main(String[] args) {
		new _SingleTest_ChangeDestination_closeImageOpenBigger32().run(new CheckHelperTestListener());
	}
}
