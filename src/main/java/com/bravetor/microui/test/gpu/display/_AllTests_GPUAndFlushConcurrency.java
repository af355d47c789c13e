/*
 * Runs the GPUAndFlushConcurrency tests through the ej.junit wrapper. The class hooks call the
 * static pre and post methods, and runTestMethods calls five runners in a fixed order. Each test
 * method here is static and is called on the class itself, after the inherited test instance has
 * been cast. Each runner reports an assertion as a failure, an assumption violation as a skip and
 * any other throwable as an error, and always ends with testFinalize.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_GPUAndFlushConcurrency extends AbstractTestWrapper {

	/**
	 * Constructor
	 */
	public _AllTests_GPUAndFlushConcurrency() {
		super(GPUAndFlushConcurrency.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The class setup is named pre, and the listener label names it in full; the label and the
		// call must stay in step if the method is renamed.
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.GPUAndFlushConcurrency.pre");
		GPUAndFlushConcurrency.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.GPUAndFlushConcurrency.post");
		GPUAndFlushConcurrency.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {

	}

	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		// Five tests run in this order with no per-test setup or teardown between them, so each
		// starts from the state the previous one left.
		_run_testFillRect();
		_run_testDrawLine();
		_run_testThickLine();
		_run_testThickFadedLine();
		_run_testDrawImage();
	}

	private void _run_testFillRect() {
		try {
			if (testInitialize("testFillRect")) {
				// The cast is evaluated before the static call, so a test instance of another type
				// raises ClassCastException, which the Throwable clause then reports as an error.
				GPUAndFlushConcurrency test = (GPUAndFlushConcurrency) this.test;
				GPUAndFlushConcurrency.testFillRect();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testDrawLine() {
		try {
			if (testInitialize("testDrawLine")) {
				GPUAndFlushConcurrency test = (GPUAndFlushConcurrency) this.test;
				GPUAndFlushConcurrency.testDrawLine();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testThickLine() {
		try {
			if (testInitialize("testThickLine")) {
				GPUAndFlushConcurrency test = (GPUAndFlushConcurrency) this.test;
				GPUAndFlushConcurrency.testThickLine();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testThickFadedLine() {
		try {
			if (testInitialize("testThickFadedLine")) {
				GPUAndFlushConcurrency test = (GPUAndFlushConcurrency) this.test;
				GPUAndFlushConcurrency.testThickFadedLine();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testDrawImage() {
		try {
			if (testInitialize("testDrawImage")) {
				GPUAndFlushConcurrency test = (GPUAndFlushConcurrency) this.test;
				GPUAndFlushConcurrency.testDrawImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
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
	 * Main
	 */
	public static void main(String[] args) {
		// Runs the five tests by passing a CheckHelperTestListener to run.
		new _AllTests_GPUAndFlushConcurrency().run(new CheckHelperTestListener());
	}

}
