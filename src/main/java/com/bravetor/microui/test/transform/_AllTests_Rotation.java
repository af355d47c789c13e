/*
 * Runs five Rotation tests in a fixed sequence between the Rotation.pre and Rotation.post class
 * hooks: the four testRotateImage variants, then testFlushBoundsAndClip. Each runner brackets one
 * static test with testInitialize and testFinalize. It classifies an AssertionError as a failure
 * and any other Throwable as an error. main drives the sequence with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Automatically generated wrapper to run microUI test.
 * 
 * Test suite for the {@code Rotation} drawing class.
 */
public class _AllTests_Rotation extends AbstractTestWrapper {
	public _AllTests_Rotation() {
		super(Rotation.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is notified before the hook is called, so it has already recorded
		// Rotation.pre as entered even if pre then throws.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.transform.Rotation.pre");
		}
		Rotation.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.transform.Rotation.post");
		}
		Rotation.post();
	}

	@Override
	// Nothing
	protected void runBeforeMethods() throws Exception {}

	@Override
	// Nothing
	protected void runAfterMethods() throws Exception {}

	@Override
	protected void runTestMethods() {
		// The order is fixed here; each runner catches everything its test throws, so one failing
		// test does not prevent the next from running.
		_run_testRotateImage01NearestNeighbour();
		_run_testRotateImage01NearestBilinear();
		_run_testRotateImage02NearestNeighbour();
		_run_testRotateImage02Bilinear();
		_run_testFlushBoundsAndClip();
	}

	private void _run_testRotateImage01NearestNeighbour() {
		boolean ok = false;
		// A throw from testInitialize is also caught here and reported the same way as a throw
		// from the test.
		try {
			if (testInitialize("testRotateImage01NearestNeighbour")) {
				Rotation test = (Rotation) this.test;
				Rotation.testRotateImage01NearestNeighbour();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Runs on every path, so each runner finalizes exactly once, including when
			// testInitialize returned false and the test was skipped.
			testFinalize(ok);
		}
	}

	private void _run_testRotateImage01NearestBilinear() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateImage01NearestBilinear")) {
				// The cast checks that the wrapper's test object is a Rotation; a mismatch throws
				// ClassCastException, which lands in the Throwable branch as an error.
				Rotation test = (Rotation) this.test;
				Rotation.testRotateImage01NearestBilinear();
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

	private void _run_testRotateImage02NearestNeighbour() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateImage02NearestNeighbour")) {
				Rotation test = (Rotation) this.test;
				Rotation.testRotateImage02NearestNeighbour();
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

	private void _run_testRotateImage02Bilinear() {
		boolean ok = false;
		try {
			if (testInitialize("testRotateImage02Bilinear")) {
				Rotation test = (Rotation) this.test;
				Rotation.testRotateImage02Bilinear();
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

	private void _run_testFlushBoundsAndClip() {
		boolean ok = false;
		try {
			if (testInitialize("testFlushBoundsAndClip")) {
				Rotation test = (Rotation) this.test;
				Rotation.testFlushBoundsAndClip();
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
	 * Calling this method will launch all test methods contains in this file.
	 */
	public static void main(String[] args) {
		new _AllTests_Rotation().run(new CheckHelperTestListener());
	}
}
