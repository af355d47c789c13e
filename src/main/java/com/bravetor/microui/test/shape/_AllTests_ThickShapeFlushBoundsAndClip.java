/*
 * Drives ThickShapeFlushBoundsAndClip through the wrapper hooks. Static setUpBeforeClass and
 * tearDownAfterClass run at class level, instance setUp and tearDown run around each test, and
 * testLine, testCircle, testCircleArc and testEllipse run in that order. The listener, if
 * non-null, is notified ahead of each fixture call. Every test call is wrapped on its own, so an
 * assertion failure or other throwable in one test is reported and the others still run.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

@SuppressWarnings("all")
public class _AllTests_ThickShapeFlushBoundsAndClip extends AbstractTestWrapper {
	public _AllTests_ThickShapeFlushBoundsAndClip() {
		super(ThickShapeFlushBoundsAndClip.class);
	}
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) { this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.shape.ThickShapeFlushBoundsAndClip.setUpBeforeClass"); }
		ThickShapeFlushBoundsAndClip.setUpBeforeClass();
	}
	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) { this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.shape.ThickShapeFlushBoundsAndClip.tearDownAfterClass"); }
		// Exceptions from tearDownAfterClass propagate out of this method, just as setup
		// exceptions leave runBeforeClassMethods.
		ThickShapeFlushBoundsAndClip.tearDownAfterClass();
	}
	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) { this.testListener.testBeforeMethod(this.testClassName, "setUp"); }
		((ThickShapeFlushBoundsAndClip)this.test).setUp();
	}
	@Override
	protected void runAfterMethods() throws Exception {
		// The listener hears of tearDown before it runs, so a throw from tearDown comes after the
		// notice.
		if (this.testListener != null) { this.testListener.testAfterMethod(this.testClassName, "tearDown"); }
		((ThickShapeFlushBoundsAndClip)this.test).tearDown();
	}
	@Override
	protected void runTestMethods() {
		_run_testLine();
		_run_testCircle();
		_run_testCircleArc();
		_run_testEllipse();
	}
	private void _run_testLine() {
		boolean ok = false;
		try {
			// A false result skips testLine; ok then stays false and is still passed to
			// testFinalize.
			if (this.testInitialize("testLine")) {
				((ThickShapeFlushBoundsAndClip)this.test).testLine();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Runs on every path out of the try, including a caught AssertionError or Throwable,
			// so testFinalize is called once per guard whatever happened.
			testFinalize(ok);
		}
	}
	private void _run_testCircle() {
		boolean ok = false;
		try {
			if (this.testInitialize("testCircle")) {
				((ThickShapeFlushBoundsAndClip)this.test).testCircle();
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
	private void _run_testCircleArc() {
		boolean ok = false;
		try {
			if (this.testInitialize("testCircleArc")) {
				((ThickShapeFlushBoundsAndClip)this.test).testCircleArc();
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
	private void _run_testEllipse() {
		boolean ok = false;
		try {
			if (this.testInitialize("testEllipse")) {
				((ThickShapeFlushBoundsAndClip)this.test).testEllipse();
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
	 * Standalone entry point that builds this wrapper and runs it with a CheckHelperTestListener.
	 */
	public static void main (String[] args) {
		new _AllTests_ThickShapeFlushBoundsAndClip().run(new CheckHelperTestListener());
	}
}
