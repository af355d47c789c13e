/*
 * Wraps the testLine method of ThickFadedShapeClip so it can be launched alone through main. The
 * class-level fixtures are static and called on ThickFadedShapeClip itself, while setUp and
 * tearDown are called on the test instance held in this.test. Each hook sends its listener
 * notification before its fixture, and the test call is bracketed by testInitialize and
 * testFinalize, with thrown problems reported by kind.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;

/**
 * Wrapper for junit test.
 */
public class _SingleTest_ThickFadedShapeClip_testLine extends AbstractTestWrapper {

	public _SingleTest_ThickFadedShapeClip_testLine() {
		// Instantiates the class to test.
		super(ThickFadedShapeClip.class);
	}

	// Override JUnit framework methods.

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip.setUpBeforeClass");
		}
		// Called whether or not a listener was notified; an exception thrown here propagates out
		// of the hook, as the throws clause allows.
		com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip.tearDownAfterClass");
		}
		com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip)this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterMethod(this.testClassName, "tearDown");
		}
		((com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip)this.test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testLine();
	}

	private void _run_testLine()
	{
		try {
			// A false result from testInitialize means the test is not started, though
			// testFinalize still runs.
			if (testInitialize("testLine")) {
					((com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip)this.test).testLine();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			// Placed in finally so it also runs when one of the report calls itself throws.
			testFinalize();
		}
	}

	/**
	 * Main method to run the test.
	 *
	 * @param args unused.
	 */
	public static void main(String[] args) {
		_SingleTest_ThickFadedShapeClip_testLine wrapper = new _SingleTest_ThickFadedShapeClip_testLine();
		wrapper.run(new ej.junit.CheckHelperTestListener());
	}
}
