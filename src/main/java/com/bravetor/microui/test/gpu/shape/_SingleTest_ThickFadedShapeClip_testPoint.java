/*
 * Runs just the testPoint method of ThickFadedShapeClip, surrounded by that class's fixture
 * methods through the overridden hooks. Listener notifications name each fixture and are sent only
 * when a listener is present, always before the fixture is invoked. The test call is guarded so a
 * failed assertion, a violated assumption and any other throwable lead to different reports, and
 * testFinalize ends every attempt.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;

/**
 * Wrapper for junit test.
 */
public class _SingleTest_ThickFadedShapeClip_testPoint extends AbstractTestWrapper {

	public _SingleTest_ThickFadedShapeClip_testPoint() {
		// Instantiates the class to test.
		super(ThickFadedShapeClip.class);
	}

	// Override JUnit framework methods.

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The fixture name is sent fully qualified because setUpBeforeClass is static, unlike the
		// per-instance hooks, which send only the bare method name.
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip.setUpBeforeClass");
		}
		com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip.tearDownAfterClass");
		}
		com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "setUp");
		}
		((com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip)this.test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterMethod(this.testClassName, "tearDown");
		}
		((com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip)this.test).tearDown();
	}

	@Override
	protected void runTestMethods() {
		// Delegates to one private runner, so this wrapper only ever exercises testPoint.
		_run_testPoint();
	}

	private void _run_testPoint()
	{
		try {
			// Only a true result from testInitialize lets the test run; otherwise the try block
			// exits normally and just testFinalize follows.
			if (testInitialize("testPoint")) {
					((com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip)this.test).testPoint();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			// Reached on every path out of the try, including the early returns in the catches.
			testFinalize();
		}
	}

	/**
	 * Main method to run the test.
	 *
	 * @param args unused.
	 */
	public static void main(String[] args) {
		_SingleTest_ThickFadedShapeClip_testPoint wrapper = new _SingleTest_ThickFadedShapeClip_testPoint();
		wrapper.run(new ej.junit.CheckHelperTestListener());
	}
}
