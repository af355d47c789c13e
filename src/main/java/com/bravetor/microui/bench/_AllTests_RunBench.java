/*
 * Adapts the static RunBench benchmark methods to the test wrapper: class-level setup and teardown
 * hooks, then benchDisplay, benchImageHeap and benchDecoders in that order, each isolated so a
 * failure in one is reported without stopping the others.
 */
package com.bravetor.microui.bench;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * List of the test suite methods.
 */
public class _AllTests_RunBench extends AbstractTestWrapper {

	/**
	 * Creates a new test suite for class {@code RunBench}.
	 */
	public _AllTests_RunBench() {
		super(RunBench.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional; with none attached the setup hook still runs and only the
		// notification is skipped.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.bench.RunBench.setUpBeforeClass");
		}
		RunBench.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.bench.RunBench.tearDownAfterClass");
		}
		RunBench.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// Nothing to run before each test.
	}

	@Override
	protected void runAfterMethods() throws Exception {
		// Nothing to run after each test.
	}

	@Override
	protected void runTestMethods() {
		this._run_benchDisplay();
		this._run_benchImageHeap();
		this._run_benchDecoders();
	}

	/**
	 * Runs method {@code benchDisplay}.
	 */
	private void _run_benchDisplay() {
		try {
			// When testInitialize returns false the bench body is skipped, yet the finally block
			// still calls testFinalize, so every initialize is paired with a finalize.
			if (testInitialize("benchDisplay")) {
				RunBench test = (RunBench) this.test;
				RunBench.benchDisplay();
			}
		} catch (AssertionError e) {
			// Assertion failures, assumption violations and any other throwable map to failure,
			// skip and error reports respectively; Throwable is caught last because Java requires
			// the narrower catches to precede it.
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
	 * Runs method {@code benchImageHeap}.
	 */
	private void _run_benchImageHeap() {
		try {
			if (testInitialize("benchImageHeap")) {
				RunBench test = (RunBench) this.test;
				RunBench.benchImageHeap();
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
	 * Runs method {@code benchDecoders}.
	 */
	private void _run_benchDecoders() {
		try {
			if (testInitialize("benchDecoders")) {
				RunBench test = (RunBench) this.test;
				RunBench.benchDecoders();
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
	 * Runs this test suite.
	 * 
	 * @param args command line arguments
	 */
	public static void main(String[] args) {
		// Standalone entry that runs only this suite with the check-helper listener, without the
		// MicroUI.start call that AllTestClasses adds.
		new _AllTests_RunBench().run(new CheckHelperTestListener());
	}
}
