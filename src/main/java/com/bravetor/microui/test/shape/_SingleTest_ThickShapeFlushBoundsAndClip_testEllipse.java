/*
 * Runs only testEllipse from ThickShapeFlushBoundsAndClip. The overrides call the static
 * class-level setup and teardown and the instance setUp and tearDown on test. Each hook reports
 * its method name to testListener beforehand when one is set.
 */
package com.bravetor.microui.test.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_ThickShapeFlushBoundsAndClip_testEllipse extends AbstractTestWrapper {
	public _SingleTest_ThickShapeFlushBoundsAndClip_testEllipse() {
		super(ThickShapeFlushBoundsAndClip.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.shape.ThickShapeFlushBoundsAndClip.setUpBeforeClass");
		}
		ThickShapeFlushBoundsAndClip.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.shape.ThickShapeFlushBoundsAndClip.tearDownAfterClass");
		}
		ThickShapeFlushBoundsAndClip.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((ThickShapeFlushBoundsAndClip) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((ThickShapeFlushBoundsAndClip) test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		_run_testEllipse();
	}

	private void _run_testEllipse() {
		// The flag stays false unless testInitialize accepts testEllipse and the call returns
		// without throwing. AssertionError is reported as a failure and any other Throwable as an
		// error. testFinalize is given the flag from the finally block.
		boolean ok = false;
		try {
			if (testInitialize("testEllipse")) {
				((ThickShapeFlushBoundsAndClip) test).testEllipse();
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

	public static void main(String[] arguments) {
		// Starts this single-test run with a CheckHelperTestListener receiving the callbacks.
		new _SingleTest_ThickShapeFlushBoundsAndClip_testEllipse().run(new CheckHelperTestListener());
	}
}
