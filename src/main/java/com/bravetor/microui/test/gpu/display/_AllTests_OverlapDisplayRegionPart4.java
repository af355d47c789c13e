/*
 * Runs the single OverlapDisplayRegionPart4 test through the ej.junit wrapper, between calls to
 * the class's static pre and post methods. The runner reports an assertion as a failure, an
 * assumption violation as a skip and anything else as an error, then finalizes.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_OverlapDisplayRegionPart4 extends AbstractTestWrapper {

	/**
	 * Constructor
	 */
	public _AllTests_OverlapDisplayRegionPart4() {
		super(OverlapDisplayRegionPart4.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.OverlapDisplayRegionPart4.pre");
		OverlapDisplayRegionPart4.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.OverlapDisplayRegionPart4.post");
		OverlapDisplayRegionPart4.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {

	}

	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		// Only one test is listed, so pre, this test and post make up the whole run.
		_run_testOverlapSeveralSameIterations();
	}

	private void _run_testOverlapSeveralSameIterations() {
		try {
			if (testInitialize("testOverlapSeveralSameIterations")) {
				// The cast is evaluated even though the test method is static and called on the
				// class, so a mismatched instance is reported as an error.
				OverlapDisplayRegionPart4 test = (OverlapDisplayRegionPart4) this.test;
				OverlapDisplayRegionPart4.testOverlapSeveralSameIterations();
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
		// Runs the test by passing a CheckHelperTestListener to run.
		new _AllTests_OverlapDisplayRegionPart4().run(new CheckHelperTestListener());
	}

}
