/*
 * Runs the OutputFormatA8 tests on the instance in the inherited test field and reports each
 * result through the inherited methods. These tests check image size, drawing, and flush bounds
 * with clipping, each for images obtained three ways (static, runtime and stream). The class-level
 * hooks notify the listener, if one is set, and then call OutputFormatA8.pre or post. The per-test
 * hooks are empty. Each _run_ method asks testInitialize, calls its test, sorts AssertionError
 * from other throwables, and always calls testFinalize with the outcome.
 */
package com.bravetor.microui.test.image;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test class wrapper: it contains all the tests annotated with @Test in
 * {@link OutputFormatA8}.
 */
public class _AllTests_OutputFormatA8 extends AbstractTestWrapper {

	/**
	 * Public constructor.
	 */
	public _AllTests_OutputFormatA8() {
		// The casts to OutputFormatA8 in the _run_ methods rely on this class. A mismatch would be
		// caught and reported as an error, not a failure.
		super(OutputFormatA8.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if(testListener != null) {
			// The literal must match the static hook's fully qualified name. A null listener only
			// skips this notification.
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.image.OutputFormatA8.pre");
		}
		// Called after the notification. An exception from pre is not caught here.
		OutputFormatA8.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.image.OutputFormatA8.post");
		}
		OutputFormatA8.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// The tests run in this fixed order: the three size checks first, then the three draw
		// tests, then the three flush and clip checks. A throwable in one does not prevent the
		// next from running.
		_run_checkStaticImageSize();
		_run_checkRuntimeImageSize();
		_run_checkStreamImageSize();
		_run_drawStaticImage();
		_run_drawRuntimeImage();
		_run_drawStreamImage();
		_run_checkFlushBoundsAndClipStaticImage();
		_run_checkFlushBoundsAndClipRuntimeImage();
		_run_checkFlushBoundsAndClipStreamImage();
	}

	private void _run_checkStaticImageSize() {
		// Stays false unless the test returns normally, so a skipped or throwing test is finalized
		// as unsuccessful.
		boolean ok = false;
		try {
			if(testInitialize("checkStaticImageSize")) {
				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.checkStaticImageSize();
				ok = true;
			}
		} catch (AssertionError e) {
			// Assertion failures are separated from other throwables, which fall through to
			// reportError below.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Runs on every path, including when testInitialize returns false.
			testFinalize(ok);
		}
	}

	private void _run_checkRuntimeImageSize() {
		boolean ok = false;
		try {
			if(testInitialize("checkRuntimeImageSize")) {
				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.checkRuntimeImageSize();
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

	private void _run_checkStreamImageSize() {
		boolean ok = false;
		try {
			if(testInitialize("checkStreamImageSize")) {
				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.checkStreamImageSize();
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

	private void _run_drawStaticImage() {
		boolean ok = false;
		try {
			if(testInitialize("drawStaticImage")) {
				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.drawStaticImage();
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

	private void _run_drawRuntimeImage() {
		boolean ok = false;
		try {
			if(testInitialize("drawRuntimeImage")) {
				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.drawRuntimeImage();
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

	private void _run_drawStreamImage() {
		boolean ok = false;
		try {
			if(testInitialize("drawStreamImage")) {
				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.drawStreamImage();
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

	/**
	 * Same pattern as the other _run_ methods. The string and the invoked method are kept in step
	 * by hand.
	 */
	private void _run_checkFlushBoundsAndClipStaticImage() {
		boolean ok = false;
		try {
			if(testInitialize("checkFlushBoundsAndClipStaticImage")) {
				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.checkFlushBoundsAndClipStaticImage();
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

	private void _run_checkFlushBoundsAndClipRuntimeImage() {
		boolean ok = false;
		try {
			if(testInitialize("checkFlushBoundsAndClipRuntimeImage")) {
				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.checkFlushBoundsAndClipRuntimeImage();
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

	private void _run_checkFlushBoundsAndClipStreamImage() {
		boolean ok = false;
		try {
			if(testInitialize("checkFlushBoundsAndClipStreamImage")) {
				OutputFormatA8 test = (OutputFormatA8) this.test;
				test.checkFlushBoundsAndClipStreamImage();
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

	/**
	 * Default main method to run the tests. Do NOT modify this method.
	 *
	 * @param args unused.
	 */
	public static void main(String[] args) {
		// Entry point that runs every OutputFormatA8 test with a CheckHelperTestListener.
		new _AllTests_OutputFormatA8().run(new CheckHelperTestListener());
	}
}
