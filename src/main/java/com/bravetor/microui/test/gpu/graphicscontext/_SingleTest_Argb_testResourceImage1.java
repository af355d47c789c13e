/*
 * Runs Argb.testResourceImage1 on its own, with hooks for Argb's class-level setup and teardown,
 * and turns the outcome into a failure, skip or error report; main starts it with a
 * CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Argb_testResourceImage1 extends AbstractTestWrapper {

	public _SingleTest_Argb_testResourceImage1() {
		super(Argb.class);
	}
	
	@Override
	@SuppressWarnings("all")
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.Argb.setUpBeforeClass");
		}
		// Called even when testListener is null; the listener only receives the fully qualified
		// method name beforehand.
		Argb.setUpBeforeClass();
	}
	
	@Override
	@SuppressWarnings("all")
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.Argb.tearDownAfterClass");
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
		_run_testResourceImage1();
	}
	
	private void _run_testResourceImage1() {
		try {
			// A false result from testInitialize skips the test call, yet testFinalize below still
			// runs.
			if (testInitialize("testResourceImage1")) {
				((Argb)test).testResourceImage1();
				
				
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Anything thrown that is neither an AssertionError nor an assumption violation, for
			// example a ClassCastException from the cast, is reported as an error.
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		new _SingleTest_Argb_testResourceImage1().run(new CheckHelperTestListener());
	}
}
