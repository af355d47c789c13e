package com.bravetor.microui.bench;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * List of the tests of the method {@code benchDecoders} of {@code RunBench}.
 */
public class _SingleTest_RunBench_benchDecoders extends AbstractTestWrapper {

	/**
	 * Creates a new test suite for class {@code RunBench}.
	 */
	public _SingleTest_RunBench_benchDecoders() {
		// Same class as _AllTests_RunBench, but only benchDecoders runs between the class set-up
		// and tear-down.
		super(RunBench.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Reporting is skipped when no listener is set, but the set-up itself always runs.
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
		this._run_benchDecoders();
	}

	/**
	 * Runs method {@code benchDecoders}.
	 */
	private void _run_benchDecoders() {
		// Assertion failures, violated assumptions and other throwables are reported as failure,
		// skip and error. testFinalize always closes the test.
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
		// Runs this one benchmark alone. MicroUI.start() is not called on this path.
		new _SingleTest_RunBench_benchDecoders().run(new CheckHelperTestListener());
	}
}
