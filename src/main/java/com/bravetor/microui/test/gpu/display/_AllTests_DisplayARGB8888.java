/*
 * Runs the drawDisplayImage test of DisplayARGB8888 under the ej.junit wrapper. The class-level
 * hooks call DisplayARGB8888.pre before the tests and post after them, and each hook is first
 * announced to the listener when one is set. The per-test hooks do nothing.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Test Suite class.
 *
 */
public class _AllTests_DisplayARGB8888 extends AbstractTestWrapper {

	/**
	 * Creates the test suite.
	 */
	public _AllTests_DisplayARGB8888() {
		super(DisplayARGB8888.class);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
if (testListener != null) {
testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.DisplayARGB8888.pre");
}
		DisplayARGB8888.pre();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void runAfterClassMethods() throws Exception {
if (testListener != null) {
testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.DisplayARGB8888.post");
}
		DisplayARGB8888.post();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void runTestMethods() {
		_run_drawDisplayImage();
	}

	private void _run_drawDisplayImage() {
		try {
			// testInitialize decides whether the test runs, and testFinalize in the finally block
			// closes it whatever the outcome.
			if (testInitialize("drawDisplayImage")) {
				DisplayARGB8888 test = (DisplayARGB8888)this.test;
				DisplayARGB8888.drawDisplayImage();
			}
		} catch (AssertionError e) {
			// Assertion errors are reported as failures, assumption violations as skips, and any
			// other throwable as an error.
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
	 * Standalone launcher for _AllTests_DisplayARGB8888.
	 *
	 * @param args
	 *            command-line arguments.
	 */
	public static void main(String[] args) {
		new _AllTests_DisplayARGB8888().run(new CheckHelperTestListener());
	}

}
