/*
 * Runs ChangeDestination.closeImageOpenSmaller1 alone, inside ChangeDestination's static class
 * setup and teardown. A normal return is a pass. Assertion failures become failures, assumption
 * violations become skips, and other throwables become errors, with testFinalize in the finally
 * block closing the run.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 *
 * Wrapper for single test "closeImageOpenSmaller1" (class "ChangeDestination").
 */
public class _SingleTest_ChangeDestination_closeImageOpenSmaller1 extends AbstractTestWrapper {

	/**
	 * Creates a new instance of class "_SingleTest_ChangeDestination_closeImageOpenSmaller1".
	 */
	public _SingleTest_ChangeDestination_closeImageOpenSmaller1() {
		super(ChangeDestination.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Only a non-null listener is told about the setup; setUpBeforeClass is called regardless.
		if (testListener != null) {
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
		_run_closeImageOpenSmaller1();
	}

	private void _run_closeImageOpenSmaller1() {
		try {
			// When testInitialize returns false the method is skipped, yet testFinalize still
			// runs.
			if (testInitialize("closeImageOpenSmaller1")) {
				ChangeDestination test = (ChangeDestination)this.test;
				test.closeImageOpenSmaller1();
			}
		} catch (AssertionError e) {
			// An AssertionError from the test body is reported as a failure, kept apart from the
			// other throwables that are reported as errors below.
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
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
		new _SingleTest_ChangeDestination_closeImageOpenSmaller1().run(new CheckHelperTestListener());
	}
}
