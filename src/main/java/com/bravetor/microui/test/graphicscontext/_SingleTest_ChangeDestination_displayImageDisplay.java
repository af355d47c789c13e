/*
 * Runs ChangeDestination.displayImageDisplay as one test, with the class's static setUpBeforeClass
 * before it and tearDownAfterClass after it. When a listener is present, each step is announced to
 * it first. The per-test hooks are empty. A clean return from the static test method passes. An
 * AssertionError is reported as a failure and any other Throwable as an error, and testFinalize is
 * called on every path.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test wrapper of test {@link com.bravetor.microui.test.graphicscontext.ChangeDestination#displayImageDisplay()}.
 */
public class _SingleTest_ChangeDestination_displayImageDisplay extends AbstractTestWrapper {

	/**
	 * Creates a new test wrapper.
	 */
	public _SingleTest_ChangeDestination_displayImageDisplay() {
		super(ChangeDestination.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener!=null) {
			// The listener is told before the call, so it still sees the step if setUpBeforeClass
			// throws.
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.ChangeDestination.setUpBeforeClass");
		}
		ChangeDestination.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener!=null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.ChangeDestination.tearDownAfterClass");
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
		boolean ok = false;
		try
		{
			if (testInitialize("displayImageDisplay")) {	
				ChangeDestination test = (ChangeDestination)this.test;
				// This static test method runs only after testInitialize accepts the name; a false
				// result skips it and finalizes with ok false.
				ChangeDestination.displayImageDisplay();
				
				// Reached only on normal completion, since any throw jumps to a catch clause.
				ok = true;
			}
		} catch (AssertionError ae) {
			reportFailure(ae);
			return;
		} catch (Throwable t) {
			// Every non-AssertionError Throwable ends here and is reported as an error.
			reportError(t);
			return;
		} finally {
			// The finally block runs even after the returns above, so each run is finalized with
			// the current ok flag.
			testFinalize(ok);
		}
	}

	/**
	 * Main method for {@link com.bravetor.microui.test.graphicscontext._SingleTest_ChangeDestination_displayImageDisplay} test wrapper.
	 * @param args Unused.
	 */
	public static void main(String[] args) {
		_SingleTest_ChangeDestination_displayImageDisplay main = new _SingleTest_ChangeDestination_displayImageDisplay();
		main.run(new CheckHelperTestListener());
	}		
}
