/*
 * Runs testCircle of ThickFadedShapeFlushBoundsAndClip as a standalone test, with every fixture
 * and cast aimed at that class. Each fixture hook notifies the listener, when set, and then calls
 * the class's fixture. The runner invokes testCircle only when testInitialize allows it, then
 * reports the outcome and finalizes.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Class that wraps the test method
 * com.bravetor.microui.test.shape.ThickFadedShapeFlushBoundsAndClip.testCircle():void. The main method can be used to
 * run directly the test.
 */
public class _SingleTest_ThickFadedShapeFlushBoundsAndClip_testCircle extends AbstractTestWrapper {

	public _SingleTest_ThickFadedShapeFlushBoundsAndClip_testCircle() {
		// The casts of this.test to ThickFadedShapeFlushBoundsAndClip rely on this class being
		// passed here.
		super(ThickFadedShapeFlushBoundsAndClip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.shape.ThickFadedShapeFlushBoundsAndClip.setUpBeforeClass");
		}
		ThickFadedShapeFlushBoundsAndClip.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.shape.ThickFadedShapeFlushBoundsAndClip.tearDownAfterClass");
		}
		ThickFadedShapeFlushBoundsAndClip.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) {
			// Instance fixtures are named without a class prefix, unlike the class-level ones.
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((ThickFadedShapeFlushBoundsAndClip) this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterMethod(this.testClassName, "tearDown");
		}
		((ThickFadedShapeFlushBoundsAndClip) this.test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		this._run_testCircle();
	}

	private void _run_testCircle() {
		boolean ok = false;
		try {
			if (this.testInitialize("testCircle")) {
				((ThickFadedShapeFlushBoundsAndClip) this.test).testCircle();
				ok = true;
			}
		} catch (java.lang.AssertionError e) {
			// Failed assertions become failures, the next clause reports everything else as
			// errors, and finally still finalizes.
			this.reportFailure(e);
		} catch (java.lang.Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		// Runs the wrapper directly with a CheckHelperTestListener.
		new _SingleTest_ThickFadedShapeFlushBoundsAndClip_testCircle().run(new CheckHelperTestListener());
	}

}
