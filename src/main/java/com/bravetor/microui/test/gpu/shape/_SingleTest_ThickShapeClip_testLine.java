/*
 * Runs just the testLine method of ThickShapeClip, surrounded by that class's fixture methods
 * through the overridden hooks. Listener notifications come before each fixture call and are
 * skipped when no listener is set. The test call is bracketed by testInitialize, which can decline
 * the run, and testFinalize, which runs on every path, with thrown problems reported by kind.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;

/**
 * Wrapper for junit test.
 */
public class _SingleTest_ThickShapeClip_testLine extends AbstractTestWrapper {

	public _SingleTest_ThickShapeClip_testLine() {
		// Instantiates the class to test.
		super(ThickShapeClip.class);
	}

	// Override JUnit framework methods.

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.shape.ThickShapeClip.setUpBeforeClass");
		}
		// Runs regardless of the listener; an exception here leaves the hook, as its throws clause
		// allows.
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
		// Only testLine is executed, through this single private runner.
		_run_testLine();
	}

	private void _run_testLine()
	{
		try {
			// When testInitialize returns false the test is not called, and the try block exits
			// without a report.
			if (testInitialize("testLine")) {
					((com.bravetor.microui.test.gpu.shape.ThickShapeClip)this.test).testLine();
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
			// Placed in finally so it still runs after the early returns in the catches or if a
			// report call throws.
			testFinalize();
		}
	}

	/**
	 * Main method to run the test.
	 *
	 * @param args unused.
	 */
	public static void main(String[] args) {
		_SingleTest_ThickShapeClip_testLine wrapper = new _SingleTest_ThickShapeClip_testLine();
		// No command-line arguments are read; the CheckHelperTestListener is passed straight to
		// run.
		wrapper.run(new ej.junit.CheckHelperTestListener());
	}
}
