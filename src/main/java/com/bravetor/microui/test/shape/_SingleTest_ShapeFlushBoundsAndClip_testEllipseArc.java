/*
 * Runs testEllipseArc of ShapeFlushBoundsAndClip on its own. The static class setup and teardown
 * and the instance setUp and tearDown come from that class, and each is preceded by a listener
 * notice when a listener is set. One guarded call to the test reports an assertion failure apart
 * from any other throwable and always finalizes with the outcome.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

@SuppressWarnings("all")
public class _SingleTest_ShapeFlushBoundsAndClip_testEllipseArc extends AbstractTestWrapper {
	public _SingleTest_ShapeFlushBoundsAndClip_testEllipseArc() {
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
		// Per-test fixtures are run on this.test, cast to ShapeFlushBoundsAndClip, the class
		// passed to the constructor.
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
		_run_testEllipseArc();
	}
	private void _run_testEllipseArc() {
		boolean ok = false;
		try {
			if (this.testInitialize("testEllipseArc")) {
				((ShapeFlushBoundsAndClip)this.test).testEllipseArc();
				ok = true;
			}
		} catch (AssertionError e) {
			// Must precede the Throwable catch, because Java rejects a subclass catch after its
			// superclass; this keeps failures distinct from errors.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	public static void main (String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testEllipseArc().run(new CheckHelperTestListener());
	}
}
