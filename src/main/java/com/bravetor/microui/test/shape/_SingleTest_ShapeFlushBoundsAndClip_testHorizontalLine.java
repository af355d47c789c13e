/*
 * Executes ShapeFlushBoundsAndClip.testHorizontalLine on its own by filling in the hooks that
 * AbstractTestWrapper calls. Class-level hooks call the static setUpBeforeClass and
 * tearDownAfterClass, and instance-level hooks call setUp and tearDown on this.test. Each hook
 * first tells the listener, when present, which fixture is about to run.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Class that wraps the test method com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.testHorizontalLine():void.
 * The main method can be used to run directly the test.
 */
public class _SingleTest_ShapeFlushBoundsAndClip_testHorizontalLine extends AbstractTestWrapper {

	public _SingleTest_ShapeFlushBoundsAndClip_testHorizontalLine() {
		super(ShapeFlushBoundsAndClip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) {
			// Reports the fixture by its fully qualified name, while the instance hooks pass only
			// the bare method name.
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
		this._run_testHorizontalLine();
	}

	private void _run_testHorizontalLine() {
		// Starts false so that an exception from the body, or a refusal from testInitialize, is
		// finalized as not passed.
		boolean ok = false;
		try {
			if (this.testInitialize("testHorizontalLine")) {
				((ShapeFlushBoundsAndClip) this.test).testHorizontalLine();
				ok = true;
			}
		} catch (java.lang.AssertionError e) {
			this.reportFailure(e);
		} catch (java.lang.Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	/**
	 * Entry point for a direct run, using a CheckHelperTestListener even though the hooks also
	 * tolerate a null listener.
	 */
	public static void main(String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testHorizontalLine().run(new CheckHelperTestListener());
	}

}
