/*
 * Runs the three PictoA1 tests in a fixed order on the inherited test instance, reporting
 * assertion failures and other throwables separately. Before and after them, it notifies the
 * listener when one is set and calls the static PictoA1.pre and post hooks.
 */
package com.bravetor.microui.test.image;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Test class wrapper: it contains all the tests annotated with @Test in
 * {@link PictoA1}.
 */
public class _AllTests_PictoA1 extends AbstractTestWrapper {

	/**
	 * Public constructor.
	 */
	public _AllTests_PictoA1() {
		super(PictoA1.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.image.PictoA1.pre");
		}
		// Called after the notification. An exception thrown by pre is not caught here.
		PictoA1.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if(testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.image.PictoA1.post");
		}
		PictoA1.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// Each _run_ method catches its own throwables, so the three tests all run even if an
		// earlier one fails.
		_run_checkFlushBoundsAndClip();
		_run_drawImageTopLeft();
		_run_drawImageBottomRight();
	}

	private void _run_checkFlushBoundsAndClip() {
		// Stays false unless the test returns normally, so a skipped or failing test is finalized
		// as unsuccessful. The finally block calls testFinalize on every path.
		boolean ok = false;
		try {
			if(testInitialize("checkFlushBoundsAndClip")) {
				PictoA1 test = (PictoA1) this.test;
				test.checkFlushBoundsAndClip();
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
			if(testInitialize("drawImageTopLeft")) {
				PictoA1 test = (PictoA1) this.test;
				test.drawImageTopLeft();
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
			if(testInitialize("drawImageBottomRight")) {
				PictoA1 test = (PictoA1) this.test;
				test.drawImageBottomRight();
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
		// Entry point running all PictoA1 tests with a CheckHelperTestListener.
		new _AllTests_PictoA1().run(new CheckHelperTestListener());
	}
}
