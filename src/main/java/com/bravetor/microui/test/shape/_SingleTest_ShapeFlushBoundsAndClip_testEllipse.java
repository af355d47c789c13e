/*
 * Runs testEllipse of ShapeFlushBoundsAndClip alone, with static setUpBeforeClass and
 * tearDownAfterClass at class level and instance setUp and tearDown around the test. Before each
 * fixture call, the listener is told its name if a listener is present. The test call's outcome is
 * sorted into failure, error or pass and handed to testFinalize.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

@SuppressWarnings("all")
public class _SingleTest_ShapeFlushBoundsAndClip_testEllipse extends AbstractTestWrapper {
	public _SingleTest_ShapeFlushBoundsAndClip_testEllipse() {
		super(ShapeFlushBoundsAndClip.class);
	}
	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) { this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.setUpBeforeClass"); }
		// Any exception thrown here leaves this method, since the method is declared to throw
		// Exception.
		ShapeFlushBoundsAndClip.setUpBeforeClass();
	}
	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) { this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.shape.ShapeFlushBoundsAndClip.tearDownAfterClass"); }
		ShapeFlushBoundsAndClip.tearDownAfterClass();
	}
	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) { this.testListener.testBeforeMethod(this.testClassName, "setUp"); }
		((ShapeFlushBoundsAndClip)this.test).setUp();
	}
	@Override
	protected void runAfterMethods() throws Exception {
		if (this.testListener != null) { this.testListener.testAfterMethod(this.testClassName, "tearDown"); }
		((ShapeFlushBoundsAndClip)this.test).tearDown();
	}
	@Override
	protected void runTestMethods() {
		_run_testEllipse();
	}
	private void _run_testEllipse() {
		boolean ok = false;
		try {
			// testInitialize gates the call; when it returns false, testEllipse is skipped and
			// testFinalize gets false.
			if (this.testInitialize("testEllipse")) {
				((ShapeFlushBoundsAndClip)this.test).testEllipse();
				ok = true;
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Called on every path out of the try.
			testFinalize(ok);
		}
	}
	public static void main (String[] args) {
		new _SingleTest_ShapeFlushBoundsAndClip_testEllipse().run(new CheckHelperTestListener());
	}
}
