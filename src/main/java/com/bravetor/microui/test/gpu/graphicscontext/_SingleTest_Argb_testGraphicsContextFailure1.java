/*
 * Runs Argb.testGraphicsContextFailure1 alone, with Argb's class-level setup and teardown hooks,
 * and passes it only if the call throws an ArrayIndexOutOfBoundsException or a subclass of it.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Argb_testGraphicsContextFailure1 extends AbstractTestWrapper {

	public _SingleTest_Argb_testGraphicsContextFailure1() {
		super(Argb.class);
	}
	
	@Override
	@SuppressWarnings("all")
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.Argb.setUpBeforeClass");
		}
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
		_run_testGraphicsContextFailure1();
	}
	
	private void _run_testGraphicsContextFailure1() {
		try {
			if (testInitialize("testGraphicsContextFailure1")) {
				
				try {
					((Argb)test).testGraphicsContextFailure1();
					// Reached only if the test returns normally; this AssertionError is thrown
					// inside the inner try, so the sibling catch just below reports it as a
					// failure.
					throw new AssertionError("Expected exception: <ArrayIndexOutOfBoundsException>");
				} catch (AssertionError e) {
					reportFailure(e);
				} catch (ArrayIndexOutOfBoundsException e) {
					// succeeded as expected
				} catch (AssumptionViolatedException e) {
					reportSkip(e.getMessage());
				} catch (Exception e) {
					// Thrown from a catch block, so it skips the sibling catches and lands in the
					// outer AssertionError handler; for example, a NullPointerException ends up
					// reported as a failure naming java.lang.NullPointerException.
					throw new AssertionError("Unexpected exception, expected <ArrayIndexOutOfBoundsException> but was <" + e.getClass().getName() + ">");
				}
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Errors other than AssertionError are not caught by the inner block, which handles
			// only Exception types, and reach this handler as errors.
			reportError(t);
		} finally {
			testFinalize();
		}
	}
	
	public static void main(String[] args) {
		new _SingleTest_Argb_testGraphicsContextFailure1().run(new CheckHelperTestListener());
	}
}
