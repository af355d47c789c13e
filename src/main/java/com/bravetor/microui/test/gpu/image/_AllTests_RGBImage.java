/*
 * Runs the twenty RGBImage test methods in a fixed order as a standalone program. Each test is
 * called directly as a static method, with no reflection. The class-level hooks frame the sequence
 * with RGBImage.pre and RGBImage.post, and tell the listener about each one first. Every test
 * passes through the same guard: testInitialize decides whether its body runs, the exception type
 * sorts its outcome into failure, skip or error, and testFinalize closes it on every path.
 */
package com.bravetor.microui.test.gpu.image;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

@SuppressWarnings("javadoc")
public class _AllTests_RGBImage extends AbstractTestWrapper {

	/**
	 * Passes RGBImage.class to AbstractTestWrapper. The fields testClassName, test and
	 * testListener used below belong to the base class and are not set in this file.
	 */
	public _AllTests_RGBImage() {
		super(RGBImage.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener hears about the setup call before pre runs, so it has already recorded the
		// call if pre throws. With no listener, pre still runs.
		if (testListener != null) {
			testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.image.RGBImage.pre");
		}
		// Any exception from pre leaves this hook, which is declared to throw Exception, instead
		// of being reported against a single test.
		RGBImage.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// Teardown uses the same order as setup: notify first, then call post, so the notification
		// happens even when post fails.
		if (testListener != null) {
			testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.image.RGBImage.post");
		}
		RGBImage.post();
	}

	/**
	 * Left empty, so nothing runs between tests. Any state one RGBImage test leaves behind is
	 * still there for the next, and only pre and post frame the whole sequence.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
		
	}

	@Override
	protected void runAfterMethods() throws Exception {
		
	}

	/**
	 * The run order is the per-format drawing tests, then drawBufferedImage, then the
	 * output-format tests, then the comparisons. One failing test does not stop the rest, because
	 * each _run_ method catches every Throwable itself. A new RGBImage test needs its own _run_
	 * method and a call here, or it never runs.
	 */
	@Override
	protected void runTestMethods() {
		_run_drawImageRGB565();
		_run_drawImageRGB888();
		_run_drawImageARGB1555();
		_run_drawImageARGB4444();
		_run_drawImageARGB8888();
		_run_drawImageARGB1555PRE();
		_run_drawImageARGB4444PRE();
		_run_drawImageARGB8888PRE();
		_run_drawImageLARGB8888();
		_run_drawImageLRGB888();
		_run_drawBufferedImage();
		_run_drawImageOutputFormatRGB565();
		_run_drawImageOutputFormatRGB888();
		_run_drawImageOutputFormatARGB8888();
		_run_drawImageOutputFormatARGB1555();
		_run_drawImageOutputFormatARGB4444();
		_run_compareARGB8888Characteristics();
		_run_compareRGB888Characteristics();
		_run_compareARGB8888Drawing();
		_run_compareRGB8888Drawing();
	}

	/**
	 * This is the pattern for every _run_ method below. Ask testInitialize with the test name,
	 * call the static test, classify any exception, then finalize.
	 */
	private void _run_drawImageRGB565() {
		try {
			// When testInitialize returns false, the test body is skipped, but the finally block
			// still calls testFinalize.
			if (testInitialize("drawImageRGB565")) {
				// If this.test is not an RGBImage, the cast throws ClassCastException, which the
				// Throwable catch reports as an error.
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageRGB565();
			}
		} catch (AssertionError ae) {
			// An AssertionError is a failed check and is reported as a failure, kept apart from
			// errors.
			reportFailure(ae);
			return;
		} catch (AssumptionViolatedException ave) {
			// Violated assumptions become skips carrying the exception's message. This catch must
			// stay above the Throwable one, because Java rejects a catch of a subclass placed
			// after its superclass.
			reportSkip(ave.getMessage());
			return;
		} catch (Throwable t) {
			// Anything else, including other runtime exceptions and errors, is reported as an
			// error. This keeps one broken test from aborting runTestMethods.
			reportError(t);
			return;
		} finally {
			// The returns in the catch blocks do not bypass this call: testFinalize runs after
			// success, skip, failure or error alike.
			testFinalize();
		}
	}

	/**
	 * The same guard applies from here on. The remaining _run_ methods differ only in the string
	 * given to testInitialize and the static method called, so keep the two in step when editing.
	 */
	private void _run_drawImageRGB888() {
		try {
			if (testInitialize("drawImageRGB888")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageRGB888();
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

	private void _run_drawImageARGB1555() {
		try {
			if (testInitialize("drawImageARGB1555")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageARGB1555();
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

	private void _run_drawImageARGB4444() {
		try {
			if (testInitialize("drawImageARGB4444")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageARGB4444();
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

	private void _run_drawImageARGB8888() {
		try {
			if (testInitialize("drawImageARGB8888")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageARGB8888();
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

	private void _run_drawImageARGB1555PRE() {
		try {
			if (testInitialize("drawImageARGB1555PRE")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageARGB1555PRE();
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

	private void _run_drawImageARGB4444PRE() {
		try {
			if (testInitialize("drawImageARGB4444PRE")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageARGB4444PRE();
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

	private void _run_drawImageARGB8888PRE() {
		try {
			if (testInitialize("drawImageARGB8888PRE")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageARGB8888PRE();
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
	 * The string passed here must match the RGBImage method name character for character,
	 * including the leading L.
	 */
	private void _run_drawImageLARGB8888() {
		try {
			if (testInitialize("drawImageLARGB8888")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageLARGB8888();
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

	private void _run_drawImageLRGB888() {
		try {
			if (testInitialize("drawImageLRGB888")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageLRGB888();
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
	 * Follows the identical try, catch and finally shape, so an exception from drawBufferedImage
	 * cannot keep the output-format tests from running.
	 */
	private void _run_drawBufferedImage() {
		try {
			if (testInitialize("drawBufferedImage")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawBufferedImage();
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

	private void _run_drawImageOutputFormatRGB565() {
		try {
			if (testInitialize("drawImageOutputFormatRGB565")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageOutputFormatRGB565();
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

	private void _run_drawImageOutputFormatRGB888() {
		try {
			if (testInitialize("drawImageOutputFormatRGB888")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageOutputFormatRGB888();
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

	private void _run_drawImageOutputFormatARGB8888() {
		try {
			if (testInitialize("drawImageOutputFormatARGB8888")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageOutputFormatARGB8888();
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

	private void _run_drawImageOutputFormatARGB1555() {
		try {
			if (testInitialize("drawImageOutputFormatARGB1555")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageOutputFormatARGB1555();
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

	private void _run_drawImageOutputFormatARGB4444() {
		try {
			if (testInitialize("drawImageOutputFormatARGB4444")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.drawImageOutputFormatARGB4444();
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
	 * The comparison tests come last in runTestMethods. They see whatever state the drawing tests
	 * before them left, since no per-test reset runs.
	 */
	private void _run_compareARGB8888Characteristics() {
		try {
			if (testInitialize("compareARGB8888Characteristics")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.compareARGB8888Characteristics();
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

	private void _run_compareRGB888Characteristics() {
		try {
			if (testInitialize("compareRGB888Characteristics")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.compareRGB888Characteristics();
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

	private void _run_compareARGB8888Drawing() {
		try {
			if (testInitialize("compareARGB8888Drawing")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.compareARGB8888Drawing();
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
	 * This is the last test in the sequence. After it returns or is reported, control goes back to
	 * runTestMethods, which then ends.
	 */
	private void _run_compareRGB8888Drawing() {
		try {
			if (testInitialize("compareRGB8888Drawing")) {
				RGBImage test = (RGBImage) this.test;
				RGBImage.compareRGB8888Drawing();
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
	 * This entry point runs the whole suite alone, passing a CheckHelperTestListener to run. The
	 * class hooks above notify testListener only when it is non-null.
	 */
	public static void main(String[] args) {
		new _AllTests_RGBImage().run(new CheckHelperTestListener());
	}

}
