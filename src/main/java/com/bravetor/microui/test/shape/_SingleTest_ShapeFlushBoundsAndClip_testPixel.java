/*
 * Runs testPixel of ShapeFlushBoundsAndClip as a single test. The overridden hooks give
 * AbstractTestWrapper the fixtures to call, each one after an optional listener notice. The
 * private runner calls the body only after testInitialize accepts it, and testFinalize then
 * receives whether the body passed.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Class that wraps the test method com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.testPixel():void. The main
 * method can be used to run directly the test.
 */
public class _SingleTest_ShapeFlushBoundsAndClip_testPixel extends AbstractTestWrapper {

	public _SingleTest_ShapeFlushBoundsAndClip_testPixel() {
		super(ShapeFlushBoundsAndClip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.setUpBeforeClass");
		}
		// This static class-level setup runs after the listener is told, so a throw here comes
		// after the notice has been sent.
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
		// setUp is invoked on the test instance, not statically, once the listener knows it is
		// starting.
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
		this._run_testPixel();
	}

	private void _run_testPixel() {
		boolean ok = false;
		try {
			if (this.testInitialize("testPixel")) {
				((ShapeFlushBoundsAndClip) this.test).testPixel();
				ok = true;
			}
		} catch (java.lang.AssertionError e) {
			// Assertion failures are reported as failures, and the Throwable clause below takes
			// everything else, reported as errors.
			this.reportFailure(e);
		} catch (java.lang.Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testPixel().run(new CheckHelperTestListener());
	}

}
