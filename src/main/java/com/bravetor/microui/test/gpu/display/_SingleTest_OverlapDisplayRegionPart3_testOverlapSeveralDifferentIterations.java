/*
 * Runs OverlapDisplayRegionPart3.testOverlapSeveralDifferentIterations in isolation, so it can be
 * launched from main without the other tests of its class. The before-class hook announces and
 * calls the static pre, the after-class hook does the same for post, and the before and after
 * method hooks do nothing. Exceptions from the single test call are sorted by type into failure,
 * skip and error reports.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Single test wrapper class for method {@link OverlapDisplayRegionPart3#testOverlapSeveralDifferentIterations}.
 */
public class _SingleTest_OverlapDisplayRegionPart3_testOverlapSeveralDifferentIterations extends AbstractTestWrapper {

	/**
	 * Constructor.
	 */
	public _SingleTest_OverlapDisplayRegionPart3_testOverlapSeveralDifferentIterations() {
		super(OverlapDisplayRegionPart3.class);
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeClassMethods()
		throws Exception {
		// The listener is only notified when present; pre is called either way, and an exception
		// from pre leaves this method, which declares Exception.
		if (this.testListener != null)
			this.testListener
				.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.OverlapDisplayRegionPart3.pre");
		OverlapDisplayRegionPart3.pre();
	}

	/** {@inheritDoc} */
	@Override
	protected void runAfterClassMethods()
		throws Exception {
		if (this.testListener != null)
			this.testListener
				.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.display.OverlapDisplayRegionPart3.post");
		OverlapDisplayRegionPart3.post();
	}

	/** {@inheritDoc} */
	@Override
	protected void runBeforeMethods()
		throws Exception {
		// Nothing
	}

	/** {@inheritDoc} */
	@Override
	protected void runAfterMethods()
		throws Exception {
		// Nothing
	}

	/** {@inheritDoc} */
	@Override
	protected void runTestMethods() {
		_run_testOverlapSeveralDifferentIterations();
	}

	/**
	 * Runs test {@link OverlapDisplayRegionPart3#testOverlapSeveralDifferentIterations}.
	 */
	private void _run_testOverlapSeveralDifferentIterations() {
		try {
			if (testInitialize("testOverlapSeveralDifferentIterations")) {
				OverlapDisplayRegionPart3 test = (OverlapDisplayRegionPart3) this.test;
				test.testOverlapSeveralDifferentIterations();
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			// Runs even when testInitialize returned false or an error was reported, so in this
			// method every testInitialize call is paired with a testFinalize.
			testFinalize();
		}
	}

	/**
	 * Main launching method.
	 *
	 * @param args
	 *            Command line arguments.
	 */
	public static void main(String[] args) {
		new _SingleTest_OverlapDisplayRegionPart3_testOverlapSeveralDifferentIterations().run(new CheckHelperTestListener());
	}
}
