/*
 * Runs ImageFormat.AC22 as the only test of a standalone program, framed by ImageFormat.pre and
 * ImageFormat.post. The listener is notified before each hook runs.
 */
package com.bravetor.microui.test.gpu.image;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

@SuppressWarnings("javadoc")
public class _SingleTest_ImageFormat_AC22 extends AbstractTestWrapper {

	public _SingleTest_ImageFormat_AC22() {
		super(ImageFormat.class);
	}

	/**
	 * The null check lets the wrapper run without a listener. In that case pre is called with no
	 * notification.
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.image.ImageFormat.pre");
		}
		ImageFormat.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.image.ImageFormat.post");
		}
		ImageFormat.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		
	}

	@Override
	protected void runAfterMethods() throws Exception {
		
	}

	@Override
	protected void runTestMethods() {
		_run_AC22();
	}

	/**
	 * The cast fails with ClassCastException, reported as an error, when this.test is not an
	 * ImageFormat. A skip carries the assumption's message, and testFinalize always runs.
	 */
	private void _run_AC22() {
		try {
			if (testInitialize("AC22")) {
				ImageFormat test = (ImageFormat) this.test;
				ImageFormat.AC22();
			}
		} catch (AssertionError ae) {
			reportFailure(ae);
			return;
		} catch (AssumptionViolatedException ave) {
			reportSkip(ave.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	/**
	 * Standalone entry point for AC22 using a CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		new _SingleTest_ImageFormat_AC22().run(new CheckHelperTestListener());
	}

}
