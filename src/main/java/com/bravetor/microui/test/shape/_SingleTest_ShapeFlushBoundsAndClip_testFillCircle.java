/*
 * Runs testFillCircle of ShapeFlushBoundsAndClip by itself. Class-level static setup and teardown
 * run first and last, with instance setUp and tearDown around the test, and each is announced
 * first to a non-null listener. The single test call is guarded so failures, errors and passes all
 * end in testFinalize.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

@SuppressWarnings("all")
public class _SingleTest_ShapeFlushBoundsAndClip_testFillCircle extends AbstractTestWrapper {
	public _SingleTest_ShapeFlushBoundsAndClip_testFillCircle() {
		super(ShapeFlushBoundsAndClip.class);
	}
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) { this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.setUpBeforeClass"); }
		// Called after the listener notice, so the notice is sent even if setUpBeforeClass throws.
		ShapeFlushBoundsAndClip.setUpBeforeClass();
	}
	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) { this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.tearDownAfterClass"); }
		ShapeFlushBoundsAndClip.tearDownAfterClass();
	}
	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) { this.testListener.testBeforeMethod(this.testClassName, "setUp"); }
		((ShapeFlushBoundsAndClip)this.test).setUp();
	}
	@Override
	protected void runAfterMethods() throws Exception {
		if (this.testListener != null) { this.testListener.testAfterMethod(this.testClassName, "tearDown"); }
		((ShapeFlushBoundsAndClip)this.test).tearDown();
	}
	@Override
	protected void runTestMethods() {
		_run_testFillCircle();
	}
	private void _run_testFillCircle() {
		boolean ok = false;
		try {
			// If testInitialize returns false, the test is skipped and ok remains false.
			if (this.testInitialize("testFillCircle")) {
				((ShapeFlushBoundsAndClip)this.test).testFillCircle();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	/**
	 * Entry point that runs just this wrapper with a CheckHelperTestListener.
	 */
	public static void main (String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testFillCircle().run(new CheckHelperTestListener());
	}
}
