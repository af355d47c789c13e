/*
 * Runs the Rotation test class as a program of its own: the class hooks call Rotation.pre() and
 * Rotation.post(), and runTestMethods runs four image-rotation tests and then testClip. Each test
 * is wrapped alone: testInitialize decides whether it runs, an AssertionError becomes a failure,
 * an AssumptionViolatedException becomes a skip with its message, any other throwable becomes an
 * error, and testFinalize closes the test on every path.
 */
package com.bravetor.microui.test.gpu.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_Rotation extends AbstractTestWrapper {

	public _AllTests_Rotation() { super(Rotation.class); }


	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			// Reported before pre() runs, so the listener sees the hook even if pre() throws out
			// of this method.
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.transform.Rotation.pre");
		}
		Rotation.pre();
	}


	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			// post() is called whether or not a listener is set; only the notification is
			// optional.
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.transform.Rotation.post");
		}
		Rotation.post();
	}


	@Override
	protected void runBeforeMethods() throws Exception {
	}


	@Override
	protected void runAfterMethods() throws Exception {
	}


	@Override
	protected void runTestMethods() {
		// Every _run_ method catches Throwable, so a failure here never keeps the later rotation
		// tests or testClip from running.
		_run_testRotateImage01NearestNeighbour();
		_run_testRotateImage01NearestBilinear();
		_run_testRotateImage02NearestNeighbour();
		_run_testRotateImage02Bilinear();
		_run_testClip();
	}


	private void _run_testRotateImage01NearestNeighbour() {
		try {
			// When testInitialize returns false the test body is skipped, yet the finally block
			// still calls testFinalize.
			if (testInitialize("testRotateImage01NearestNeighbour")) {
				Rotation test = (Rotation) this.test;
				test.testRotateImage01NearestNeighbour();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			// An assumption that does not hold is a skip, not a failure; only its message is
			// passed on.
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// Catch order matters: Throwable is last because a broader catch placed earlier would
			// make the AssertionError and assumption catches unreachable, which Java rejects.
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}


	private void _run_testRotateImage01NearestBilinear() {
		try {
			if (testInitialize("testRotateImage01NearestBilinear")) {
				Rotation test = (Rotation) this.test;
				test.testRotateImage01NearestBilinear();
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


	private void _run_testRotateImage02NearestNeighbour() {
		try {
			if (testInitialize("testRotateImage02NearestNeighbour")) {
				Rotation test = (Rotation) this.test;
				test.testRotateImage02NearestNeighbour();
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


	private void _run_testRotateImage02Bilinear() {
		try {
			if (testInitialize("testRotateImage02Bilinear")) {
				Rotation test = (Rotation) this.test;
				test.testRotateImage02Bilinear();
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


	private void _run_testClip() {
		try {
			if (testInitialize("testClip")) {
				Rotation test = (Rotation) this.test;
				test.testClip();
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


	/* -------------------- main -------------------- */

	public static void main(String[] args) {
		new _AllTests_Rotation().run(new CheckHelperTestListener());
	}
}
