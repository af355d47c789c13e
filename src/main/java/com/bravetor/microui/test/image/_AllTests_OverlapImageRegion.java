/*
 * Runs the OverlapImageRegion tests on the inherited test instance and routes each result to the
 * inherited report methods. The class-level hooks notify the listener, if set, before calling the
 * static pre and post methods. The per-test hooks are empty. Every _run_ method follows the same
 * shape: testInitialize gates the call, AssertionError goes to reportFailure, any other throwable
 * goes to reportError, and testFinalize always receives whether the test completed.
 */
package com.bravetor.microui.test.image;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test class wrapper: it contains all the tests annotated with @Test in
 * {@link OverlapImageRegion}.
 */
public class _AllTests_OverlapImageRegion extends AbstractTestWrapper {

	/**
	 * Public constructor.
	 */
	public _AllTests_OverlapImageRegion() {
		// Each _run_ method casts this.test to OverlapImageRegion, so the class given here must
		// match.
		super(OverlapImageRegion.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.image.OverlapImageRegion.pre");
		}
		// Runs after the listener notification. Exceptions from pre propagate out of this hook.
		OverlapImageRegion.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.image.OverlapImageRegion.post");
		}
		OverlapImageRegion.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// Fixed run order. Since each _run_ method catches every throwable, one broken test does
		// not stop the rest.
		_run_testNoOverlap();
		_run_testFullOverlap();
		_run_testOverlapTwoDifferentIterations();
		_run_testOverlapSeveralDifferentIterations();
		_run_testOverlapSeveralSameIterations();
	}

	private void _run_testNoOverlap() {
		// False until the test returns normally. A refused testInitialize therefore also reaches
		// testFinalize as false.
		boolean ok = false;
		try {
			if(testInitialize("testNoOverlap")) {
				OverlapImageRegion test = (OverlapImageRegion) this.test;
				test.testNoOverlap();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// The finally block gives one testFinalize per test on every path.
			testFinalize(ok);
		}
	}

	private void _run_testFullOverlap() {
		boolean ok = false;
		try {
			if(testInitialize("testFullOverlap")) {
				OverlapImageRegion test = (OverlapImageRegion) this.test;
				test.testFullOverlap();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testOverlapTwoDifferentIterations() {
		boolean ok = false;
		try {
			if(testInitialize("testOverlapTwoDifferentIterations")) {
				OverlapImageRegion test = (OverlapImageRegion) this.test;
				test.testOverlapTwoDifferentIterations();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testOverlapSeveralDifferentIterations() {
		boolean ok = false;
		try {
			if(testInitialize("testOverlapSeveralDifferentIterations")) {
				OverlapImageRegion test = (OverlapImageRegion) this.test;
				test.testOverlapSeveralDifferentIterations();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	private void _run_testOverlapSeveralSameIterations() {
		boolean ok = false;
		try {
			if(testInitialize("testOverlapSeveralSameIterations")) {
				OverlapImageRegion test = (OverlapImageRegion) this.test;
				test.testOverlapSeveralSameIterations();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Default main method to run the tests. Do NOT modify this method.
	 *
	 * @param args unused.
	 */
	public static void main(String[] args) {
		// Entry point running all OverlapImageRegion tests with a CheckHelperTestListener.
		new _AllTests_OverlapImageRegion().run(new CheckHelperTestListener());
	}
}
