package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * This class allows to execute test "testFlipImageAlpha" of class {@link Argb1555} without executing the other
 * possible tests.
 * <p>
 * Use {@link #main(String[])} to start the test.
 */
public class _SingleTest_Argb1555_testFlipImageAlpha extends AbstractTestWrapper {

	public _SingleTest_Argb1555_testFlipImageAlpha() {
		super(Argb1555.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener, when set, is told before each setup call, so a failure is tied to that
		// method.
		if (this.testListener != null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		// FrameworkImage setup runs before the Argb1555 setup; keep this order.
		FrameworkImage.preClass();
		if (this.testListener != null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb1555.preClass");
		Argb1555.preClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) this.testListener.testBeforeMethod(this.testClassName, "pre");
		// The cast assumes this.test is an Argb1555, the class given to the constructor.
		final com.bravetor.microui.test.gpu.reference.transform.Argb1555 test = (com.bravetor.microui.test.gpu.reference.transform.Argb1555) this.test;
		test.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		// Nothing to do.
	}

	@Override
	protected void runTestMethods() {
		_run_testFlipImageAlpha();
	}

	private void _run_testFlipImageAlpha() {
		try {
			// If testInitialize returns false, the test body is skipped but testFinalize still
			// runs.
			if (testInitialize("testFlipImageAlpha")) {
				final com.bravetor.microui.test.gpu.reference.transform.Argb1555 test = (com.bravetor.microui.test.gpu.reference.transform.Argb1555) this.test;
				test.testFlipImageAlpha();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Runs on every path, so each testInitialize is paired with a finalize.
			testFinalize();
		}
	}

	/**
	 * Run the test using {@link CheckHelperTestListener} as listener.
	 * <p>
	 * This is the entry point to execute the test.
	 *
	 * @param args
	 *            Arguments are ignored.
	 */
	public static void main(String[] args) {
		_SingleTest_Argb1555_testFlipImageAlpha single = new _SingleTest_Argb1555_testFlipImageAlpha();
		single.run(new CheckHelperTestListener());
	}
}
