/*
 * Runs only RGBImage's drawImageOutputFormatRGB888 check. Before it, runBeforeClassMethods
 * notifies a listener if one is present and calls RGBImage.pre; after it, runAfterClassMethods
 * does the same with RGBImage.post. The per-test hooks are empty, and the test body is gated on
 * testInitialize and wrapped so that each thrown outcome maps to a failure, skip or error report.
 */
package com.bravetor.microui.test.gpu.image;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_RGBImage_drawImageOutputFormatRGB888 extends AbstractTestWrapper {
	
	public _SingleTest_RGBImage_drawImageOutputFormatRGB888() {
		super(/**@this*/RGBImage.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// pre still runs when no listener is set.
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.image.RGBImage.pre");
		/**@this*/RGBImage.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.image.RGBImage.post");
		/**@this*/RGBImage.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {

	}

	@Override
	protected void runAfterMethods() throws Exception {

	}

	@Override
	protected void runTestMethods() {
		_run_drawImageOutputFormatRGB888();
	}

	private void _run_drawImageOutputFormatRGB888() {
		try {
			if (testInitialize("drawImageOutputFormatRGB888")) {
				RGBImage test = (RGBImage) this.test;
				/**@this*/RGBImage.drawImageOutputFormatRGB888();
			}
		} catch (AssertionError e) { // catch thrown assertion errors. Other throwable will be catch by the next catch block
			// Assertion errors count as failures, so they must be caught ahead of Throwable to
			// keep that distinction.
			reportFailure(e);
		} catch (AssumptionViolatedException e) { // catch assumption violation for by this test skipping
			reportSkip(e.getMessage());
		} catch (Throwable t) { // catch other errors or exceptions
			reportError(t);
		} finally {
			// Runs after any outcome.
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_RGBImage_drawImageOutputFormatRGB888().run(new CheckHelperTestListener());
	}

}
