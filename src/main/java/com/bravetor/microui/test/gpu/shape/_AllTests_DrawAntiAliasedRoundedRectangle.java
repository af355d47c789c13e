/*
 * Runs the DrawAntiAliasedRoundedRectangle tests under the AbstractTestWrapper hooks, with
 * testIndicator and then testRoundedBorder driven by wrappers that share one pattern. Each wrapper
 * asks testInitialize and calls the test only when it returns true. It then turns the thrown type
 * into a report and finishes with testFinalize. Listener events are sent only when testListener is
 * non-null, but the setup and teardown calls run either way.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_DrawAntiAliasedRoundedRectangle extends AbstractTestWrapper {

	public _AllTests_DrawAntiAliasedRoundedRectangle() {
		super(DrawAntiAliasedRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedRoundedRectangle.setUpBeforeClass");
		}
		DrawAntiAliasedRoundedRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedRoundedRectangle.tearDownAfterClass");
		}
		DrawAntiAliasedRoundedRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// Only the notification depends on the listener; setUp below runs even when testListener
		// is null.
		if(testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DrawAntiAliasedRoundedRectangle) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((DrawAntiAliasedRoundedRectangle) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testIndicator();
		_run_testRoundedBorder();
	}

	private void _run_testIndicator() {
		try {
			if (testInitialize("testIndicator")) {
				((DrawAntiAliasedRoundedRectangle) test).testIndicator();
			}
		} catch (AssertionError e) {
			// Assertion failures go to reportFailure, a violated assumption becomes a skip
			// carrying its message, and anything else is reported as an error.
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

	private void _run_testRoundedBorder() {
		try {
			if (testInitialize("testRoundedBorder")) {
				((DrawAntiAliasedRoundedRectangle) test).testRoundedBorder();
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
		// Runs the whole class on its own, reporting through a CheckHelperTestListener.
		new _AllTests_DrawAntiAliasedRoundedRectangle().run(new CheckHelperTestListener());
	}

}
