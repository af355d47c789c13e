/*
 * Runs BufferedImage.testDrawTransparentImageAlpha as one standalone test through the hooks of
 * AbstractTestWrapper. Class setup calls FrameworkImage.preClass and then BufferedImage.preClass,
 * per-test setup calls pre on the test instance, and class teardown calls
 * FrameworkImage.postClass. When a listener is set, each of these calls is announced to it just
 * before it runs.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Wrapper of {@link BufferedImage#testDrawTransparentImageAlpha} test method.
 */
public class _SingleTest_BufferedImage_testDrawTransparentImageAlpha extends AbstractTestWrapper {

	/**
	 * The class handed to the base wrapper is the one that the casts of this.test below expect.
	 */
	public _SingleTest_BufferedImage_testDrawTransparentImageAlpha() {
		super(BufferedImage.class);
	}


	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		// FrameworkImage setup must finish before BufferedImage setup starts, since the calls run
		// one after the other with no catch between them; an exception here stops the second call.
		FrameworkImage.preClass();
		if (testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.BufferedImage.preClass");
		}
		BufferedImage.preClass();
	}


	@Override
	protected void runAfterClassMethods() throws Exception {
		if (testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName,
					"com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();
	}


	@Override
	protected void runBeforeMethods() throws Exception {
		if (testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "pre");
		}
		((BufferedImage) this.test).pre();
	}


	@Override
	protected void runAfterMethods() throws Exception {
	}


	@Override
	protected void runTestMethods() {
		_run_testDrawTransparentImageAlpha();
	}

	private void _run_testDrawTransparentImageAlpha() {
		try {
			if (testInitialize("testDrawTransparentImageAlpha")) {
				((BufferedImage) this.test).testDrawTransparentImageAlpha();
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

	public static void main(String[] args) {
		new _SingleTest_BufferedImage_testDrawTransparentImageAlpha().run(new CheckHelperTestListener());
	}
}
