/*
 * Runs the AC11 test cases by subclassing AbstractTestWrapper and overriding its hooks with direct
 * calls. Class-level setup calls FrameworkImage.preClass and then AC11.preClass, and class-level
 * teardown calls only FrameworkImage.postClass. runBeforeMethods calls pre on the shared test
 * instance, and runTestMethods then drives sixteen private wrappers in a fixed order. Each wrapper
 * asks testInitialize whether to run, invokes one AC11 method, reports an AssertionError as a
 * failure and any other Throwable as an error, and always ends with testFinalize. main starts the
 * run with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_AC11 extends AbstractTestWrapper {

	// <editor-fold defaultstate="collapsed" desc="Instantiation">

	public _AllTests_AC11() {
		// Names AC11 as the tested class. The methods below cast the inherited test field to AC11,
		// so keep this class and those casts in step.
		super(AC11.class);
	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="runBeforeClassMethods">

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is told about a class-level setup only when one is set, but the setup call
		// itself runs either way. FrameworkImage.preClass comes first, so AC11's own setup always
		// runs after the shared image setup.
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		FrameworkImage.preClass();
		// If FrameworkImage.preClass throws, the exception leaves this method and neither this
		// notification nor AC11.preClass is reached.
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.AC11.preClass");
		AC11.preClass();
	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="runAfterClassMethods">

	@Override
	protected void runAfterClassMethods() throws Exception {
		// Only the shared FrameworkImage teardown runs here, because no AC11 class-level teardown
		// is called.
		if (testListener != null) testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		FrameworkImage.postClass();
	}

	// </editor-fold>

	// <editor-fold defaultstate="collapsed" desc="Before/After test methods">

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) testListener.testBeforeMethod(testClassName, "pre");
		// This cast sits outside any try block. A test field that is not an AC11 therefore throws
		// ClassCastException out of this method instead of going through reportError.
		AC11 test = (AC11) this.test;
		test.pre();
	}

	/**
	 * Left empty, so no per-test teardown runs after the AC11 cases.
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
		// Cases run one after another in exactly this order: draw, scale, flip and rotate, each in
		// its Image, ImageAlpha, TransparentImage and TransparentImageAlpha form. A failing case
		// does not stop later ones, because each wrapper catches every Throwable itself.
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
		// ok stays false unless the test method returns normally, and it is the value testFinalize
		// receives on every path.
		boolean ok = false;
		try
		{
			// When testInitialize returns false, the test method is never called and testFinalize
			// still runs with ok false.
			if(testInitialize("testDrawImage")) {
				AC11 test = (AC11) this.test;
				test.testDrawImage();
				// Reached only after testDrawImage returns without throwing. Any exception skips
				// this line and leaves ok false.
				ok = true;
			}
		}
		catch (AssertionError e)
		{
			// Assertion errors are reported as failures. This catch must stay ahead of the
			// Throwable one: AssertionError is a Throwable, so Java rejects a later, unreachable
			// catch for it.
			reportFailure(e);
		}
		catch (Throwable t)
		{
			// Every other exception or error, including a ClassCastException from the cast above,
			// is reported as an error rather than a failure.
			reportError(t);
		}
		finally {
			// Runs whether the case passed, was skipped or threw, so each call to this wrapper
			// finalizes its case once.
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
			// Follows the same pattern as testDrawImage. Only the name handed to testInitialize
			// and the method called differ, and these two must name the same case.
			if(testInitialize("testDrawImageAlpha")) {
				AC11 test = (AC11) this.test;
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
				AC11 test = (AC11) this.test;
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
				AC11 test = (AC11) this.test;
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
			// The scale cases begin here. A failure in any draw case above has already been caught
			// and finalized, so it does not stop these.
			if(testInitialize("testScaleImage")) {
				AC11 test = (AC11) this.test;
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
				AC11 test = (AC11) this.test;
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
				AC11 test = (AC11) this.test;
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
				AC11 test = (AC11) this.test;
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
			// The flip cases follow the same pattern, with each case's name string matching the
			// AC11 method it calls.
			if(testInitialize("testFlipImage")) {
				AC11 test = (AC11) this.test;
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
				AC11 test = (AC11) this.test;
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
				AC11 test = (AC11) this.test;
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
				AC11 test = (AC11) this.test;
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
			// The rotate cases follow the same pattern and run last in the sequence.
			if(testInitialize("testRotateImage")) {
				AC11 test = (AC11) this.test;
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
				AC11 test = (AC11) this.test;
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
				AC11 test = (AC11) this.test;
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
			// The final case. After this wrapper returns, runTestMethods ends.
			if(testInitialize("testRotateTransparentImageAlpha")) {
				AC11 test = (AC11) this.test;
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
		// Entry point: builds a fresh wrapper and passes a new CheckHelperTestListener to run.
		new _AllTests_AC11().run(new CheckHelperTestListener());
	}
}
