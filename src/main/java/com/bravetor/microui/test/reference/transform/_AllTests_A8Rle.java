/*
 * Runs the same sixteen transform tests as the A8 wrapper, this time against A8Rle, using the
 * ej.junit AbstractTestWrapper base class. Class setup calls FrameworkImage.preClass and then
 * A8Rle.preClass, and teardown calls only FrameworkImage.postClass. Before each test, pre is
 * called on the A8Rle instance held in the inherited test field. Each private wrapper asks
 * testInitialize whether to run one named method. It reports an AssertionError as a failure and
 * any other throwable as an error, and always calls testFinalize with the completion flag.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Every cast of this.test in this class assumes the base class holds an A8Rle; any other type
 * would throw ClassCastException.
 */
public class _AllTests_A8Rle extends AbstractTestWrapper {
	public _AllTests_A8Rle() {
		super(A8Rle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is notified before the call it names, and only when one is set.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		}
		// The shared FrameworkImage setup comes first, and an exception from it skips
		// A8Rle.preClass.
		com.bravetor.microui.test.reference.transform.FrameworkImage.preClass();

		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.A8Rle.preClass");
		}
		com.bravetor.microui.test.reference.transform.A8Rle.preClass();
	}
	@Override
	protected void runAfterClassMethods() throws Exception {
		// Only FrameworkImage gets a class-level teardown; there is no A8Rle.postClass call.
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		}
		com.bravetor.microui.test.reference.transform.FrameworkImage.postClass();
	}
	@Override
	protected void runBeforeMethods() throws Exception {		
		// Announced to the listener as "pre", and a throw from test.pre() leaves this method
		// unhandled.
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		final A8Rle test = (A8Rle)this.test;
		test.pre();
	}
	/**
	 * No per-test cleanup is done.
	 */
	@Override
	protected void runAfterMethods() throws Exception {		
	}
	@Override
	protected void runTestMethods() {
		// Tests run in the order listed and each wrapper contains its own errors, so a later test
		// still runs after an earlier one fails.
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
	 * <br>{@link A8Rle#testDrawImage()}
	 */
	private void _run_testDrawImage() {
		// The flag turns true only once the test method returns without throwing.
		boolean ok = false;
		try
		{
			// A false result from testInitialize skips the body but not the finally block, so
			// testFinalize(false) is still reported. The string must equal the method invoked
			// below.
			if (testInitialize("testDrawImage"))
			{
				final A8Rle test = (A8Rle)this.test;
				test.testDrawImage();
				ok = true;
			}
		} catch (AssertionError e) {
			// The catch order is required: AssertionError is a Throwable subclass, so it must come
			// first, and it is reported as a failure rather than an error.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// testFinalize is reached exactly once per wrapper call, whatever happened above.
			testFinalize(ok);
		}
	}
	/**
	 * Wrapper for test method
	 * <br>{@link A8Rle#testDrawImageAlpha()}
	 */
	private void _run_testDrawImageAlpha() {
		boolean ok = false;
		try
		{
			// Same shape as testDrawImage, for the Alpha variant.
			if (testInitialize("testDrawImageAlpha"))
			{
				final A8Rle test = (A8Rle)this.test;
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
	 * <br>{@link A8Rle#testDrawTransparentImage()}
	 */
	private void _run_testDrawTransparentImage() {
		boolean ok = false;
		try
		{
			if (testInitialize("testDrawTransparentImage"))
			{
				final A8Rle test = (A8Rle)this.test;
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
	 * <br>{@link A8Rle#testDrawTransparentImageAlpha()}
	 */
	private void _run_testDrawTransparentImageAlpha() {
		boolean ok = false;
		try
		{
			if (testInitialize("testDrawTransparentImageAlpha"))
			{
				final A8Rle test = (A8Rle)this.test;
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
	 * <br>{@link A8Rle#testScaleImage()}
	 */
	private void _run_testScaleImage() {
		boolean ok = false;
		try
		{
			// The scale group starts here; the wrapper pattern is unchanged.
			if (testInitialize("testScaleImage"))
			{
				final A8Rle test = (A8Rle)this.test;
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
	 * <br>{@link A8Rle#testScaleImageAlpha()}
	 */
	private void _run_testScaleImageAlpha() {
		boolean ok = false;
		try
		{
			if (testInitialize("testScaleImageAlpha"))
			{
				final A8Rle test = (A8Rle)this.test;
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
	 * <br>{@link A8Rle#testScaleTransparentImage()}
	 */
	private void _run_testScaleTransparentImage() {
		boolean ok = false;
		try
		{
			if (testInitialize("testScaleTransparentImage"))
			{
				final A8Rle test = (A8Rle)this.test;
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
	 * <br>{@link A8Rle#testScaleTransparentImageAlpha()}
	 */
	private void _run_testScaleTransparentImageAlpha() {
		boolean ok = false;
		try
		{
			if (testInitialize("testScaleTransparentImageAlpha"))
			{
				final A8Rle test = (A8Rle)this.test;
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
	 * <br>{@link A8Rle#testFlipImage()}
	 */
	private void _run_testFlipImage() {
		boolean ok = false;
		try
		{
			// The flip group starts here, with plain, Alpha, transparent and transparent-Alpha
			// variants.
			if (testInitialize("testFlipImage"))
			{
				final A8Rle test = (A8Rle)this.test;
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
	 * <br>{@link A8Rle#testFlipImageAlpha()}
	 */
	private void _run_testFlipImageAlpha() {
		boolean ok = false;
		try
		{
			if (testInitialize("testFlipImageAlpha"))
			{
				final A8Rle test = (A8Rle)this.test;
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
	 * <br>{@link A8Rle#testFlipTransparentImage()}
	 */
	private void _run_testFlipTransparentImage() {
		boolean ok = false;
		try
		{
			if (testInitialize("testFlipTransparentImage"))
			{
				final A8Rle test = (A8Rle)this.test;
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
	 * <br>{@link A8Rle#testFlipTransparentImageAlpha()}
	 */
	private void _run_testFlipTransparentImageAlpha() {
		boolean ok = false;
		try
		{
			if (testInitialize("testFlipTransparentImageAlpha"))
			{
				final A8Rle test = (A8Rle)this.test;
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
	 * <br>{@link A8Rle#testRotateImage()}
	 */
	private void _run_testRotateImage() {
		boolean ok = false;
		try
		{
			// The rotate group starts here, and it is the last group runTestMethods reaches.
			if (testInitialize("testRotateImage"))
			{
				final A8Rle test = (A8Rle)this.test;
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
	 * <br>{@link A8Rle#testRotateImageAlpha()}
	 */
	private void _run_testRotateImageAlpha() {
		boolean ok = false;
		try
		{
			if (testInitialize("testRotateImageAlpha"))
			{
				final A8Rle test = (A8Rle)this.test;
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
	 * <br>{@link A8Rle#testRotateTransparentImage()}
	 */
	private void _run_testRotateTransparentImage() {
		boolean ok = false;
		try
		{
			if (testInitialize("testRotateTransparentImage"))
			{
				final A8Rle test = (A8Rle)this.test;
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
	 * <br>{@link A8Rle#testRotateTransparentImageAlpha()}
	 */
	private void _run_testRotateTransparentImageAlpha() {
		boolean ok = false;
		try
		{
			// The final wrapper in the run; after its testFinalize, runTestMethods returns.
			if (testInitialize("testRotateTransparentImageAlpha"))
			{
				final A8Rle test = (A8Rle)this.test;
				test.testRotateTransparentImageAlpha();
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
	public static void main(String[] args) {
		// The standalone entry point runs a new wrapper with a CheckHelperTestListener supplied to
		// run.
		new _AllTests_A8Rle().run(new CheckHelperTestListener());
	}
}
