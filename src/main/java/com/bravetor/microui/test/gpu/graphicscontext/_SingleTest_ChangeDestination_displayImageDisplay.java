/*
 * Runs ChangeDestination.displayImageDisplay as a single test framed by ChangeDestination's static
 * setUpBeforeClass and tearDownAfterClass. No exception is expected: returning normally passes, an
 * AssertionError fails, a violated assumption skips, and any other throwable is an error.
 * testFinalize closes the run from a finally block.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 *
 * Wrapper for single test "displayImageDisplay" (class "ChangeDestination").
 */
public class _SingleTest_ChangeDestination_displayImageDisplay extends AbstractTestWrapper {

	/**
	 * Creates a new instance of class "_SingleTest_ChangeDestination_displayImageDisplay".
	 */
	public _SingleTest_ChangeDestination_displayImageDisplay() {
		super(ChangeDestination.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Only a non-null listener hears of the setup; setUpBeforeClass runs regardless.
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
		_run_displayImageDisplay();
	}

	private void _run_displayImageDisplay() {
		try {
			if (testInitialize("displayImageDisplay")) {
				// Shadows the inherited test field with a copy cast to ChangeDestination.
				ChangeDestination test = (ChangeDestination)this.test;
				test.displayImageDisplay();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			// Caught before Throwable so that a failed assumption counts as a skip.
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
		// Starts this one test standalone, with a CheckHelperTestListener receiving its events.
		new _SingleTest_ChangeDestination_displayImageDisplay().run(new CheckHelperTestListener());
	}
}
