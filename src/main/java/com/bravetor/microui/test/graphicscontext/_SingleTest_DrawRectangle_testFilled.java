/*
 * Runs DrawRectangle's testFilled as one test. The class's static setUpBeforeClass runs before it
 * and tearDownAfterClass after it, and the instance's setUp runs before the test; each step is
 * first announced to the listener when one is set. No per-test teardown runs. The test passes when
 * the instance method returns normally. An AssertionError is a failure, any other Throwable is an
 * error, and testFinalize ends every path.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test wrapper of test {@link com.bravetor.microui.test.graphicscontext.DrawRectangle#testFilled()}.
 */
public class _SingleTest_DrawRectangle_testFilled extends AbstractTestWrapper {

	/**
	 * Creates a new test wrapper.
	 */
	public _SingleTest_DrawRectangle_testFilled() {
		super(DrawRectangle.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener!=null) {
			// The listener is told before setup runs, so it still sees the step if
			// setUpBeforeClass throws.
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.DrawRectangle.setUpBeforeClass");
		}
		DrawRectangle.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener!=null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.DrawRectangle.tearDownAfterClass");
		}
		DrawRectangle.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener!=null) {
			// Per-test setup is announced under the bare name setUp. Then setUp runs on the
			// wrapped instance, which must be a DrawRectangle for the cast to succeed.
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DrawRectangle)test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testFilled();
	}

	private void _run_testFilled() {
		boolean ok = false;
		try
		{
			if (testInitialize("testFilled")) {	
				((DrawRectangle)test).testFilled();
				
				// Reached only if testFilled returned without throwing, so ok marks a clean pass.
				ok = true;
			}
		} catch (AssertionError ae) {
			reportFailure(ae);
			return;
		} catch (Throwable t) {
			// Throwables other than AssertionError, including a failed cast, are reported as
			// errors.
			reportError(t);
			return;
		} finally {
			// Runs even after the early returns, so testFinalize sees every outcome with the final
			// ok value.
			testFinalize(ok);
		}
	}

	/**
	 * Main method for {@link com.bravetor.microui.test.graphicscontext._SingleTest_DrawRectangle_testFilled} test wrapper.
	 * @param args Unused.
	 */
	public static void main(String[] args) {
		_SingleTest_DrawRectangle_testFilled main = new _SingleTest_DrawRectangle_testFilled();
		main.run(new CheckHelperTestListener());
	}		
}
