/*
 * Runs testFillCircleArc of ShapeFlushBoundsAndClip alone. The class's static setUpBeforeClass and
 * tearDownAfterClass run around it, and the instance setUp and tearDown on this.test run around
 * the test call. Each fixture is announced to the listener before it runs, when a listener is set.
 * The test's result reaches testFinalize as true only if the test returned normally.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

@SuppressWarnings("all")
public class _SingleTest_ShapeFlushBoundsAndClip_testFillCircleArc extends AbstractTestWrapper {
	public _SingleTest_ShapeFlushBoundsAndClip_testFillCircleArc() {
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
		// tearDown is reported by bare method name, while class-level methods use fully qualified
		// names.
		if (this.testListener != null) { this.testListener.testAfterMethod(this.testClassName, "tearDown"); }
		((ShapeFlushBoundsAndClip)this.test).tearDown();
	}
	@Override
	protected void runTestMethods() {
		_run_testFillCircleArc();
	}
	private void _run_testFillCircleArc() {
		boolean ok = false;
		try {
			if (this.testInitialize("testFillCircleArc")) {
				((ShapeFlushBoundsAndClip)this.test).testFillCircleArc();
				ok = true;
			}
		} catch (AssertionError e) {
			// Assertion failures go to reportFailure and any other throwable to reportError; both
			// leave ok false.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	public static void main (String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testFillCircleArc().run(new CheckHelperTestListener());
	}
}
