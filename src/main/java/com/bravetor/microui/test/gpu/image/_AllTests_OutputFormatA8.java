/*
 * Runs the nine OutputFormatA8 test methods through direct calls, filling in the hooks that
 * AbstractTestWrapper declares. The class-level hooks notify the listener and then call the static
 * pre and post of OutputFormatA8, and the per-method hooks are empty. runTestMethods calls one
 * private runner per test in a fixed order. Each runner asks testInitialize whether to run its
 * named test, casts the shared this.test, calls the method and maps the outcome to a failure, skip
 * or error report, with testFinalize closing every runner.
 */
package com.bravetor.microui.test.gpu.image;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_OutputFormatA8 extends AbstractTestWrapper {

	public _AllTests_OutputFormatA8() {
		// Every runner casts this.test to OutputFormatA8, so the class handed to the base class
		// must be that type.
		super(OutputFormatA8.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional, so it is notified only when non-null, and always before the
		// static method it names is called.
		if(this.testListener!=null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.image.OutputFormatA8.pre");
		}
		// An exception from pre is not caught here; it leaves this method, which declares throws
		// Exception.
		OutputFormatA8.pre();

	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if(this.testListener!=null) {
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.image.OutputFormatA8.post");
		}
		OutputFormatA8.post();

	}

	/**
	 * OutputFormatA8 has no per-test setup or teardown, so this hook and runAfterMethods do
	 * nothing.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {

	}

	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		// Each runner catches every throwable, so one failing test does not stop the rest;
		// reordering these calls changes the order in which tests run and report.
		this._run_checkStaticImageSize();
		this._run_checkRuntimeImageSize();
		this._run_checkStreamImageSize();
		this._run_drawStaticImage();
		this._run_drawRuntimeImage();
		this._run_drawStreamImage();
		this._run_checkClipStaticImage();
		this._run_checkClipRuntimeImage();
		this._run_checkClipStreamImage();
	}

	private void _run_checkStaticImageSize() {
		try
		{
			// The body runs only when testInitialize returns true for this name; on false nothing
			// is reported, but testFinalize still runs.
			if(this.testInitialize("checkStaticImageSize")) {

				// A ClassCastException here would reach the Throwable catch and be reported as an
				// error.
				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.checkStaticImageSize();
			}
		} catch (final AssertionError e) {
			// Assertion failures count as failures and assumption violations as skips with their
			// message; both catches must stay ahead of the Throwable catch, or the compiler
			// rejects them as unreachable.
			this.reportFailure(e);
			return; // try & finally blocks executed
		} catch (final org.junit.AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return; // try & finally blocks executed
		} catch (final Throwable t) {
			this.reportError(t);
			return; // try & finally blocks executed
		} finally {
			// Runs whether the test passed, failed, was skipped, errored or was not run, so each
			// testInitialize is paired with a testFinalize.
			this.testFinalize();
		}

	}

	/**
	 * Same guarded pattern, for checkRuntimeImageSize; the name passed to testInitialize is the
	 * method then called.
	 */
	private void _run_checkRuntimeImageSize() {
		try
		{
			if(this.testInitialize("checkRuntimeImageSize")) {

				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.checkRuntimeImageSize();
			}
		} catch (final AssertionError e) {
			this.reportFailure(e);
			return; // try & finally blocks executed
		} catch (final org.junit.AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return; // try & finally blocks executed
		} catch (final Throwable t) {
			this.reportError(t);
			return; // try & finally blocks executed
		} finally {
			this.testFinalize();
		}

	}

	/**
	 * Same pattern for checkStreamImageSize.
	 */
	private void _run_checkStreamImageSize() {
		try
		{
			if(this.testInitialize("checkStreamImageSize")) {

				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.checkStreamImageSize();
			}
		} catch (final AssertionError e) {
			this.reportFailure(e);
			return; // try & finally blocks executed
		} catch (final org.junit.AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return; // try & finally blocks executed
		} catch (final Throwable t) {
			this.reportError(t);
			return; // try & finally blocks executed
		} finally {
			this.testFinalize();
		}

	}

	/**
	 * Same pattern for drawStaticImage.
	 */
	private void _run_drawStaticImage() {
		try
		{
			if(this.testInitialize("drawStaticImage")) {

				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.drawStaticImage();
			}
		} catch (final AssertionError e) {
			this.reportFailure(e);
			return; // try & finally blocks executed
		} catch (final org.junit.AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return; // try & finally blocks executed
		} catch (final Throwable t) {
			this.reportError(t);
			return; // try & finally blocks executed
		} finally {
			this.testFinalize();
		}

	}

	private void _run_drawRuntimeImage() {
		try
		{
			if(this.testInitialize("drawRuntimeImage")) {

				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.drawRuntimeImage();
			}
		} catch (final AssertionError e) {
			this.reportFailure(e);
			return; // try & finally blocks executed
		} catch (final org.junit.AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return; // try & finally blocks executed
		} catch (final Throwable t) {
			this.reportError(t);
			return; // try & finally blocks executed
		} finally {
			this.testFinalize();
		}

	}

	private void _run_drawStreamImage() {
		try
		{
			if(this.testInitialize("drawStreamImage")) {

				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.drawStreamImage();
			}
		} catch (final AssertionError e) {
			this.reportFailure(e);
			return; // try & finally blocks executed
		} catch (final org.junit.AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return; // try & finally blocks executed
		} catch (final Throwable t) {
			this.reportError(t);
			return; // try & finally blocks executed
		} finally {
			this.testFinalize();
		}

	}

	/**
	 * Same pattern for checkClipStaticImage.
	 */
	private void _run_checkClipStaticImage() {
		try
		{
			if(this.testInitialize("checkClipStaticImage")) {

				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.checkClipStaticImage();
			}
		} catch (final AssertionError e) {
			this.reportFailure(e);
			return; // try & finally blocks executed
		} catch (final org.junit.AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return; // try & finally blocks executed
		} catch (final Throwable t) {
			this.reportError(t);
			return; // try & finally blocks executed
		} finally {
			this.testFinalize();
		}

	}

	private void _run_checkClipRuntimeImage() {
		try
		{
			if(this.testInitialize("checkClipRuntimeImage")) {

				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.checkClipRuntimeImage();
			}
		} catch (final AssertionError e) {
			this.reportFailure(e);
			return; // try & finally blocks executed
		} catch (final org.junit.AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return; // try & finally blocks executed
		} catch (final Throwable t) {
			this.reportError(t);
			return; // try & finally blocks executed
		} finally {
			this.testFinalize();
		}

	}

	/**
	 * Same pattern for checkClipStreamImage, the last runner called.
	 */
	private void _run_checkClipStreamImage() {
		try
		{
			if(this.testInitialize("checkClipStreamImage")) {

				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.checkClipStreamImage();
			}
		} catch (final AssertionError e) {
			this.reportFailure(e);
			return; // try & finally blocks executed
		} catch (final org.junit.AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return; // try & finally blocks executed
		} catch (final Throwable t) {
			this.reportError(t);
			return; // try & finally blocks executed
		} finally {
			this.testFinalize();
		}

	}

	/**
	 * Runs this class's tests on their own, passing a new CheckHelperTestListener to run.
	 */
	public static void main(String[] args) {
		new _AllTests_OutputFormatA8().run(new CheckHelperTestListener());
	}
}
