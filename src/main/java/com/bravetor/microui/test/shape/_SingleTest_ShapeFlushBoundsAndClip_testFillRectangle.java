/*
 * Wraps testFillRectangle of ShapeFlushBoundsAndClip so it can run alone under
 * AbstractTestWrapper. Fixture hooks report to the listener when one is present, then call
 * setUpBeforeClass, setUp, tearDown and tearDownAfterClass. runTestMethods hands control to a
 * private runner that turns the outcome into a failure, an error or a pass.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Class that wraps the test method com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.testFillRectangle():void.
 * The main method can be used to run directly the test.
 */
public class _SingleTest_ShapeFlushBoundsAndClip_testFillRectangle extends AbstractTestWrapper {

	public _SingleTest_ShapeFlushBoundsAndClip_testFillRectangle() {
		super(ShapeFlushBoundsAndClip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional. The notice goes out before the static fixture call, so it is
		// sent even when that call throws.
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.setUpBeforeClass");
		}
		ShapeFlushBoundsAndClip.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.tearDownAfterClass");
		}
		ShapeFlushBoundsAndClip.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((ShapeFlushBoundsAndClip) this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterMethod(this.testClassName, "tearDown");
		}
		((ShapeFlushBoundsAndClip) this.test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		this._run_testFillRectangle();
	}

	private void _run_testFillRectangle() {
		boolean ok = false;
		try {
			// When testInitialize returns false, the test body is not called and ok stays false.
			if (this.testInitialize("testFillRectangle")) {
				((ShapeFlushBoundsAndClip) this.test).testFillRectangle();
				ok = true;
			}
		} catch (java.lang.AssertionError e) {
			this.reportFailure(e);
		} catch (java.lang.Throwable t) {
			this.reportError(t);
		} finally {
			// Runs on every path, including thrown errors, so each started test is finalized with
			// its outcome.
			this.testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testFillRectangle().run(new CheckHelperTestListener());
	}

}
