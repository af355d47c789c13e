/*
 * Runs only the drawDisplayImage test of DisplayARGB8888 as a standalone program. The static pre
 * and post methods are its class-level setup and teardown, and it has no per-method hooks.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_DisplayARGB8888_drawDisplayImage extends AbstractTestWrapper {
	
	public _SingleTest_DisplayARGB8888_drawDisplayImage() {
		super(DisplayARGB8888.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The hook is reported by its fully qualified name only when a listener is attached; pre
		// runs in every case.
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.DisplayARGB8888.pre");
		}
		DisplayARGB8888.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.DisplayARGB8888.post");
		}
		DisplayARGB8888.post();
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
		try {
			if (testInitialize("drawDisplayImage")) {
				// If the wrapped instance is not a DisplayARGB8888, this cast throws
				// ClassCastException, which reportError below records.
				DisplayARGB8888 test = (DisplayARGB8888) this.test;
				
				// drawDisplayImage is static, so it is called on the class and not on the wrapped
				// instance.
				DisplayARGB8888.drawDisplayImage();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_DisplayARGB8888_drawDisplayImage().run(new CheckHelperTestListener());
	}

}
