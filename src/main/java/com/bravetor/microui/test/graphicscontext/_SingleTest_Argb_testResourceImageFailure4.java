/*
 * Runs Argb's testResourceImageFailure4 as one test that passes only when the test throws
 * NullPointerException. Before and after the test, the static setUpBeforeClass and
 * tearDownAfterClass are called, each first announced to the listener when one is present. No
 * per-test setup or teardown runs. The runner classifies the result: a normal return or another
 * exception is a failure, and other Throwables are errors.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test wrapper of test {@link com.bravetor.microui.test.graphicscontext.Argb#testResourceImageFailure4()}.
 */
public class _SingleTest_Argb_testResourceImageFailure4 extends AbstractTestWrapper {

	/**
	 * Creates a new test wrapper.
	 */
	public _SingleTest_Argb_testResourceImageFailure4() {
		super(Argb.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener!=null) {
			// The listener is notified before setup runs, so it sees the step even if
			// setUpBeforeClass throws.
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.Argb.setUpBeforeClass");
		}
		Argb.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener!=null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.Argb.tearDownAfterClass");
		}
		Argb.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testResourceImageFailure4();
	}

	private void _run_testResourceImageFailure4() {
		boolean ok = false;
		try
		{
			if (testInitialize("testResourceImageFailure4")) {	
				try
				{
					((Argb)test).testResourceImageFailure4();
					
					// Only a normal return from the test gets here. The AssertionError is caught
					// just below and reported as a failure.
					throw new AssertionError("Expected exception: <NullPointerException>");
				}
				catch (AssertionError ae)
				{
					reportFailure(ae);
				} catch(NullPointerException e) {
					// A NullPointerException, or any subclass of it, is the passing outcome.
					ok = true;
				} catch(Exception e) {
					// This error is thrown from inside a catch clause, so it escapes to the outer
					// handler and is reported as a failure naming the actual exception class.
					throw new AssertionError("Unexpected exception, expected <NullPointerException> but was <" + e.getClass().getName() + ">");
				}
			}
		} catch (AssertionError ae) {
			reportFailure(ae);
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			// Called on every path, including after the early returns, with ok true only when the
			// expected exception was seen.
			testFinalize(ok);
		}
	}

	/**
	 * Main method for {@link com.bravetor.microui.test.graphicscontext._SingleTest_Argb_testResourceImageFailure4} test wrapper.
	 * @param args Unused.
	 */
	public static void main(String[] args) {
		_SingleTest_Argb_testResourceImageFailure4 main = new _SingleTest_Argb_testResourceImageFailure4();
		main.run(new CheckHelperTestListener());
	}		
}
