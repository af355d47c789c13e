/*
 * Isolates testCircleArc of ShapeFlushBoundsAndClip. Static class setup and teardown run around
 * it, and the instance setUp and tearDown run around the test itself. Each of these is announced
 * to the listener beforehand when the listener is non-null. The test runs in one try block whose
 * result goes to testFinalize.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

@SuppressWarnings("all")
public class _SingleTest_ShapeFlushBoundsAndClip_testCircleArc extends AbstractTestWrapper {
	public _SingleTest_ShapeFlushBoundsAndClip_testCircleArc() {
		super(ShapeFlushBoundsAndClip.class);
	}
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The class-level name is sent fully qualified, unlike the bare per-test names setUp and
		// tearDown.
		if (this.testListener != null) { this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.setUpBeforeClass"); }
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
		_run_testCircleArc();
	}
	private void _run_testCircleArc() {
		// ok is set only after testCircleArc returns, so a throw or a skipped test leaves it false
		// for testFinalize.
		boolean ok = false;
		try {
			if (this.testInitialize("testCircleArc")) {
				((ShapeFlushBoundsAndClip)this.test).testCircleArc();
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
	 * Runs this wrapper by itself with a CheckHelperTestListener.
	 */
	public static void main (String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testCircleArc().run(new CheckHelperTestListener());
	}
}
