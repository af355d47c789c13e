/*
 * Drives the PictoA8 test class with the same wrapper pattern used for PictoA4, but with four
 * static tests instead of three. pre and post bracket the class, each announced to the listener
 * first when one is set. Every test goes through testInitialize, runs inside a try that sorts
 * assertion failures from other errors, and always ends in testFinalize with a flag saying whether
 * it completed.
 */
package com.bravetor.microui.test.image;

public class _AllTests_PictoA8 extends ej.junit.AbstractTestWrapper {

	public _AllTests_PictoA8() {
		super(PictoA8.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// A null listener only suppresses the notification; pre is called either way.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.image.PictoA8.pre");
		}
		com.bravetor.microui.test.image.PictoA8.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.image.PictoA8.post");
		}
		com.bravetor.microui.test.image.PictoA8.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		
	}

	@Override
	protected void runAfterMethods() throws Exception {
		
	}

	@Override
	protected void runTestMethods() {
		// Tests run in the order listed here. drawWidthSameColorThanBackground is the extra case
		// this wrapper has over the PictoA4 one.
		_run_checkFlushBoundsAndClip();
		_run_drawImageTopLeft();
		_run_drawImageBottomRight();
		_run_drawWidthSameColorThanBackground();
	}

	private void _run_checkFlushBoundsAndClip() {
		// The flag starts false, so a test that testInitialize skips is finalized the same way as
		// one that threw.
		boolean ok = false;
		try {
			if (testInitialize("checkFlushBoundsAndClip")) {
				com.bravetor.microui.test.image.PictoA8 test = (com.bravetor.microui.test.image.PictoA8) this.test;
				PictoA8.checkFlushBoundsAndClip();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// testFinalize runs in finally, so it is reached on a normal return, a failure and an
			// error alike.
			testFinalize(ok);
		}
	}
	private void _run_drawImageTopLeft() {
		boolean ok = false;
		try {
			if (testInitialize("drawImageTopLeft")) {
				com.bravetor.microui.test.image.PictoA8 test = (com.bravetor.microui.test.image.PictoA8) this.test;
				PictoA8.drawImageTopLeft();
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
				com.bravetor.microui.test.image.PictoA8 test = (com.bravetor.microui.test.image.PictoA8) this.test;
				PictoA8.drawImageBottomRight();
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
	private void _run_drawWidthSameColorThanBackground() {
		boolean ok = false;
		try {
			if (testInitialize("drawWidthSameColorThanBackground")) {
				com.bravetor.microui.test.image.PictoA8 test = (com.bravetor.microui.test.image.PictoA8) this.test;
				PictoA8.drawWidthSameColorThanBackground();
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
		// The entry point passes a CheckHelperTestListener to run, so the listener checks above
		// find a non-null listener.
		new com.bravetor.microui.test.image._AllTests_PictoA8().run(new ej.junit.CheckHelperTestListener());
	}
}
