/*
 * Runs the DrawAntiAliasedCircle tests under the AbstractTestWrapper hooks. Static setup and
 * teardown run once for the class, and an instance setUp and tearDown run around each test.
 * testEven and then testOdd go through wrappers that report failure, skip or error and always call
 * testFinalize.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_DrawAntiAliasedCircle extends AbstractTestWrapper {

	public _AllTests_DrawAntiAliasedCircle() {
		super(DrawAntiAliasedCircle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedCircle.setUpBeforeClass");
		}
		// An exception from setUpBeforeClass is not caught here; it propagates out of
		// runBeforeClassMethods to whatever called this hook.
		DrawAntiAliasedCircle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedCircle.tearDownAfterClass");
		}
		DrawAntiAliasedCircle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if(testListener != null) {
			// The per-test event carries the bare name setUp, while the class-level events pass
			// the fully qualified method name.
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DrawAntiAliasedCircle) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((DrawAntiAliasedCircle) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testEven();
		// testOdd still runs when testEven fails or throws, because _run_testEven catches every
		// Throwable.
		_run_testOdd();
	}

	private void _run_testEven() {
		try {
			if (testInitialize("testEven")) {
				((DrawAntiAliasedCircle) test).testEven();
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
			// testFinalize sits in finally, so it runs after a pass, after each reported outcome,
			// and when testInitialize returns false.
			testFinalize();
		}
	}

	private void _run_testOdd() {
		try {
			if (testInitialize("testOdd")) {
				((DrawAntiAliasedCircle) test).testOdd();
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
		new _AllTests_DrawAntiAliasedCircle().run(new CheckHelperTestListener());
	}

}
