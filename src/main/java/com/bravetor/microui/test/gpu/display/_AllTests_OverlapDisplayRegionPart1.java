/*
 * Runs the two OverlapDisplayRegionPart1 tests through the ej.junit wrapper, with its static pre
 * and post methods as class-level setup and teardown. Each runner casts the inherited test
 * instance and then calls a static test method on the class. It reports the outcome as a failure,
 * skip or error and always finalizes.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_OverlapDisplayRegionPart1 extends AbstractTestWrapper {

	/**
	 * Constructor
	 */
	public _AllTests_OverlapDisplayRegionPart1() {
		super(OverlapDisplayRegionPart1.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.OverlapDisplayRegionPart1.pre");
		OverlapDisplayRegionPart1.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.OverlapDisplayRegionPart1.post");
		OverlapDisplayRegionPart1.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {

	}

	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		// testNoOverlap runs before testFullOverlap, and nothing resets state between them because
		// the per-method hooks are empty.
		_run_testNoOverlap();
		_run_testFullOverlap();
	}

	private void _run_testNoOverlap() {
		try {
			if (testInitialize("testNoOverlap")) {
				// The cast still runs before the static call, so a test instance of the wrong type
				// is reported as an error through the Throwable clause.
				OverlapDisplayRegionPart1 test = (OverlapDisplayRegionPart1) this.test;
				OverlapDisplayRegionPart1.testNoOverlap();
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

	private void _run_testFullOverlap() {
		try {
			if (testInitialize("testFullOverlap")) {
				OverlapDisplayRegionPart1 test = (OverlapDisplayRegionPart1) this.test;
				OverlapDisplayRegionPart1.testFullOverlap();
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
		// Runs both tests by passing a CheckHelperTestListener to run.
		new _AllTests_OverlapDisplayRegionPart1().run(new CheckHelperTestListener());
	}

}
