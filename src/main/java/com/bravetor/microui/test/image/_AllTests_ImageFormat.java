/*
 * Runs the ImageFormat tests on the instance held in the inherited test field, one test per image
 * format, and passes each outcome to the inherited reporting methods. The class-level hooks first
 * notify the listener, when there is one, with the name of the static method about to run, and
 * then call ImageFormat.pre or ImageFormat.post. The per-test hooks do nothing. runTestMethods
 * calls nineteen _run_ methods in a fixed order. Each one asks testInitialize whether to run,
 * casts this.test, calls the matching test method, and always ends with testFinalize, telling it
 * whether the test returned normally.
 */
package com.bravetor.microui.test.image;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test class wrapper: it contains all the tests annotated with @Test in
 * {@link ImageFormat}.
 */
public class _AllTests_ImageFormat extends AbstractTestWrapper {

	/**
	 * Public constructor.
	 */
	public _AllTests_ImageFormat() {
		// Every _run_ method casts this.test to ImageFormat, so the class passed here and those
		// casts must agree. A mismatch shows up as a ClassCastException, which the catch-all hands
		// to reportError.
		super(ImageFormat.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional: when it is null only the notification is skipped and pre still
		// runs. The literal is the fully qualified name of the hook, so renaming pre means editing
		// this string as well.
		if(testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.image.ImageFormat.pre");
		}
		// Runs after the notification, so the listener has already seen the hook name even if pre
		// throws. Nothing here catches an exception from pre, so it propagates out of this method.
		ImageFormat.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.image.ImageFormat.post");
		}
		// Same order as the before-class hook: notify first, then call post, with any exception
		// left to propagate.
		ImageFormat.post();
	}

	/**
	 * Empty, so each test gets no per-method setup beyond what testInitialize does.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	/**
	 * The order of these calls is the order the tests run in. Each _run_ method catches every
	 * Throwable itself, so a failing or erroring test does not stop the tests listed after it.
	 */
	@Override
	protected void runTestMethods() {
		_run_ARGB1565RLE();
		_run_ARGB8888();
		_run_RGB888();
		_run_RGB565();
		_run_ARGB1555();
		_run_ARGB4444();
		_run_A4();
		_run_A8();
		_run_A8_RLE();
		_run_LRGB888();
		_run_LARGB8888();
		_run_A2();
		_run_A1();
		_run_C4();
		_run_C2();
		_run_C1();
		_run_AC44();
		_run_AC22();
		_run_AC11();
	}

	private void _run_ARGB1565RLE() {
		// ok starts false so that a refused testInitialize, or any exception, reaches testFinalize
		// as an unsuccessful run.
		boolean ok = false;
		try {
			// The string passed in names the method called two lines below. When testInitialize
			// returns false, the test body is skipped entirely.
			if(testInitialize("ARGB1565RLE")) {
				ImageFormat test = (ImageFormat) this.test;
				test.ARGB1565RLE();
				// Reached only if ARGB1565RLE returns without throwing. This is the single path on
				// which testFinalize receives true.
				ok = true;
			}
		} catch (AssertionError e) {
			// AssertionError is caught before Throwable, so assertion failures are reported as
			// failures while every other exception or error goes to reportError.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// The finally block guarantees exactly one testFinalize call per test, whether the
			// test passed, failed, errored or was skipped.
			testFinalize(ok);
		}
	}

	/**
	 * Same pattern as _run_ARGB1565RLE. The name string and the invoked method have to be changed
	 * together.
	 */
	private void _run_ARGB8888() {
		boolean ok = false;
		try {
			if(testInitialize("ARGB8888")) {
				ImageFormat test = (ImageFormat) this.test;
				test.ARGB8888();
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

	private void _run_RGB888() {
		boolean ok = false;
		try {
			if(testInitialize("RGB888")) {
				ImageFormat test = (ImageFormat) this.test;
				test.RGB888();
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

	private void _run_RGB565() {
		boolean ok = false;
		try {
			if(testInitialize("RGB565")) {
				ImageFormat test = (ImageFormat) this.test;
				test.RGB565();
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

	private void _run_ARGB1555() {
		boolean ok = false;
		try {
			if(testInitialize("ARGB1555")) {
				ImageFormat test = (ImageFormat) this.test;
				test.ARGB1555();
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

	private void _run_ARGB4444() {
		boolean ok = false;
		try {
			if(testInitialize("ARGB4444")) {
				ImageFormat test = (ImageFormat) this.test;
				test.ARGB4444();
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

	private void _run_A4() {
		boolean ok = false;
		try {
			if(testInitialize("A4")) {
				ImageFormat test = (ImageFormat) this.test;
				test.A4();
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

	private void _run_A8() {
		boolean ok = false;
		try {
			if(testInitialize("A8")) {
				ImageFormat test = (ImageFormat) this.test;
				test.A8();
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
	 * The name string keeps its underscore, A8_RLE, exactly as the method is spelled.
	 */
	private void _run_A8_RLE() {
		boolean ok = false;
		try {
			if(testInitialize("A8_RLE")) {
				ImageFormat test = (ImageFormat) this.test;
				test.A8_RLE();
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

	private void _run_LRGB888() {
		boolean ok = false;
		try {
			if(testInitialize("LRGB888")) {
				ImageFormat test = (ImageFormat) this.test;
				test.LRGB888();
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

	private void _run_LARGB8888() {
		boolean ok = false;
		try {
			if(testInitialize("LARGB8888")) {
				ImageFormat test = (ImageFormat) this.test;
				test.LARGB8888();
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

	private void _run_A2() {
		boolean ok = false;
		try {
			if(testInitialize("A2")) {
				ImageFormat test = (ImageFormat) this.test;
				test.A2();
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

	private void _run_A1() {
		boolean ok = false;
		try {
			if(testInitialize("A1")) {
				ImageFormat test = (ImageFormat) this.test;
				test.A1();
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

	private void _run_C4() {
		boolean ok = false;
		try {
			if(testInitialize("C4")) {
				ImageFormat test = (ImageFormat) this.test;
				test.C4();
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

	private void _run_C2() {
		boolean ok = false;
		try {
			if(testInitialize("C2")) {
				ImageFormat test = (ImageFormat) this.test;
				test.C2();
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

	private void _run_C1() {
		boolean ok = false;
		try {
			if(testInitialize("C1")) {
				ImageFormat test = (ImageFormat) this.test;
				test.C1();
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

	private void _run_AC44() {
		boolean ok = false;
		try {
			if(testInitialize("AC44")) {
				ImageFormat test = (ImageFormat) this.test;
				test.AC44();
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

	private void _run_AC22() {
		boolean ok = false;
		try {
			if(testInitialize("AC22")) {
				ImageFormat test = (ImageFormat) this.test;
				test.AC22();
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
	 * Last test in the sequence. Like the others, it leaves nothing running that the after-class
	 * hook would have to wait for.
	 */
	private void _run_AC11() {
		boolean ok = false;
		try {
			if(testInitialize("AC11")) {
				ImageFormat test = (ImageFormat) this.test;
				test.AC11();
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
		// Entry point: builds a fresh wrapper and runs all ImageFormat tests through the inherited
		// run method, with a CheckHelperTestListener as listener.
		new _AllTests_ImageFormat().run(new CheckHelperTestListener());
	}
}
