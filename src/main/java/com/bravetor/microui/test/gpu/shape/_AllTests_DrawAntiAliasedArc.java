/*
 * Runs the DrawAntiAliasedArc tests under the AbstractTestWrapper hooks. The class-level hooks
 * notify the listener when one is set and then call the static setUpBeforeClass or
 * tearDownAfterClass. runTestMethods then drives testEven and testOdd through two identical
 * wrappers. Each wrapper maps the test's outcome to a failure, skip or error report and calls
 * testFinalize whatever happened.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_DrawAntiAliasedArc extends AbstractTestWrapper {

	public _AllTests_DrawAntiAliasedArc() {
		// The wrappers below cast test to DrawAntiAliasedArc, so they assume the base class holds
		// an instance of the class passed here.
		super(DrawAntiAliasedArc.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedArc.setUpBeforeClass");
		}
		DrawAntiAliasedArc.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedArc.tearDownAfterClass");
		}
		DrawAntiAliasedArc.tearDownAfterClass();
	}

	/**
	 * Left empty, so no per-test setUp or tearDown runs for this class and the listener gets no
	 * before- or after-method events.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testEven();
		_run_testOdd();
	}

	private void _run_testEven() {
		try {
			if (testInitialize("testEven")) {
				((DrawAntiAliasedArc) test).testEven();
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

	private void _run_testOdd() {
		try {
			if (testInitialize("testOdd")) {
				((DrawAntiAliasedArc) test).testOdd();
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

	@SuppressWarnings("nls")
	public static void main(String[] args) {
		new _AllTests_DrawAntiAliasedArc().run(new CheckHelperTestListener());
	}

}
