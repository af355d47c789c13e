/*
 * Runs one test, testFillEllipseArc of ShapeFlushBoundsAndClip, through the AbstractTestWrapper
 * hooks: class fixtures, instance fixtures, then the test body. Each hook first notifies the test
 * listener, if one is set, and then calls the matching fixture. The class-level pair is static,
 * while setUp and tearDown are called on this.test.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Class that wraps the test method com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.testFillEllipseArc():void.
 * The main method can be used to run directly the test.
 */
public class _SingleTest_ShapeFlushBoundsAndClip_testFillEllipseArc extends AbstractTestWrapper {

	public _SingleTest_ShapeFlushBoundsAndClip_testFillEllipseArc() {
		// The casts of this.test below assume an instance of the class given here.
		super(ShapeFlushBoundsAndClip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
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
		this._run_testFillEllipseArc();
	}

	private void _run_testFillEllipseArc() {
		// Stays false unless testInitialize accepts the test and the body returns normally, so
		// testFinalize also sees false for a skipped test.
		boolean ok = false;
		try {
			if (this.testInitialize("testFillEllipseArc")) {
				((ShapeFlushBoundsAndClip) this.test).testFillEllipseArc();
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

	public static void main(String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testFillEllipseArc().run(new CheckHelperTestListener());
	}

}
