/*
 * Runs the Argb4444 test class through explicit calls. Class setup runs the shared
 * FrameworkImage.preClass and then Argb4444.preClass, and class teardown runs
 * FrameworkImage.postClass. Before each test, runBeforeMethods calls pre on the instance in
 * this.test. runTestMethods calls sixteen private runners one after another. Each runner gates its
 * test on testInitialize, sorts any thrown outcome into failure, skip or error, and closes with
 * testFinalize whatever happened, so one test's failure does not stop the rest of the sequence.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_Argb4444 extends AbstractTestWrapper {

	public _AllTests_Argb4444() {
		// The class given here is the one the inherited test field is expected to hold; every cast
		// to Argb4444 below depends on it.
		super(Argb4444.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception  {
		// Every listener notification is guarded because the hooks still do their work when no
		// listener is attached; only the reporting is skipped.
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		// The order matters: the shared image framework setup comes before the Argb4444-specific
		// preClass, which may rely on it.
		FrameworkImage.preClass();
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb4444.preClass");
		}
		Argb4444.preClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception  {
		if (this.testListener != null) {
			// FrameworkImage.postClass is the only class-level teardown call; it is reported to
			// the listener before it runs.
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception  {
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "pre");
		}
		// pre is an instance method, so it is called on the same cast test object that each runner
		// later reuses.
		Argb4444 test = (Argb4444) this.test;
		test.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception  {
	}

	@Override
	protected void runTestMethods() {
		// Order of execution: draw, scale, flip, then rotate, each with plain, Alpha,
		// TransparentImage and TransparentImageAlpha variants, giving sixteen calls. Removing a
		// line here silently drops that test.
		_run_testDrawImage();
		_run_testDrawImageAlpha();
		_run_testDrawTransparentImage();
		_run_testDrawTransparentImageAlpha();
		_run_testScaleImage();
		_run_testScaleImageAlpha();
		_run_testScaleTransparentImage();
		_run_testScaleTransparentImageAlpha();
		_run_testFlipImage();
		_run_testFlipImageAlpha();
		_run_testFlipTransparentImage();
		_run_testFlipTransparentImageAlpha();
		_run_testRotateImage();
		_run_testRotateImageAlpha();
		_run_testRotateTransparentImage();
		_run_testRotateTransparentImageAlpha();
	}

	private void _run_testDrawImage() {
		try {
			// When testInitialize returns false, the test is not invoked. Reporting for that case
			// is left to the wrapper, and testFinalize still runs.
			if (testInitialize("testDrawImage")) {
				Argb4444 test = (Argb4444) this.test;
				test.testDrawImage();
			}
		} catch (AssertionError e) {
			// Assertion failures are reported as failures, kept apart from the error report used
			// for unexpected throwables.
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			// org.junit.AssumptionViolatedException turns into a skip that carries the exception
			// message.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// The Throwable catch is the fallback for everything else and must follow the narrower
			// catches to compile.
			reportError(t);
		} finally {
			// Finalizing in finally keeps the wrapper's per-test state balanced even when
			// reporting itself follows an exception.
			testFinalize();
		}
	}

	private void _run_testDrawImageAlpha() {
		try {
			// Identical structure to _run_testDrawImage; the name string and the invoked method
			// are the only things that change from runner to runner.
			if (testInitialize("testDrawImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
				test.testDrawImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testDrawTransparentImage() {
		try {
			if (testInitialize("testDrawTransparentImage")) {
				Argb4444 test = (Argb4444) this.test;
				test.testDrawTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testDrawTransparentImageAlpha() {
		try {
			if (testInitialize("testDrawTransparentImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
				test.testDrawTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testScaleImage() {
		try {
			// The scale group begins here with the same runner template.
			if (testInitialize("testScaleImage")) {
				Argb4444 test = (Argb4444) this.test;
				test.testScaleImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testScaleImageAlpha() {
		try {
			if (testInitialize("testScaleImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
				test.testScaleImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testScaleTransparentImage() {
		try {
			if (testInitialize("testScaleTransparentImage")) {
				Argb4444 test = (Argb4444) this.test;
				test.testScaleTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testScaleTransparentImageAlpha() {
		try {
			if (testInitialize("testScaleTransparentImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
				test.testScaleTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testFlipImage() {
		try {
			// The flip group begins here; each runner catches and reports its own outcome, so the
			// next runner still executes.
			if (testInitialize("testFlipImage")) {
				Argb4444 test = (Argb4444) this.test;
				test.testFlipImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testFlipImageAlpha() {
		try {
			if (testInitialize("testFlipImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
				test.testFlipImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testFlipTransparentImage() {
		try {
			if (testInitialize("testFlipTransparentImage")) {
				Argb4444 test = (Argb4444) this.test;
				test.testFlipTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testFlipTransparentImageAlpha() {
		try {
			if (testInitialize("testFlipTransparentImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
				test.testFlipTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testRotateImage() {
		try {
			// The rotate group begins here, and its last runner ends the run.
			if (testInitialize("testRotateImage")) {
				Argb4444 test = (Argb4444) this.test;
				test.testRotateImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testRotateImageAlpha() {
		try {
			if (testInitialize("testRotateImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
				test.testRotateImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testRotateTransparentImage() {
		try {
			if (testInitialize("testRotateTransparentImage")) {
				Argb4444 test = (Argb4444) this.test;
				test.testRotateTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testRotateTransparentImageAlpha() {
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {
				Argb4444 test = (Argb4444) this.test;
				test.testRotateTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		// Launches the whole Argb4444 run with a CheckHelperTestListener as the receiver of the
		// reports.
		new _AllTests_Argb4444().run(new CheckHelperTestListener());
	}
}
