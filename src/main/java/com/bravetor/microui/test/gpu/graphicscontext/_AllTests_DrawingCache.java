/*
 * Runs the two DrawingCache tests, line drawing then image drawing, between the static
 * setUpBeforeClass and tearDownAfterClass hooks of DrawingCache. Each test goes through its own
 * _run method, which gates it with testInitialize. Assertion failures, unmet assumptions and other
 * throwables become failure, skip and error reports, and testFinalize is always called.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_DrawingCache extends AbstractTestWrapper {

	public _AllTests_DrawingCache() {
		super(DrawingCache.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null)
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawingCache.setUpBeforeClass");
		DrawingCache.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null)
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.graphicscontext.DrawingCache.tearDownAfterClass");
		DrawingCache.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// The two tests run in this order; an exception from the first is reported inside its _run
		// method and never stops the second.
		this._run_testDrawLine();
		this._run_testDrawImage();
	}

	private void _run_testDrawLine() {
		try {
			// Only this cast and the name string tie the call to DrawingCache; the test of the
			// same name in Drawing is a separate method.
			if (this.testInitialize("testDrawLine")) {
				((DrawingCache) this.test).testDrawLine();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}

	private void _run_testDrawImage() {
		try {
			if (this.testInitialize("testDrawImage")) {
				((DrawingCache) this.test).testDrawImage();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}


	/** Can be used to directly run the content of this class as a Java Application. **/
	public static void main(String[] args) {
		new _AllTests_DrawingCache().run(new CheckHelperTestListener());
	}
}
