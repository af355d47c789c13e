/*
 * Runs only the testCircle method of ThickFadedShapeClip, wrapping it in that class's static and
 * per-instance fixture calls. Each overridden hook tells the test listener, when one is set, which
 * fixture it is about to call before calling it, so the listener has already seen the step even if
 * the fixture throws. The test call sorts thrown assertion errors, assumption violations and other
 * throwables into failure, skip and error reports, and testFinalize closes every attempt.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;

/**
 * Wrapper for junit test.
 */
public class _SingleTest_ThickFadedShapeClip_testCircle extends AbstractTestWrapper {

	public _SingleTest_ThickFadedShapeClip_testCircle() {
		// Instantiates the class to test.
		super(ThickFadedShapeClip.class);
	}

	// Override JUnit framework methods.

	@Override
	protected void runBeforeClassMethods() throws Exception {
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
		_run_testCircle();
	}

	private void _run_testCircle()
	{
		try {
			// When testInitialize returns false the test method is not called, yet the finally
			// block still runs testFinalize.
			if (testInitialize("testCircle")) {
					((com.bravetor.microui.test.gpu.shape.ThickFadedShapeClip)this.test).testCircle();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (org.junit.AssumptionViolatedException e) {
			// An assumption violation counts as a skip that carries only its message; this catch
			// has to come before the Throwable catch, because Java rejects catching a subtype
			// after its supertype.
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	/**
	 * Main method to run the test.
	 *
	 * @param args unused.
	 */
	public static void main(String[] args) {
		_SingleTest_ThickFadedShapeClip_testCircle wrapper = new _SingleTest_ThickFadedShapeClip_testCircle();
		wrapper.run(new ej.junit.CheckHelperTestListener());
	}
}
