/*
 * Runs only drawDisplayImage from DisplayARGB8888, between that class's static pre and post, with
 * empty per-method hooks. Its guarded block reports an assertion failure, or any other throwable,
 * apart from the final outcome given to testFinalize.
 */
package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_DisplayARGB8888_drawDisplayImage extends AbstractTestWrapper {

	public _SingleTest_DisplayARGB8888_drawDisplayImage() {
		super(DisplayARGB8888.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.display.DisplayARGB8888.pre");
		// Called whether or not a listener is set. The name string above must match this call.
		com.bravetor.microui.test.display.DisplayARGB8888.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener!=null) this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.display.DisplayARGB8888.post");
		com.bravetor.microui.test.display.DisplayARGB8888.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_drawDisplayImage();
	}

	private void _run_drawDisplayImage() {
		// false unless testInitialize accepts the test and drawDisplayImage returns normally.
		boolean ok = false;
		try {
			if (testInitialize("drawDisplayImage")) {
				((DisplayARGB8888) test).drawDisplayImage();
				ok = true;
			}
		} catch (AssertionError e) {
			// Kept ahead of the Throwable catch, since AssertionError is its subclass.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize(ok);
		}
	}

	public static void main(String[] args) {
		// Standalone entry point.
		new _SingleTest_DisplayARGB8888_drawDisplayImage().run(new CheckHelperTestListener());
	}
}
