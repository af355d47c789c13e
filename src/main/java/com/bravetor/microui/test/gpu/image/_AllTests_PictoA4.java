/*
 * Runs the three PictoA4 test methods by direct calls rather than reflection. Class-level setup
 * and teardown are the static PictoA4.pre and PictoA4.post, each announced to the listener first
 * when one exists. The per-method hooks are empty. Each runner runs its test only if
 * testInitialize allows it, classifies any throwable as a failure, skip or error, and always calls
 * testFinalize.
 */
package com.bravetor.microui.test.gpu.image;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_PictoA4 extends AbstractTestWrapper {

	public _AllTests_PictoA4() {
		// The runners cast this.test to PictoA4, so this class must match.
		super(PictoA4.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if(this.testListener!=null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.image.PictoA4.pre");
		}
		// Not caught here: an exception from pre leaves this hook.
		PictoA4.pre();

	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if(this.testListener!=null) {
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.image.PictoA4.post");
		}
		PictoA4.post();

	}

	@Override
	protected void runBeforeMethods() throws Exception {

	}

	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		// Runners catch their own failures, so each one runs in this order regardless of earlier
		// results.
		this._run_checkClip();
		this._run_drawImageTopLeft();
		this._run_drawImageBottomRight();
	}

	private void _run_checkClip() {
		try
		{
			// If testInitialize returns false the call is skipped; the finally block still runs
			// testFinalize.
			if(this.testInitialize("checkClip")) {

				PictoA4 test = (PictoA4) this.test;
				test.checkClip();
			}
		} catch (final AssertionError e) {
			// Must stay before the Throwable catch; a failed cast would be reported there as an
			// error.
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

	private void _run_drawImageTopLeft() {
		try
		{
			if(this.testInitialize("drawImageTopLeft")) {

				PictoA4 test = (PictoA4) this.test;
				test.drawImageTopLeft();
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

	private void _run_drawImageBottomRight() {
		try
		{
			if(this.testInitialize("drawImageBottomRight")) {

				PictoA4 test = (PictoA4) this.test;
				test.drawImageBottomRight();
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
	 * Runs this class's tests alone with a new CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		new _AllTests_PictoA4().run(new CheckHelperTestListener());
	}
}
