/*
 * Runs the five OverlapImageRegion test methods through direct calls, supplying the hooks that
 * AbstractTestWrapper declares. The static pre and post of OverlapImageRegion serve as class-level
 * setup and teardown, each preceded by a listener notification that carries its fully qualified
 * name. runTestMethods walks five private runners in a fixed order, and each runner gates its test
 * on testInitialize, calls it on the shared instance cast from this.test, reports the outcome and
 * always ends with testFinalize.
 */
package com.bravetor.microui.test.gpu.image;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_OverlapImageRegion extends AbstractTestWrapper {

	public _AllTests_OverlapImageRegion() {
		// The runners cast this.test to OverlapImageRegion, so the class given here must match.
		super(OverlapImageRegion.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Skipped when no listener is set; the notification comes before pre runs, so it is sent
		// even if pre then throws.
		if(this.testListener!=null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.image.OverlapImageRegion.pre");
		}
		OverlapImageRegion.pre();

	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if(this.testListener!=null) {
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.image.OverlapImageRegion.post");
		}
		OverlapImageRegion.post();

	}

	/**
	 * No per-test setup or teardown exists, so both per-method hooks are left empty.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {

	}

	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		// Failures are caught inside each runner, so every later runner still executes.
		this._run_testNoOverlap();
		this._run_testFullOverlap();
		this._run_testOverlapTwoDifferentIterations();
		this._run_testOverlapSeveralDifferentIterations();
		this._run_testOverlapSeveralSameIterations();
	}

	private void _run_testNoOverlap() {
		try
		{
			// A false result from testInitialize skips the call but still reaches testFinalize in
			// the finally block.
			if(this.testInitialize("testNoOverlap")) {

				OverlapImageRegion test = (OverlapImageRegion) this.test;
				test.testNoOverlap();
			}
		} catch (final AssertionError e) {
			// Catch order matters: failures and assumption skips are matched first, and anything
			// else, including a failed cast, becomes an error report.
			this.reportFailure(e);
			return; // try & finally blocks executed
		} catch (final org.junit.AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return; // try & finally blocks executed
		} catch (final Throwable t) {
			this.reportError(t);
			return; // try & finally blocks executed
		} finally {
			// Pairs with testInitialize on every exit path.
			this.testFinalize();
		}

	}

	private void _run_testFullOverlap() {
		try
		{
			if(this.testInitialize("testFullOverlap")) {

				OverlapImageRegion test = (OverlapImageRegion) this.test;
				test.testFullOverlap();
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
	 * Same guarded pattern for testOverlapTwoDifferentIterations; the remaining runners differ
	 * only in the test name and method.
	 */
	private void _run_testOverlapTwoDifferentIterations() {
		try
		{
			if(this.testInitialize("testOverlapTwoDifferentIterations")) {

				OverlapImageRegion test = (OverlapImageRegion) this.test;
				test.testOverlapTwoDifferentIterations();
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

	private void _run_testOverlapSeveralDifferentIterations() {
		try
		{
			if(this.testInitialize("testOverlapSeveralDifferentIterations")) {

				OverlapImageRegion test = (OverlapImageRegion) this.test;
				test.testOverlapSeveralDifferentIterations();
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

	private void _run_testOverlapSeveralSameIterations() {
		try
		{
			if(this.testInitialize("testOverlapSeveralSameIterations")) {

				OverlapImageRegion test = (OverlapImageRegion) this.test;
				test.testOverlapSeveralSameIterations();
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
	 * Runs this class alone with a fresh CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		new _AllTests_OverlapImageRegion().run(new CheckHelperTestListener());
	}
}
