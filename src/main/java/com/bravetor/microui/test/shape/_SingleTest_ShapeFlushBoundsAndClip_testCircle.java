/*
 * Runs only testCircle of ShapeFlushBoundsAndClip, framed by that class's static setUpBeforeClass
 * and tearDownAfterClass and by the instance setUp and tearDown. Each fixture call is announced to
 * the listener first, when one is set. The single test call is guarded so its outcome is reported
 * as failure, error or success.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

@SuppressWarnings("all")
public class _SingleTest_ShapeFlushBoundsAndClip_testCircle extends AbstractTestWrapper {
	public _SingleTest_ShapeFlushBoundsAndClip_testCircle() {
		// The casts of this.test below expect an instance of the class passed here.
		super(ShapeFlushBoundsAndClip.class);
	}
	@Override
	protected void runBeforeClassMethods() throws Exception {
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
		_run_testCircle();
	}
	private void _run_testCircle() {
		boolean ok = false;
		try {
			if (this.testInitialize("testCircle")) {
				((ShapeFlushBoundsAndClip)this.test).testCircle();
				ok = true;
			}
		} catch (AssertionError e) {
			// An AssertionError counts as a failure and any other throwable as an error; ok stays
			// false in both cases.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	public static void main (String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testCircle().run(new CheckHelperTestListener());
	}
}
