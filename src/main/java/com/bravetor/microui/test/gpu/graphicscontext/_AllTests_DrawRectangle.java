/*
 * Runs the DrawRectangle tests in a fixed order under the base wrapper, with the same
 * listener-announced class-level setup and teardown as the other launchers. Unlike them, it also
 * has a per-test hook that announces setUp and calls it on the shared test instance. Two tests are
 * instance methods reached through the test field and two are static, and each runner reports
 * failures, skips and errors separately before always calling testFinalize.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * A launcher for JUnit test case graphicscontext.DrawRectangle with FailSafe facility.
 */
public class _AllTests_DrawRectangle extends AbstractTestWrapper {

	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#AbstractTestWrapper(Class &lt;?&gt;)
	 */
	public _AllTests_DrawRectangle() {
		super(DrawRectangle.class);
	}

	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#runBeforeClassMethods()
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawRectangle.setUpBeforeClass"); //$NON-NLS-1$
		}
		DrawRectangle.setUpBeforeClass();
	}

	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#runAfterClassMethods()
	 */
	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawRectangle.tearDownAfterClass"); //$NON-NLS-1$
		}
		DrawRectangle.tearDownAfterClass();
	}

	// Before Methods
	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#runBeforeMethods()
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
		// Announces the hook under the short name setUp rather than a qualified name, then calls
		// the instance setUp; an exception from either propagates to the caller.
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp"); //$NON-NLS-1$
		}
		((DrawRectangle)test).setUp();
	}

	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#runAfterMethods()
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#runTestMethods()
	 */
	@Override
	protected void runTestMethods() {
		// Instance and static tests alternate here; the static ones are called on the class, not
		// on the instance that setUp is invoked on.
		_run_testOutlined();
		_run_testOutlinedClip();
		_run_testFilled();
		_run_testFilledClip();
	}

	private void _run_testOutlined() {
		try {
			if (testInitialize("testOutlined")) { //$NON-NLS-1$
				((DrawRectangle)test).testOutlined();
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	private void _run_testOutlinedClip() {
		try {
			if (testInitialize("testOutlinedClip")) { //$NON-NLS-1$
				// A static call, unlike testOutlined, so it does not go through the cast of the
				// test field.
				DrawRectangle.testOutlinedClip();
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	private void _run_testFilled() {
		try {
			if (testInitialize("testFilled")) { //$NON-NLS-1$
				((DrawRectangle)test).testFilled();
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	private void _run_testFilledClip() {
		try {
			if (testInitialize("testFilledClip")) { //$NON-NLS-1$
				DrawRectangle.testFilledClip();
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	/**
	 * Standalone entry point with a CheckHelperTestListener; the arguments are ignored.
	 */
	public static void main(String[] args) {

		// Creates a launcher
		_AllTests_DrawRectangle launcher = new _AllTests_DrawRectangle();

		// Defines the test listener
		CheckHelperTestListener testListener = new CheckHelperTestListener();
		launcher.run(testListener);
	}
}
