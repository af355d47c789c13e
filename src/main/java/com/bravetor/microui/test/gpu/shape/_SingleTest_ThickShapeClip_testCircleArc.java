/*
 * Executes the testCircleArc method of ThickShapeClip in isolation, with setUpBeforeClass, setUp,
 * tearDown and tearDownAfterClass reached through the overridden hooks. Static fixtures are
 * invoked on the class, and per-instance ones on this.test cast to ThickShapeClip. Each hook
 * announces its fixture to the listener when one exists, and the test's outcome leaves through one
 * of three report calls, followed by testFinalize.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;

/**
 * Wrapper for junit test.
 */
public class _SingleTest_ThickShapeClip_testCircleArc extends AbstractTestWrapper {

	public _SingleTest_ThickShapeClip_testCircleArc() {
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
		// Exceptions from tearDownAfterClass are not caught here and propagate to the caller of
		// this hook.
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
		// The listener check keeps the hook usable with no listener; tearDown runs either way.
		if (this.testListener != null) {
			this.testListener.testAfterMethod(this.testClassName, "tearDown");
		}
		((com.bravetor.microui.test.gpu.shape.ThickShapeClip)this.test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testCircleArc();
	}

	private void _run_testCircleArc()
	{
		try {
			// A false result here means testCircleArc is never called, but the finally block still
			// runs.
			if (testInitialize("testCircleArc")) {
					((com.bravetor.microui.test.gpu.shape.ThickShapeClip)this.test).testCircleArc();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// Any throwable other than the two caught above, including a ClassCastException from
			// the cast, ends up reported as an error.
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
		_SingleTest_ThickShapeClip_testCircleArc wrapper = new _SingleTest_ThickShapeClip_testCircleArc();
		wrapper.run(new ej.junit.CheckHelperTestListener());
	}
}
