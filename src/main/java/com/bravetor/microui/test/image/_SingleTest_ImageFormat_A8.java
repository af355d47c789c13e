/*
 * Runs just the A8 test of ImageFormat under the ej.junit wrapper, bracketed by the class's pre
 * and post hooks, with the listener told about each first when present. An AssertionError is
 * reported as a failure, any other Throwable as an error, and testFinalize always receives the
 * result.
 */
package com.bravetor.microui.test.image;

public class _SingleTest_ImageFormat_A8 extends ej.junit.AbstractTestWrapper {

	public _SingleTest_ImageFormat_A8() {
		super(ImageFormat.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.image.ImageFormat.pre");
		}
		com.bravetor.microui.test.image.ImageFormat.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.image.ImageFormat.post");
		}
		com.bravetor.microui.test.image.ImageFormat.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		
	}

	@Override
	protected void runAfterMethods() throws Exception {
		
	}

	@Override
	protected void runTestMethods() {
		// A8 alone is run; other ImageFormat tests are left to other wrappers.
		_run_A8();
	}

	private void _run_A8() {
		boolean ok = false;
		try {
			if (testInitialize("A8")) {
				com.bravetor.microui.test.image.ImageFormat test = (com.bravetor.microui.test.image.ImageFormat) this.test;
				ImageFormat.A8();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Reached on every path, so testFinalize sees false if A8 threw or was skipped.
			testFinalize(ok);
		}
	}
	public static void main(String[] args) {
		new com.bravetor.microui.test.image._SingleTest_ImageFormat_A8().run(new ej.junit.CheckHelperTestListener());
	}
}
