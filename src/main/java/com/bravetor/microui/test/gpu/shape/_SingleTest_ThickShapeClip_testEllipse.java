/*
 * Wraps the testEllipse method of ThickShapeClip so it can be launched alone through main. Every
 * overridden hook sends an optional listener notification naming its fixture and then calls that
 * fixture, statically for the class-level ones and on this.test for the rest. The runner turns the
 * test's result into a single failure, skip or error report, and testFinalize runs on every path
 * out.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;

/**
 * Wrapper for junit test.
 */
public class _SingleTest_ThickShapeClip_testEllipse extends AbstractTestWrapper {

	public _SingleTest_ThickShapeClip_testEllipse() {
		// Instantiates the class to test.
		super(ThickShapeClip.class);
	}

	// Override JUnit framework methods.

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener may be null; in that case the notification is skipped and setUpBeforeClass
		// is still called.
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.shape.ThickShapeClip.setUpBeforeClass");
		}
		com.bravetor.microui.test.gpu.shape.ThickShapeClip.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.shape.ThickShapeClip.tearDownAfterClass");
		}
		com.bravetor.microui.test.gpu.shape.ThickShapeClip.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// The per-instance notification passes only the bare name setUp, while the static hooks
		// pass fully qualified names.
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((com.bravetor.microui.test.gpu.shape.ThickShapeClip)this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterMethod(this.testClassName, "tearDown");
		}
		((com.bravetor.microui.test.gpu.shape.ThickShapeClip)this.test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testEllipse();
	}

	private void _run_testEllipse()
	{
		try {
			// The test runs only when testInitialize returns true; assertion failures, assumption
			// violations and other throwables are each caught separately below.
			if (testInitialize("testEllipse")) {
					((com.bravetor.microui.test.gpu.shape.ThickShapeClip)this.test).testEllipse();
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
		// A new wrapper is created for each launch and given a CheckHelperTestListener through
		// run.
		_SingleTest_ThickShapeClip_testEllipse wrapper = new _SingleTest_ThickShapeClip_testEllipse();
		wrapper.run(new ej.junit.CheckHelperTestListener());
	}
}
