/*
 * Runs the sixteen test methods of A8 in a fixed order under the ej.junit AbstractTestWrapper base
 * class, and reports each step to an optional listener. Class setup calls FrameworkImage.preClass
 * and then A8.preClass, and class teardown calls only FrameworkImage.postClass. The
 * runBeforeMethods hook calls pre on the instance held in the inherited test field. Each private
 * _run_ method guards one test with testInitialize, sorts any throwable into a failure or an
 * error, and ends with testFinalize, which is told whether the test body completed.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * The casts to A8 throughout this class succeed only if the inherited test field holds an A8
 * instance.
 */
public class _AllTests_A8 extends AbstractTestWrapper {
	public _AllTests_A8() {
		super(A8.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional, so each notification is null-guarded, while the setup call
		// after it runs either way.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		}
		// FrameworkImage.preClass finishes before A8.preClass starts; if it throws, the exception
		// leaves this method and A8.preClass is never called.
		com.bravetor.microui.test.reference.transform.FrameworkImage.preClass();

		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.A8.preClass");
		}
		com.bravetor.microui.test.reference.transform.A8.preClass();
	}
	@Override
	protected void runAfterClassMethods() throws Exception {
		// Teardown covers FrameworkImage only; nothing here calls an A8-level postClass.
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		}
		com.bravetor.microui.test.reference.transform.FrameworkImage.postClass();
	}
	@Override
	protected void runBeforeMethods() throws Exception {		
		// The listener hears this step as "pre", and nothing here catches an exception thrown by
		// test.pre().
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		final A8 test = (A8)this.test;
		test.pre();
	}
	/**
	 * Empty, so no per-test cleanup happens after each test method.
	 */
	@Override
	protected void runAfterMethods() throws Exception {		
	}
	@Override
	protected void runTestMethods() {
		// The order is fixed: draw, scale, flip and rotate, each in plain, Alpha, TransparentImage
		// and TransparentImageAlpha variants. Each wrapper catches its own throwables, so one
		// failing test does not stop the later ones.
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
	 * Wrapper for test method
	 * <br>{@link A8#testDrawImage()}
	 */
	private void _run_testDrawImage() {
		// ok stays false unless the test method returns normally, and testFinalize receives it on
		// every path.
		boolean ok = false;
		try
		{
			// The name passed here matches the method called below, so keep the two in step when
			// renaming. If testInitialize returns false, the body is skipped and
			// testFinalize(false) still runs through finally.
			if (testInitialize("testDrawImage"))
			{
				final A8 test = (A8)this.test;
				test.testDrawImage();
				ok = true;
			}
		} catch (AssertionError e) {
			// AssertionError has to be caught before Throwable because it is a subclass of it, and
			// reversing the two catches would not compile. Assertion failures are reported as
			// failures, and every other throwable is reported as an error.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Runs after either report as well as after success, so each wrapper finalizes once
			// per call.
			testFinalize(ok);
		}
	}
	/**
	 * Wrapper for test method
	 * <br>{@link A8#testDrawImageAlpha()}
	 */
	private void _run_testDrawImageAlpha() {
		boolean ok = false;
		try
		{
			// Same guard, report and finalize shape as testDrawImage; only the name string and the
			// invoked method differ.
			if (testInitialize("testDrawImageAlpha"))
			{
				final A8 test = (A8)this.test;
				test.testDrawImageAlpha();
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
	 * Wrapper for test method
	 * <br>{@link A8#testDrawTransparentImage()}
	 */
	private void _run_testDrawTransparentImage() {
		boolean ok = false;
		try
		{
			if (testInitialize("testDrawTransparentImage"))
			{
				final A8 test = (A8)this.test;
				test.testDrawTransparentImage();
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
	 * Wrapper for test method
	 * <br>{@link A8#testDrawTransparentImageAlpha()}
	 */
	private void _run_testDrawTransparentImageAlpha() {
		boolean ok = false;
		try
		{
			if (testInitialize("testDrawTransparentImageAlpha"))
			{
				final A8 test = (A8)this.test;
				test.testDrawTransparentImageAlpha();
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
	 * Wrapper for test method
	 * <br>{@link A8#testScaleImage()}
	 */
	private void _run_testScaleImage() {
		boolean ok = false;
		try
		{
			// The scale group starts here, with the same four variants as the draw group.
			if (testInitialize("testScaleImage"))
			{
				final A8 test = (A8)this.test;
				test.testScaleImage();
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
	 * Wrapper for test method
	 * <br>{@link A8#testScaleImageAlpha()}
	 */
	private void _run_testScaleImageAlpha() {
		boolean ok = false;
		try
		{
			if (testInitialize("testScaleImageAlpha"))
			{
				final A8 test = (A8)this.test;
				test.testScaleImageAlpha();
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
	 * Wrapper for test method
	 * <br>{@link A8#testScaleTransparentImage()}
	 */
	private void _run_testScaleTransparentImage() {
		boolean ok = false;
		try
		{
			if (testInitialize("testScaleTransparentImage"))
			{
				final A8 test = (A8)this.test;
				test.testScaleTransparentImage();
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
	 * Wrapper for test method
	 * <br>{@link A8#testScaleTransparentImageAlpha()}
	 */
	private void _run_testScaleTransparentImageAlpha() {
		boolean ok = false;
		try
		{
			if (testInitialize("testScaleTransparentImageAlpha"))
			{
				final A8 test = (A8)this.test;
				test.testScaleTransparentImageAlpha();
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
	 * Wrapper for test method
	 * <br>{@link A8#testFlipImage()}
	 */
	private void _run_testFlipImage() {
		boolean ok = false;
		try
		{
			// The flip group starts here, and its wrappers differ only in the test name and the
			// method call.
			if (testInitialize("testFlipImage"))
			{
				final A8 test = (A8)this.test;
				test.testFlipImage();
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
	 * Wrapper for test method
	 * <br>{@link A8#testFlipImageAlpha()}
	 */
	private void _run_testFlipImageAlpha() {
		boolean ok = false;
		try
		{
			if (testInitialize("testFlipImageAlpha"))
			{
				final A8 test = (A8)this.test;
				test.testFlipImageAlpha();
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
	 * Wrapper for test method
	 * <br>{@link A8#testFlipTransparentImage()}
	 */
	private void _run_testFlipTransparentImage() {
		boolean ok = false;
		try
		{
			if (testInitialize("testFlipTransparentImage"))
			{
				final A8 test = (A8)this.test;
				test.testFlipTransparentImage();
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
	 * Wrapper for test method
	 * <br>{@link A8#testFlipTransparentImageAlpha()}
	 */
	private void _run_testFlipTransparentImageAlpha() {
		boolean ok = false;
		try
		{
			if (testInitialize("testFlipTransparentImageAlpha"))
			{
				final A8 test = (A8)this.test;
				test.testFlipTransparentImageAlpha();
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
	 * Wrapper for test method
	 * <br>{@link A8#testRotateImage()}
	 */
	private void _run_testRotateImage() {
		boolean ok = false;
		try
		{
			// The rotate group starts here; it is the last group that runTestMethods reaches.
			if (testInitialize("testRotateImage"))
			{
				final A8 test = (A8)this.test;
				test.testRotateImage();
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
	 * Wrapper for test method
	 * <br>{@link A8#testRotateImageAlpha()}
	 */
	private void _run_testRotateImageAlpha() {
		boolean ok = false;
		try
		{
			if (testInitialize("testRotateImageAlpha"))
			{
				final A8 test = (A8)this.test;
				test.testRotateImageAlpha();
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
	 * Wrapper for test method
	 * <br>{@link A8#testRotateTransparentImage()}
	 */
	private void _run_testRotateTransparentImage() {
		boolean ok = false;
		try
		{
			if (testInitialize("testRotateTransparentImage"))
			{
				final A8 test = (A8)this.test;
				test.testRotateTransparentImage();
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
	 * Wrapper for test method
	 * <br>{@link A8#testRotateTransparentImageAlpha()}
	 */
	private void _run_testRotateTransparentImageAlpha() {
		boolean ok = false;
		try
		{
			if (testInitialize("testRotateTransparentImageAlpha"))
			{
				final A8 test = (A8)this.test;
				test.testRotateTransparentImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Finalizes the last test of the run, after which control returns to the base class.
			testFinalize(ok);
		}
	}
	public static void main(String[] args) {
		// The standalone entry point builds a fresh wrapper and passes a CheckHelperTestListener
		// to run.
		new _AllTests_A8().run(new CheckHelperTestListener());
	}
}
