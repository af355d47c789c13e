/*
 * Runs the PictoA4 test class through the ej.junit wrapper. Its class-level pre and post hooks are
 * announced to the listener and then called. The three static tests run in a fixed order, each in
 * its own guard: an AssertionError is reported as a failure, any other Throwable as an error, and
 * testFinalize then gets the outcome.
 */
package com.bravetor.microui.test.image;

public class _AllTests_PictoA4 extends ej.junit.AbstractTestWrapper {

	public _AllTests_PictoA4() {
		super(PictoA4.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional. When it is null only the notification is skipped and pre still
		// runs, and the notification always comes before the call.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.image.PictoA4.pre");
		}
		com.bravetor.microui.test.image.PictoA4.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.image.PictoA4.post");
		}
		com.bravetor.microui.test.image.PictoA4.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		
	}

	@Override
	protected void runAfterMethods() throws Exception {
		
	}

	@Override
	protected void runTestMethods() {
		// Each _run_ method catches every Throwable from its test body, so a throwing test does
		// not keep the later ones in this sequence from running.
		_run_checkFlushBoundsAndClip();
		_run_drawImageTopLeft();
		_run_drawImageBottomRight();
	}

	private void _run_checkFlushBoundsAndClip() {
		// ok turns true only after the test body returns normally. If testInitialize declines the
		// test or the body throws, testFinalize receives false.
		boolean ok = false;
		try {
			if (testInitialize("checkFlushBoundsAndClip")) {
				com.bravetor.microui.test.image.PictoA4 test = (com.bravetor.microui.test.image.PictoA4) this.test;
				PictoA4.checkFlushBoundsAndClip();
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
	private void _run_drawImageTopLeft() {
		boolean ok = false;
		try {
			if (testInitialize("drawImageTopLeft")) {
				com.bravetor.microui.test.image.PictoA4 test = (com.bravetor.microui.test.image.PictoA4) this.test;
				PictoA4.drawImageTopLeft();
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
	private void _run_drawImageBottomRight() {
		boolean ok = false;
		try {
			if (testInitialize("drawImageBottomRight")) {
				com.bravetor.microui.test.image.PictoA4 test = (com.bravetor.microui.test.image.PictoA4) this.test;
				PictoA4.drawImageBottomRight();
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
	public static void main(String[] args) {
		// The entry point builds this wrapper and hands run a CheckHelperTestListener, so the
		// listener checks in the hooks above see a non-null value.
		new com.bravetor.microui.test.image._AllTests_PictoA4().run(new ej.junit.CheckHelperTestListener());
	}
}
