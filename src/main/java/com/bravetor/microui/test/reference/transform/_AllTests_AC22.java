/*
 * Runs the AC22 test cases by subclassing AbstractTestWrapper and calling each hook's methods
 * directly. Class-level setup invokes FrameworkImage.preClass and then AC22.preClass, while
 * class-level teardown invokes only FrameworkImage.postClass. runBeforeMethods calls pre on the
 * shared test instance, and runTestMethods walks sixteen private wrappers in a fixed sequence.
 * Every wrapper checks testInitialize, calls one AC22 method, turns an AssertionError into a
 * reported failure and any other Throwable into a reported error, and finishes with testFinalize.
 * main launches everything with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_AC22 extends AbstractTestWrapper {

	// <editor-fold defaultstate="collapsed" desc="Instantiation">

	public _AllTests_AC22() {
		// Names AC22 as the tested class. Every cast of the inherited test field below targets
		// AC22, so a change here must be mirrored in those casts.
		super(AC22.class);
	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="runBeforeClassMethods">

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is notified only when one is present, and the setup runs regardless. The
		// shared FrameworkImage setup is called before AC22's own.
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		FrameworkImage.preClass();
		// An exception from FrameworkImage.preClass propagates out of this method, so
		// AC22.preClass does not run in that case.
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.AC22.preClass");
		AC22.preClass();
	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="runAfterClassMethods">

	@Override
	protected void runAfterClassMethods() throws Exception {
		// Teardown covers only FrameworkImage, because no AC22 class-level teardown is called.
		if (testListener != null) testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		FrameworkImage.postClass();
	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Before/After test methods">

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) testListener.testBeforeMethod(testClassName, "pre");
		// The cast is not inside a try block. If the test field holds something other than an
		// AC22, the ClassCastException escapes this method instead of being passed to reportError.
		AC22 test = (AC22) this.test;
		test.pre();
	}

	/**
	 * Intentionally empty: nothing runs after each AC22 case.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Run test methods">

	/**
	 * Runs all the test methods.
	 */
	@Override
	protected void runTestMethods() {
		// Sixteen cases run in this fixed order: the draw, scale, flip and rotate groups, each
		// with Image, ImageAlpha, TransparentImage and TransparentImageAlpha forms. Because each
		// wrapper catches all Throwables, one failing case never prevents the remaining ones from
		// running.
		testDrawImage();
		testDrawImageAlpha();
		testDrawTransparentImage();
		testDrawTransparentImageAlpha();
		testScaleImage();
		testScaleImageAlpha();
		testScaleTransparentImage();
		testScaleTransparentImageAlpha();
		testFlipImage();
		testFlipImageAlpha();
		testFlipTransparentImage();
		testFlipTransparentImageAlpha();
		testRotateImage();
		testRotateImageAlpha();
		testRotateTransparentImage();
		testRotateTransparentImageAlpha();
	}

	/**
	 * Core of the test method testDrawImage.
	 */
	private void testDrawImage() {
		// Remains false unless the AC22 method completes normally, and is handed to testFinalize
		// whatever happens.
		boolean ok = false;
		try
		{
			// A false result from testInitialize skips the test call entirely, and finalization
			// then receives ok false.
			if(testInitialize("testDrawImage")) {
				AC22 test = (AC22) this.test;
				test.testDrawImage();
				// Only set after testDrawImage returns normally. A thrown exception bypasses it
				// and leaves ok false.
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			// Failed assertions are reported as failures. Since AssertionError extends Throwable,
			// this catch has to precede the Throwable catch or the compiler rejects it as
			// unreachable.
			reportFailure(e);
		}
		catch (Throwable t)
		{
			// Any other Throwable, including a ClassCastException from the cast, counts as an
			// error, not a failure.
			reportError(t);
		}
		finally {
			// Executes on pass, skip and exception alike, so one call here finalizes one case.
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testDrawImageAlpha.
	 */
	private void testDrawImageAlpha() {
		boolean ok = false;
		try
		{
			// Same structure as testDrawImage. The string given to testInitialize and the AC22
			// method invoked must refer to the same case.
			if(testInitialize("testDrawImageAlpha")) {
				AC22 test = (AC22) this.test;
				test.testDrawImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testDrawTransparentImage.
	 */
	private void testDrawTransparentImage() {
		boolean ok = false;
		try
		{
			if(testInitialize("testDrawTransparentImage")) {
				AC22 test = (AC22) this.test;
				test.testDrawTransparentImage();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testDrawTransparentImageAlpha.
	 */
	private void testDrawTransparentImageAlpha() {
		boolean ok = false;
		try
		{
			if(testInitialize("testDrawTransparentImageAlpha")) {
				AC22 test = (AC22) this.test;
				test.testDrawTransparentImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testScaleImage.
	 */
	private void testScaleImage() {
		boolean ok = false;
		try
		{
			// The scale group starts here, unaffected by failures in the draw group, which were
			// already caught and finalized.
			if(testInitialize("testScaleImage")) {
				AC22 test = (AC22) this.test;
				test.testScaleImage();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testScaleImageAlpha.
	 */
	private void testScaleImageAlpha() {
		boolean ok = false;
		try
		{
			if(testInitialize("testScaleImageAlpha")) {
				AC22 test = (AC22) this.test;
				test.testScaleImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testScaleTransparentImage.
	 */
	private void testScaleTransparentImage() {
		boolean ok = false;
		try
		{
			if(testInitialize("testScaleTransparentImage")) {
				AC22 test = (AC22) this.test;
				test.testScaleTransparentImage();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testScaleTransparentImageAlpha.
	 */
	private void testScaleTransparentImageAlpha() {
		boolean ok = false;
		try
		{
			if(testInitialize("testScaleTransparentImageAlpha")) {
				AC22 test = (AC22) this.test;
				test.testScaleTransparentImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testFlipImage.
	 */
	private void testFlipImage() {
		boolean ok = false;
		try
		{
			// The flip group repeats the pattern, and each name string must match its AC22 method.
			if(testInitialize("testFlipImage")) {
				AC22 test = (AC22) this.test;
				test.testFlipImage();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testFlipImageAlpha.
	 */
	private void testFlipImageAlpha() {
		boolean ok = false;
		try
		{
			if(testInitialize("testFlipImageAlpha")) {
				AC22 test = (AC22) this.test;
				test.testFlipImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testFlipTransparentImage.
	 */
	private void testFlipTransparentImage() {
		boolean ok = false;
		try
		{
			if(testInitialize("testFlipTransparentImage")) {
				AC22 test = (AC22) this.test;
				test.testFlipTransparentImage();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testFlipTransparentImageAlpha.
	 */
	private void testFlipTransparentImageAlpha() {
		boolean ok = false;
		try
		{
			if(testInitialize("testFlipTransparentImageAlpha")) {
				AC22 test = (AC22) this.test;
				test.testFlipTransparentImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testRotateImage.
	 */
	private void testRotateImage() {
		boolean ok = false;
		try
		{
			// The rotate group repeats the pattern and is the last group run.
			if(testInitialize("testRotateImage")) {
				AC22 test = (AC22) this.test;
				test.testRotateImage();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testRotateImageAlpha.
	 */
	private void testRotateImageAlpha() {
		boolean ok = false;
		try
		{
			if(testInitialize("testRotateImageAlpha")) {
				AC22 test = (AC22) this.test;
				test.testRotateImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testRotateTransparentImage.
	 */
	private void testRotateTransparentImage() {
		boolean ok = false;
		try
		{
			if(testInitialize("testRotateTransparentImage")) {
				AC22 test = (AC22) this.test;
				test.testRotateTransparentImage();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	/**
	 * Core of the test method testRotateTransparentImageAlpha.
	 */
	private void testRotateTransparentImageAlpha() {
		boolean ok = false;
		try
		{
			// The last case in the sequence. runTestMethods returns once this wrapper finishes.
			if(testInitialize("testRotateTransparentImageAlpha")) {
				AC22 test = (AC22) this.test;
				test.testRotateTransparentImageAlpha();
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			reportFailure(e);
		}
		catch (Throwable t)
		{
			reportError(t);
		}
		finally {
			testFinalize(ok);
		}
	}

	// </editor-fold>

	public static void main(String[] args) {
		// Creates a new wrapper and calls run with a fresh CheckHelperTestListener.
		new _AllTests_AC22().run(new CheckHelperTestListener());
	}
}
