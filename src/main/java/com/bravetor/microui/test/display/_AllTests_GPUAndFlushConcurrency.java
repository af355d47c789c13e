/*
 * Runs the five drawing tests of GPUAndFlushConcurrency on one test instance through the
 * AbstractTestWrapper hooks. The static pre runs before the tests and post runs after them, and
 * the listener is notified first when one is set. The per-method hooks are empty. Each test sits
 * in its own guarded block, so a failure or error in one is reported and the next test still runs.
 */
package com.bravetor.microui.test.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_GPUAndFlushConcurrency extends AbstractTestWrapper {

	public _AllTests_GPUAndFlushConcurrency() {
		// The casts of test below assume a GPUAndFlushConcurrency instance, so this class and
		// those casts must match.
		super(GPUAndFlushConcurrency.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// A null listener skips only the notification, not the static call. The name string
		// repeats that call and must be renamed with it.
		if (this.testListener!=null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.display.GPUAndFlushConcurrency.pre");
		com.bravetor.microui.test.display.GPUAndFlushConcurrency.pre();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener!=null) this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.display.GPUAndFlushConcurrency.post");
		com.bravetor.microui.test.display.GPUAndFlushConcurrency.post();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// Tests run in this fixed order, one after another, on the same instance.
		_run_testFillRect();
		_run_testDrawLine();
		_run_testThickLine();
		_run_testThickFadedLine();
		_run_testDrawImage();
	}

	private void _run_testFillRect() {
		// ok becomes true only when the test method returns normally. It stays false if
		// testInitialize returns false or the method throws.
		boolean ok = false;
		try {
			if (testInitialize("testFillRect")) {
				((GPUAndFlushConcurrency) test).testFillRect();
				ok = true;
			}
		} catch (AssertionError e) {
			// AssertionError is caught before Throwable because it is a subclass. Listed second,
			// it would be unreachable and would not compile.
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		} finally {
			// Runs on every path and passes whether the test completed.
			testFinalize(ok);
		}
	}

	private void _run_testDrawLine() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawLine")) {
				((GPUAndFlushConcurrency) test).testDrawLine();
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

	private void _run_testThickLine() {
		boolean ok = false;
		try {
			if (testInitialize("testThickLine")) {
				((GPUAndFlushConcurrency) test).testThickLine();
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

	private void _run_testThickFadedLine() {
		boolean ok = false;
		try {
			if (testInitialize("testThickFadedLine")) {
				((GPUAndFlushConcurrency) test).testThickFadedLine();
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

	private void _run_testDrawImage() {
		boolean ok = false;
		try {
			if (testInitialize("testDrawImage")) {
				((GPUAndFlushConcurrency) test).testDrawImage();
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

	public static void main(String[] args) {
		// Command-line entry that runs the whole sequence with a CheckHelperTestListener.
		new _AllTests_GPUAndFlushConcurrency().run(new CheckHelperTestListener());
	}
}
