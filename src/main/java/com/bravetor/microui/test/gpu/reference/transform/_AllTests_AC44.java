/*
 * Runs the sixteen image tests of AC44 as a standalone suite, calling each test method by name.
 * The inherited wrapper supplies the order of phases. First come FrameworkImage.preClass and then
 * AC44.preClass. Each test runs between testInitialize and testFinalize, with pre called on the
 * instance first, and at the end only FrameworkImage.postClass runs. What each test throws is
 * sorted into a failure, a skip or an error report. Each named hook is announced to testListener
 * first when one is set.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_AC44 extends AbstractTestWrapper {

	public _AllTests_AC44() {
		// The inherited test field is cast to AC44 in every run method, so the class handed to
		// super here has to stay AC44 for those casts to hold.
		super(AC44.class);
	}

	/**
	 * Shared image setup comes first; AC44.preClass runs only after FrameworkImage.preClass
	 * returns, and an exception from the first skips the second.
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The announcement uses the fully qualified hook name; if testListener is null only the
		// announcement is skipped, never the hook itself.
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		FrameworkImage.preClass();
		if (testListener != null)
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.AC44.preClass");
		AC44.preClass();
	}
	
	/**
	 * Class teardown calls only the FrameworkImage hook; no AC44 method is called here.
	 */
	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null)
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		FrameworkImage.postClass();
	}

	/**
	 * Before each test, pre is called on the AC44 instance and announced under the bare name pre.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null)
			testListener.testBeforeMethod(testClassName, "pre");
		AC44 test = (AC44) this.test;
		test.pre();	
	}
	
	/**
	 * No per-test teardown hook is called; cleanup after each test comes only from the
	 * testFinalize call in each run method.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
				
	}
	
	/**
	 * Sixteen calls in a fixed order: draw, scale, flip, rotate, each as image, image with alpha,
	 * transparent image, and transparent image with alpha. Each run method catches its own
	 * throwables, so a failure in one test does not keep the later ones from running.
	 */
	@Override
	protected void runTestMethods() {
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

	/**
	 * Every run method follows this shape: a false return from testInitialize skips the test body,
	 * but the finally block still calls testFinalize.
	 */
	private void _run_testDrawImage() {
		try {
			if (testInitialize("testDrawImage")) {
				AC44 test = (AC44) this.test;
				test.testDrawImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			// Reached whatever happened above, so finalize pairs with every initialize call,
			// including a skipped body.
			testFinalize();
		}
	}

	private void _run_testDrawImageAlpha() {
		try {
			if (testInitialize("testDrawImageAlpha")) {
				AC44 test = (AC44) this.test;
				test.testDrawImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	private void _run_testDrawTransparentImage() {
		try {
			if (testInitialize("testDrawTransparentImage")) {
				AC44 test = (AC44) this.test;
				test.testDrawTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	private void _run_testDrawTransparentImageAlpha() {
		try {
			if (testInitialize("testDrawTransparentImageAlpha")) {
				AC44 test = (AC44) this.test;
				test.testDrawTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	/**
	 * The scale tests start here, in the same four variants as the draw tests.
	 */
	private void _run_testScaleImage() {
		try {
			if (testInitialize("testScaleImage")) {
				AC44 test = (AC44) this.test;
				test.testScaleImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	private void _run_testScaleImageAlpha() {
		try {
			if (testInitialize("testScaleImageAlpha")) {
				AC44 test = (AC44) this.test;
				test.testScaleImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	private void _run_testScaleTransparentImage() {
		try {
			if (testInitialize("testScaleTransparentImage")) {
				AC44 test = (AC44) this.test;
				test.testScaleTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	private void _run_testScaleTransparentImageAlpha() {
		try {
			if (testInitialize("testScaleTransparentImageAlpha")) {
				AC44 test = (AC44) this.test;
				test.testScaleTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	/**
	 * The flip tests start here; they differ from the others only by test name and called method.
	 */
	private void _run_testFlipImage() {
		try {
			if (testInitialize("testFlipImage")) {
				AC44 test = (AC44) this.test;
				test.testFlipImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	private void _run_testFlipImageAlpha() {
		try {
			if (testInitialize("testFlipImageAlpha")) {
				AC44 test = (AC44) this.test;
				test.testFlipImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	private void _run_testFlipTransparentImage() {
		try {
			if (testInitialize("testFlipTransparentImage")) {
				AC44 test = (AC44) this.test;
				test.testFlipTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	private void _run_testFlipTransparentImageAlpha() {
		try {
			if (testInitialize("testFlipTransparentImageAlpha")) {
				AC44 test = (AC44) this.test;
				test.testFlipTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	/**
	 * The rotate tests start here, still in the order image, alpha, transparent, transparent
	 * alpha.
	 */
	private void _run_testRotateImage() {
		try {
			if (testInitialize("testRotateImage")) {
				AC44 test = (AC44) this.test;
				test.testRotateImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	private void _run_testRotateImageAlpha() {
		try {
			if (testInitialize("testRotateImageAlpha")) {
				AC44 test = (AC44) this.test;
				test.testRotateImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	private void _run_testRotateTransparentImage() {
		try {
			if (testInitialize("testRotateTransparentImage")) {
				AC44 test = (AC44) this.test;
				test.testRotateTransparentImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	/**
	 * Final test of runTestMethods; after it the class teardown phase runs.
	 */
	private void _run_testRotateTransparentImageAlpha() {
		try {
			if (testInitialize("testRotateTransparentImageAlpha")) {
				AC44 test = (AC44) this.test;
				test.testRotateTransparentImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	/**
	 * Starts the suite with a CheckHelperTestListener, so the listener checks above are true and
	 * every hook is announced to it.
	 */
	public static void main(String[] args) {
		new _AllTests_AC44().run(new CheckHelperTestListener());
	}
}
