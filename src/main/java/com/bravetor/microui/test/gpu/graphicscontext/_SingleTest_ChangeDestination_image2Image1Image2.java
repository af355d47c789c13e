/*
 * Runs only the image2Image1Image2 test of ChangeDestination through the AbstractTestWrapper
 * lifecycle. Before and after the class, the listener, if present, is notified and
 * ChangeDestination's static setUpBeforeClass or tearDownAfterClass is called, and no per-test
 * setup runs. Whatever the test throws is mapped to a failure, skip or error report before
 * testFinalize.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_ChangeDestination_image2Image1Image2 extends AbstractTestWrapper {

	public _SingleTest_ChangeDestination_image2Image1Image2() {
		super(ChangeDestination.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.ChangeDestination.setUpBeforeClass");
		}
		ChangeDestination.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.ChangeDestination.tearDownAfterClass");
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
		_run_image2Image1Image2();
	}

	private void _run_image2Image1Image2() {
		try {
			// When testInitialize returns false the static test is not called and nothing is
			// reported, but testFinalize still runs.
			if( testInitialize("image2Image1Image2")) {
				ChangeDestination test = (ChangeDestination) this.test;
				ChangeDestination.image2Image1Image2();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			// An AssumptionViolatedException counts as a skip, not an error, so it must be caught
			// before the Throwable clause; only its message is passed on.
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
		new _SingleTest_ChangeDestination_image2Image1Image2().run(new CheckHelperTestListener());
	}

}
