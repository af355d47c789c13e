/*
 * Runs only DrawRoundedRectangle's testOutlinedFlushBoundsAndClip method, surrounded by that
 * class's static setUpBeforeClass and tearDownAfterClass and its instance setUp. Each of these
 * hooks reports the method name to the listener, when one is set, before calling it, so the
 * listener sees the name even if the call then throws. In the test run, assertion failures and
 * other throwables go to separate reports, and testFinalize closes every attempt.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Wrapper for single test "testOutlinedFlushBoundsAndClip" from class
 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.
 */
public class _SingleTest_DrawRoundedRectangle_testOutlinedFlushBoundsAndClip extends AbstractTestWrapper {

	/**
	 * Wrapper for single test "testOutlinedFlushBoundsAndClip" from com.bravetor.microui.test.graphicscontext.
	 * DrawRoundedRectangle.
	 */
	public _SingleTest_DrawRoundedRectangle_testOutlinedFlushBoundsAndClip() {
		super(DrawRoundedRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.setUpBeforeClass");
		}
		DrawRoundedRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.tearDownAfterClass");
		}
		DrawRoundedRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((DrawRoundedRectangle) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOutlinedFlushBoundsAndClip();
	}

	private void _run_testOutlinedFlushBoundsAndClip() {
		boolean ok = false;
		try {
			if (!testInitialize("testOutlinedFlushBoundsAndClip"))
				return;
			// This local variable shadows the inherited test field, which is why the cast must
			// read this.test. The cast assumes that field holds an instance of the class passed to
			// super.
			DrawRoundedRectangle test = (DrawRoundedRectangle) this.test;
			test.testOutlinedFlushBoundsAndClip();
			ok = true;
		} catch (AssertionError e) {
			// AssertionError is caught ahead of Throwable. A failed assertion is therefore
			// reported as a failure, and anything else that is thrown is reported as an error.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	/**
	 * Main method to run the test wrapper for the single test
	 * com.bravetor.microui.test.graphicscontext.DrawRoundedRectangle.testOutlinedFlushBoundsAndClip.
	 *
	 * @param args
	 *            not used
	 */
	public static void main(String[] args) {
		new _SingleTest_DrawRoundedRectangle_testOutlinedFlushBoundsAndClip().run(new CheckHelperTestListener());
	}

}
