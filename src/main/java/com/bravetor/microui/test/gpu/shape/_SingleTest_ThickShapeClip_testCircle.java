/*
 * Runs only the testCircle method of ThickShapeClip as a standalone program, bracketing it with
 * that class's static and per-instance fixture calls. Each overridden hook notifies the test
 * listener, when one is set, and then calls its fixture. The test itself is started only if
 * testInitialize allows it, its thrown outcome is sorted into failure, skip or error reports, and
 * testFinalize runs afterwards on every path.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;

/**
 * Wrapper for junit test.
 */
public class _SingleTest_ThickShapeClip_testCircle extends AbstractTestWrapper {

	/**
	 * The casts of this.test in the instance hooks and the runner depend on it holding a
	 * ThickShapeClip.
	 */
	public _SingleTest_ThickShapeClip_testCircle() {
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
		_run_testCircle();
	}

	private void _run_testCircle()
	{
		try {
			// If testInitialize returns false, testCircle is skipped without any report from this
			// method, and only testFinalize follows.
			if (testInitialize("testCircle")) {
					((com.bravetor.microui.test.gpu.shape.ThickShapeClip)this.test).testCircle();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			// A violated assumption is reported as a skip using only the exception's message; it
			// must be caught before Throwable, as Java requires for a subtype.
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
		_SingleTest_ThickShapeClip_testCircle wrapper = new _SingleTest_ThickShapeClip_testCircle();
		wrapper.run(new ej.junit.CheckHelperTestListener());
	}
}
