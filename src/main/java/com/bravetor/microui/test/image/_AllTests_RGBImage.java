/*
 * Runs the RGBImage test class under the ej.junit wrapper. It calls the static pre hook, then
 * seventeen static test methods in a fixed order, and has a post hook that mirrors pre. Each test
 * sits in an identical guard: testInitialize decides whether it runs, an AssertionError is
 * reported as a failure and any other Throwable as an error, and testFinalize always receives
 * whether the body returned normally. The listener, when present, is told about pre and post
 * before each is called.
 */
package com.bravetor.microui.test.image;

public class _AllTests_RGBImage extends ej.junit.AbstractTestWrapper {

	public _AllTests_RGBImage() {
		// The class given to the superclass is the one whose static methods this wrapper calls
		// directly by name below.
		super(RGBImage.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Only the notification depends on the listener; pre runs whether or not a listener is
		// set.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.image.RGBImage.pre");
		}
		com.bravetor.microui.test.image.RGBImage.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.image.RGBImage.post");
		}
		// post is called after the listener notification, the same order as in
		// runBeforeClassMethods.
		com.bravetor.microui.test.image.RGBImage.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		
	}

	@Override
	protected void runAfterMethods() throws Exception {
		
	}

	@Override
	protected void runTestMethods() {
		// Seventeen tests run in this order: the drawImage format cases first, then the
		// OutputFormat cases, then the compare cases. Because every _run_ method catches all
		// Throwables from its test body, a failure early in the list does not stop the rest.
		_run_drawImageRGB565();
		_run_drawImageRGB888();
		_run_drawImageARGB1555();
		_run_drawImageARGB4444();
		_run_drawImageARGB8888();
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

	private void _run_drawImageRGB565() {
		// ok becomes true only once the test body returns. A skipped or throwing test reaches
		// testFinalize with false.
		boolean ok = false;
		try {
			// The string passed to testInitialize matches the method name called on the next
			// lines. When it returns false the body is skipped entirely.
			if (testInitialize("drawImageRGB565")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.drawImageRGB565();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Running testFinalize in finally means every test started here is closed, whatever
			// its outcome.
			testFinalize(ok);
		}
	}
	private void _run_drawImageRGB888() {
		boolean ok = false;
		try {
			if (testInitialize("drawImageRGB888")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.drawImageRGB888();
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
	private void _run_drawImageARGB1555() {
		boolean ok = false;
		try {
			if (testInitialize("drawImageARGB1555")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.drawImageARGB1555();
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
	private void _run_drawImageARGB4444() {
		boolean ok = false;
		try {
			if (testInitialize("drawImageARGB4444")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.drawImageARGB4444();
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
	private void _run_drawImageARGB8888() {
		boolean ok = false;
		try {
			if (testInitialize("drawImageARGB8888")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.drawImageARGB8888();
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
	private void _run_drawImageLARGB8888() {
		boolean ok = false;
		try {
			if (testInitialize("drawImageLARGB8888")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.drawImageLARGB8888();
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
	private void _run_drawImageLRGB888() {
		boolean ok = false;
		try {
			if (testInitialize("drawImageLRGB888")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.drawImageLRGB888();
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
	private void _run_drawBufferedImage() {
		boolean ok = false;
		try {
			if (testInitialize("drawBufferedImage")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				// Same guard as the format tests above; only the name and the static method
				// differ.
				RGBImage.drawBufferedImage();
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
	private void _run_drawImageOutputFormatRGB565() {
		boolean ok = false;
		try {
			if (testInitialize("drawImageOutputFormatRGB565")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.drawImageOutputFormatRGB565();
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
	private void _run_drawImageOutputFormatRGB888() {
		boolean ok = false;
		try {
			if (testInitialize("drawImageOutputFormatRGB888")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.drawImageOutputFormatRGB888();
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
	private void _run_drawImageOutputFormatARGB8888() {
		boolean ok = false;
		try {
			if (testInitialize("drawImageOutputFormatARGB8888")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.drawImageOutputFormatARGB8888();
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
	private void _run_drawImageOutputFormatARGB1555() {
		boolean ok = false;
		try {
			if (testInitialize("drawImageOutputFormatARGB1555")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.drawImageOutputFormatARGB1555();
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
	private void _run_drawImageOutputFormatARGB4444() {
		boolean ok = false;
		try {
			if (testInitialize("drawImageOutputFormatARGB4444")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.drawImageOutputFormatARGB4444();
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
	private void _run_compareARGB8888Characteristics() {
		boolean ok = false;
		try {
			if (testInitialize("compareARGB8888Characteristics")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				// The compare tests use the same guard, so a failed comparison is reported as a
				// failure through reportFailure rather than as an error.
				RGBImage.compareARGB8888Characteristics();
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
	private void _run_compareRGB888Characteristics() {
		boolean ok = false;
		try {
			if (testInitialize("compareRGB888Characteristics")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.compareRGB888Characteristics();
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
	private void _run_compareARGB8888Drawing() {
		boolean ok = false;
		try {
			if (testInitialize("compareARGB8888Drawing")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.compareARGB8888Drawing();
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
	private void _run_compareRGB8888Drawing() {
		boolean ok = false;
		try {
			if (testInitialize("compareRGB8888Drawing")) {
				com.bravetor.microui.test.image.RGBImage test = (com.bravetor.microui.test.image.RGBImage) this.test;
				RGBImage.compareRGB8888Drawing();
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
		// The entry point hands run a CheckHelperTestListener, so the listener checks in the class
		// hooks see a non-null value.
		new com.bravetor.microui.test.image._AllTests_RGBImage().run(new ej.junit.CheckHelperTestListener());
	}
}
