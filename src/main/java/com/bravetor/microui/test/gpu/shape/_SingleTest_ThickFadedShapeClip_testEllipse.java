/*
 * Executes the single test method testEllipse of ThickFadedShapeClip, with each JUnit-style
 * fixture of that class exposed through an overridden hook. Every hook does the same two steps: an
 * optional listener notification naming the fixture, then the fixture call itself. The private
 * runner turns the test's outcome into exactly one report, and main builds a fresh wrapper and
 * runs it with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;

/**
 * Wrapper for junit test.
 */
public class _SingleTest_ThickFadedShapeClip_testEllipse extends AbstractTestWrapper {

	public _SingleTest_ThickFadedShapeClip_testEllipse() {
		// Instantiates the class to test.
		super(ThickFadedShapeClip.class);
	}

	// Override JUnit framework methods.

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional, so the notification is guarded; the static fixture below runs
		// with or without it.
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
		_run_testEllipse();
	}

	/**
	 * Maps one testEllipse run to a single report: an AssertionError becomes a failure, an
	 * AssumptionViolatedException a skip, and anything else, including runtime exceptions and
	 * errors, an error.
	 */
	private void _run_testEllipse()
	{
		try {
			if (testInitialize("testEllipse")) {
					((com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip)this.test).testEllipse();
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
			testFinalize();
		}
	}

	/**
	 * Main method to run the test.
	 *
	 * @param args unused.
	 */
	public static void main(String[] args) {
		// A new wrapper is built for each launch, so no state is carried over from an earlier run.
		_SingleTest_ThickFadedShapeClip_testEllipse wrapper = new _SingleTest_ThickFadedShapeClip_testEllipse();
		wrapper.run(new ej.junit.CheckHelperTestListener());
	}
}
