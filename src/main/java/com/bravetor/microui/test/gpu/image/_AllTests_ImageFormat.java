/*
 * Runs ImageFormat's static pre, then each of its 22 instance test methods in a fixed order, then
 * its static post, all by direct named calls. Every _run_ method wraps one call in the same
 * pattern. testInitialize gates the call, and a thrown AssertionError, AssumptionViolatedException
 * or other Throwable is reported as a failure, a skip or an error. testFinalize always follows.
 * main builds the wrapper and runs it with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.image;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_ImageFormat extends AbstractTestWrapper {
	/**
	 * Hands ImageFormat's class to the superclass. Each _run_ method casts this.test to
	 * ImageFormat; if it held another type, the cast would throw ClassCastException, which the
	 * catch-all reports as an error.
	 */
	public _AllTests_ImageFormat() {
		super(com.bravetor.microui.test.gpu.image.ImageFormat.class);
	}
	/**
	 * Run methods annotated with <code>@BeforeClass</code>.
	 * @see org.junit.BeforeClass
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener hears about pre only when one is set, but pre runs either way; an exception
		// from pre leaves this method uncaught.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.image.ImageFormat" + "." + "pre");
		}
		com.bravetor.microui.test.gpu.image.ImageFormat.pre();
	}

	/**
	 * Run methods annotated with <code>@AfterClass</code>.
	 * @see org.junit.AfterClass
	 */
	@Override
	protected void runAfterClassMethods() throws Exception {
		// post follows the same rule as pre: it runs even with no listener set.
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.image.ImageFormat" + "." + "post");
		}
		com.bravetor.microui.test.gpu.image.ImageFormat.post();
	}

	/**
	 * Run methods annotated with <code>@Before</code>. Is not executed for this class (there is no instance).
	 * @see org.junit.Before
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	/**
	 * Run methods annotated with <code>@After</code>. Is not executed for this class (there is no instance).
	 * @see org.junit.After
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// This list alone sets the run order, and a test method of ImageFormat that is missing
		// from it is never called here.
		_run_ARGB1565RLE();
		_run_ARGB8888();
		_run_ARGB8888_PRE();
		_run_RGB888();
		_run_RGB565();
		_run_ARGB1555();
		_run_ARGB1555_PRE();
		_run_ARGB4444();
		_run_ARGB4444_PRE();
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

	/**
	 * Run ARGB1565RLE test.
	 */
	private void _run_ARGB1565RLE() {
		// The try also covers testInitialize, so an exception thrown there is reported like one
		// from the test itself.
		try {
			// testInitialize gets the method name and returns false to skip the body; testFinalize
			// still runs in the finally.
			if (testInitialize("ARGB1565RLE")) {
				// The direct call is checked at compile time, so a renamed or removed test method
				// in ImageFormat breaks the build here rather than at run time.
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.ARGB1565RLE();
			}
		} catch (AssertionError e) {
			// The specific catches must come before Throwable; Java rejects a catch clause made
			// unreachable by an earlier broader one.
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			// A violated assumption becomes a skip carrying its message, not a failure.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// Anything else, including runtime exceptions and errors other than AssertionError,
			// counts as an error rather than a failure.
			reportError(t);
		} finally {
			// Runs after every outcome, including a skip by testInitialize.
			testFinalize();
		}
	}


	/**
	 * Run ARGB8888 test.
	 */
	private void _run_ARGB8888() {
		try {
			if (testInitialize("ARGB8888")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				// Test methods are called on the instance held in this.test, while pre and post
				// are called statically on the class.
				test.ARGB8888();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run ARGB8888_PRE test.
	 */
	private void _run_ARGB8888_PRE() {
		try {
			// The string given to testInitialize must stay in step with the method called below
			// it, since that string, not the call, names this test to testInitialize.
			if (testInitialize("ARGB8888_PRE")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.ARGB8888_PRE();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run RGB888 test.
	 */
	private void _run_RGB888() {
		try {
			if (testInitialize("RGB888")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.RGB888();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run RGB565 test.
	 */
	private void _run_RGB565() {
		try {
			if (testInitialize("RGB565")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.RGB565();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run ARGB1555 test.
	 */
	private void _run_ARGB1555() {
		try {
			if (testInitialize("ARGB1555")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				// Each _run_ method is private and reached only from runTestMethods.
				test.ARGB1555();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run ARGB1555_PRE test.
	 */
	private void _run_ARGB1555_PRE() {
		try {
			if (testInitialize("ARGB1555_PRE")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.ARGB1555_PRE();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run ARGB4444 test.
	 */
	private void _run_ARGB4444() {
		try {
			if (testInitialize("ARGB4444")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.ARGB4444();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run ARGB4444_PRE test.
	 */
	private void _run_ARGB4444_PRE() {
		try {
			if (testInitialize("ARGB4444_PRE")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				// A failure, skip or error here ends only this test, because every Throwable is
				// caught; the next _run_ call in runTestMethods still runs.
				test.ARGB4444_PRE();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run A4 test.
	 */
	private void _run_A4() {
		try {
			if (testInitialize("A4")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.A4();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run A8 test.
	 */
	private void _run_A8() {
		try {
			if (testInitialize("A8")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.A8();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run A8_RLE test.
	 */
	private void _run_A8_RLE() {
		try {
			if (testInitialize("A8_RLE")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				// The RLE and alpha-only formats go through the same wrapping as the RGB ones;
				// nothing in this class treats formats differently.
				test.A8_RLE();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run LRGB888 test.
	 */
	private void _run_LRGB888() {
		try {
			if (testInitialize("LRGB888")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.LRGB888();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run LARGB8888 test.
	 */
	private void _run_LARGB8888() {
		try {
			if (testInitialize("LARGB8888")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.LARGB8888();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run A2 test.
	 */
	private void _run_A2() {
		try {
			if (testInitialize("A2")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.A2();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run A1 test.
	 */
	private void _run_A1() {
		try {
			if (testInitialize("A1")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.A1();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run C4 test.
	 */
	private void _run_C4() {
		try {
			if (testInitialize("C4")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.C4();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run C2 test.
	 */
	private void _run_C2() {
		try {
			if (testInitialize("C2")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.C2();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run C1 test.
	 */
	private void _run_C1() {
		try {
			if (testInitialize("C1")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				// Adding a test means writing a _run_ method like this one and calling it from
				// runTestMethods.
				test.C1();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run AC44 test.
	 */
	private void _run_AC44() {
		try {
			if (testInitialize("AC44")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.AC44();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run AC22 test.
	 */
	private void _run_AC22() {
		try {
			if (testInitialize("AC22")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.AC22();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}


	/**
	 * Run AC11 test.
	 */
	private void _run_AC11() {
		try {
			if (testInitialize("AC11")) {
				com.bravetor.microui.test.gpu.image.ImageFormat test = (com.bravetor.microui.test.gpu.image.ImageFormat) this.test;
				test.AC11();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// testFinalize sits in the finally, so it runs even if a report call in a catch clause
			// throws.
			testFinalize();
		}
	}


	public static void main(String[] args) {
		// Lets the class run on its own: main builds the wrapper and passes run a
		// CheckHelperTestListener.
		_AllTests_ImageFormat test = new _AllTests_ImageFormat();
		test.run(new CheckHelperTestListener());
	}
}
