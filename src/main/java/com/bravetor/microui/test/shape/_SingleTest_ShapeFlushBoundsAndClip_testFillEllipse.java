/*
 * Isolates testFillEllipse of ShapeFlushBoundsAndClip, running it between that class's static
 * class-level setup and teardown and its instance setUp and tearDown. Each of those fixtures is
 * preceded by a listener notice when the listener is non-null. The test call is guarded: an
 * AssertionError is a failure, any other throwable is an error, and testFinalize runs in every
 * case.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

@SuppressWarnings("all")
public class _SingleTest_ShapeFlushBoundsAndClip_testFillEllipse extends AbstractTestWrapper {
	public _SingleTest_ShapeFlushBoundsAndClip_testFillEllipse() {
		// The casts of this.test to ShapeFlushBoundsAndClip below rely on the class given here.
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
		_run_testFillEllipse();
	}
	private void _run_testFillEllipse() {
		// Becomes true only after testFillEllipse returns without throwing.
		boolean ok = false;
		try {
			if (this.testInitialize("testFillEllipse")) {
				((ShapeFlushBoundsAndClip)this.test).testFillEllipse();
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
	public static void main (String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testFillEllipse().run(new CheckHelperTestListener());
	}
}
