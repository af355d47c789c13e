/*
 * Drives the testCircleArc method of ThickFadedShapeClip on its own, reaching setUpBeforeClass,
 * setUp, tearDown and tearDownAfterClass through the overridden hooks. Static fixtures are called
 * on the class directly, while per-instance ones go through this.test cast to ThickFadedShapeClip.
 * Results leave through reportFailure, reportSkip or reportError, and testFinalize follows every
 * attempt whatever its outcome.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;

/**
 * Wrapper for junit test.
 */
public class _SingleTest_ThickFadedShapeClip_testCircleArc extends AbstractTestWrapper {

	public _SingleTest_ThickFadedShapeClip_testCircleArc() {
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
		// A null listener is allowed: the notification is then skipped, but setUp still runs.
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
		_run_testCircleArc();
	}

	private void _run_testCircleArc()
	{
		try {
			// The cast below throws ClassCastException if this.test is not a ThickFadedShapeClip;
			// that exception falls to the Throwable catch and is reported as an error.
			if (testInitialize("testCircleArc")) {
					((com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip)this.test).testCircleArc();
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
			// Runs after any of the three reports as well as after a clean pass or a declined
			// start, since a return inside a catch does not bypass a finally block.
			testFinalize();
		}
	}

	/**
	 * Main method to run the test.
	 *
	 * @param args unused.
	 */
	public static void main(String[] args) {
		_SingleTest_ThickFadedShapeClip_testCircleArc wrapper = new _SingleTest_ThickFadedShapeClip_testCircleArc();
		wrapper.run(new ej.junit.CheckHelperTestListener());
	}
}
