/*
 * Runs the ChangeDestination tests as a fixed sequence of direct method calls on top of
 * AbstractTestWrapper. The class-level hooks notify the listener when one is set, then call
 * ChangeDestination's static setUpBeforeClass or tearDownAfterClass. The per-test hooks are empty.
 * runTestMethods calls one _run_ helper per test, and each helper casts this.test to
 * ChangeDestination, calls one test method, sorts the outcome into a pass, a failure or an error,
 * and finalizes it. The main method runs the whole sequence with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test wrapper for class com.bravetor.microui.test.graphicscontext.ChangeDestination.
 */
@SuppressWarnings({ "deprecation", "nls" })
public class _AllTests_ChangeDestination extends AbstractTestWrapper {
	public _AllTests_ChangeDestination() {
		// Every _run_ helper casts this.test to ChangeDestination, so the class given here and the
		// test object must agree. A failed cast lands in the Throwable branch of that helper and
		// is reported as an error.
		super(ChangeDestination.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is notified only when one is set, but setUpBeforeClass runs either way, so
		// the class setup still happens without a listener.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.ChangeDestination.setUpBeforeClass");
		}
		ChangeDestination.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.ChangeDestination.tearDownAfterClass");
		}
		ChangeDestination.tearDownAfterClass();
	}

	// Nothing runs between tests from this wrapper, so any state one ChangeDestination test leaves
	// behind is not reset here.
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// Tests run in this listed order. Because no per-test hook resets state, reordering these
		// calls can change what each test starts from.
		_run_displayImageDisplay();
		_run_imageDisplayImage();
		_run_image1Image2Image1();
		_run_image2Image1Image2();
		_run_closeImageReopen();
		_run_closeImageOpenBigger1();
		_run_closeImageOpenSmaller1();
		_run_closeImageOpenBigger32();
		_run_closeImageOpenSmaller32();
	}

	private void _run_displayImageDisplay() {
		// ok stays false unless the test method returns normally, and testFinalize uses it as the
		// verdict. When testInitialize returns false, the body is skipped and testFinalize(false)
		// still runs.
		boolean ok = false;
		try {
			if (testInitialize("displayImageDisplay")) {
				ChangeDestination test = (ChangeDestination) this.test;
				test.displayImageDisplay();
				ok = true;
			}
		} catch (AssertionError e) {
			// AssertionError is caught before Throwable, so failed assertions are reported as
			// failures. Any other exception or error falls through to reportError instead.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// The finally block makes testFinalize run exactly once for this test, whether the
			// test passed, failed, threw or was skipped.
			testFinalize(ok);
		}
	}

	private void _run_imageDisplayImage() {
		boolean ok = false;
		try {
			if (testInitialize("imageDisplayImage")) {
				ChangeDestination test = (ChangeDestination) this.test;
				test.imageDisplayImage();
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

	private void _run_image1Image2Image1() {
		boolean ok = false;
		try {
			if (testInitialize("image1Image2Image1")) {
				ChangeDestination test = (ChangeDestination) this.test;
				test.image1Image2Image1();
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

	private void _run_image2Image1Image2() {
		boolean ok = false;
		try {
			if (testInitialize("image2Image1Image2")) {
				ChangeDestination test = (ChangeDestination) this.test;
				test.image2Image1Image2();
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

	private void _run_closeImageReopen() {
		boolean ok = false;
		try {
			if (testInitialize("closeImageReopen")) {
				ChangeDestination test = (ChangeDestination) this.test;
				test.closeImageReopen();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Each helper catches every Throwable, so one broken test does not stop the tests
			// listed after it.
			testFinalize(ok);
		}
	}

	private void _run_closeImageOpenBigger1() {
		boolean ok = false;
		try {
			if (testInitialize("closeImageOpenBigger1")) {
				ChangeDestination test = (ChangeDestination) this.test;
				test.closeImageOpenBigger1();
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

	private void _run_closeImageOpenSmaller1() {
		boolean ok = false;
		try {
			if (testInitialize("closeImageOpenSmaller1")) {
				ChangeDestination test = (ChangeDestination) this.test;
				test.closeImageOpenSmaller1();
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

	private void _run_closeImageOpenBigger32() {
		boolean ok = false;
		try {
			if (testInitialize("closeImageOpenBigger32")) {
				ChangeDestination test = (ChangeDestination) this.test;
				test.closeImageOpenBigger32();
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

	private void _run_closeImageOpenSmaller32() {
		boolean ok = false;
		try {
			if (testInitialize("closeImageOpenSmaller32")) {
				ChangeDestination test = (ChangeDestination) this.test;
				test.closeImageOpenSmaller32();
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
	 * Main method to run this test suite as a standalone application.
	 *
	 * @param args
	 *            arguments
	 */
	public static void main(String[] args) {
		// Runs the full class lifecycle with a non-null listener, so the listener calls in the
		// hooks above are made when started from here.
		new _AllTests_ChangeDestination().run(new CheckHelperTestListener());
	}
}
