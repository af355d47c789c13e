/*
 * Runs the test class ThickFadedShapeFlushBoundsAndClip through the AbstractTestWrapper hooks.
 * These cover its static class-level setup and teardown, the per-test setUp and tearDown on the
 * instance held in this.test, and five test methods in a fixed order. Each hook tells the listener
 * before calling into the test class, when a listener is set. Each test runs inside its own guard,
 * so a failing test is reported and the next one still runs.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

@SuppressWarnings("all")
public class _AllTests_ThickFadedShapeFlushBoundsAndClip extends AbstractTestWrapper {
	public _AllTests_ThickFadedShapeFlushBoundsAndClip() {
		// The casts of this.test below assume it holds a ThickFadedShapeFlushBoundsAndClip, the
		// class passed here.
		super(ThickFadedShapeFlushBoundsAndClip.class);
	}
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Class-level methods are reported by fully qualified name. The listener is told before
		// the call, so it sees the event even when setUpBeforeClass throws.
		if (this.testListener != null) { this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.shape.ThickFadedShapeFlushBoundsAndClip.setUpBeforeClass"); }
		ThickFadedShapeFlushBoundsAndClip.setUpBeforeClass();
	}
	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) { this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.shape.ThickFadedShapeFlushBoundsAndClip.tearDownAfterClass"); }
		ThickFadedShapeFlushBoundsAndClip.tearDownAfterClass();
	}
	@Override
	protected void runBeforeMethods() throws Exception {
		// Per-test fixture methods are reported by bare name only.
		if (this.testListener != null) { this.testListener.testBeforeMethod(this.testClassName, "setUp"); }
		((ThickFadedShapeFlushBoundsAndClip)this.test).setUp();
	}
	@Override
	protected void runAfterMethods() throws Exception {
		if (this.testListener != null) { this.testListener.testAfterMethod(this.testClassName, "tearDown"); }
		((ThickFadedShapeFlushBoundsAndClip)this.test).tearDown();
	}
	@Override
	protected void runTestMethods() {
		// The order here is the run order; testPoint runs last, and the thick-shape wrapper in
		// this package has no such call.
		_run_testLine();
		_run_testCircle();
		_run_testCircleArc();
		_run_testEllipse();
		_run_testPoint();
	}
	private void _run_testLine() {
		// Stays false unless testLine returns normally, and testFinalize receives it whether the
		// test was skipped, failed or passed.
		boolean ok = false;
		try {
			// When testInitialize returns false, the test method is not called and ok stays false.
			if (this.testInitialize("testLine")) {
				((ThickFadedShapeFlushBoundsAndClip)this.test).testLine();
				ok = true;
			}
		} catch (AssertionError e) {
			// This catch must come before the Throwable catch, because the language rejects a
			// subclass catch after its superclass; this keeps assertion failures apart from other
			// errors.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}
	private void _run_testCircle() {
		boolean ok = false;
		try {
			if (this.testInitialize("testCircle")) {
				((ThickFadedShapeFlushBoundsAndClip)this.test).testCircle();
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
				((ThickFadedShapeFlushBoundsAndClip)this.test).testCircleArc();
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
				((ThickFadedShapeFlushBoundsAndClip)this.test).testEllipse();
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
	private void _run_testPoint() {
		boolean ok = false;
		try {
			if (this.testInitialize("testPoint")) {
				((ThickFadedShapeFlushBoundsAndClip)this.test).testPoint();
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
	 * Entry point that runs this wrapper on its own with a CheckHelperTestListener.
	 */
	public static void main (String[] args) {
		new _AllTests_ThickFadedShapeFlushBoundsAndClip().run(new CheckHelperTestListener());
	}
}
