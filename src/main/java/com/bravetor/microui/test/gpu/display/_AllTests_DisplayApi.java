/*
 * Runs the DisplayApi test class through the ej.junit wrapper using direct calls. The constructor
 * hands DisplayApi.class to AbstractTestWrapper, the class-level hooks call DisplayApi's static
 * setUpBeforeClass and tearDownAfterClass, and runTestMethods calls one private runner per test in
 * a fixed order. Each runner asks testInitialize whether the named test should run and, if so,
 * invokes it on the inherited test instance cast to DisplayApi. It then reports the outcome as a
 * failure, skip or error and ends with testFinalize. The per-method hooks are empty, so each test
 * starts from whatever the class setup and earlier tests left behind.
 */
package com.bravetor.microui.test.gpu.display;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Overrides the hooks of AbstractTestWrapper; the fields testListener, testClassName and test used
 * below are inherited from that base class.
 */
public class _AllTests_DisplayApi extends AbstractTestWrapper {

	/**
	 * Constructor
	 */
	public _AllTests_DisplayApi() {
		// Each runner casts the inherited test field to DisplayApi, so the class passed here must
		// match that cast.
		super(DisplayApi.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is told first, with the fully qualified method name as its label; with no
		// listener set, the setup still runs and only the notification is skipped.
		if (testListener != null) testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.DisplayApi.setUpBeforeClass");
		// Nothing is caught here, so an exception from the class setup leaves this method through
		// its throws Exception clause.
		DisplayApi.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// Mirrors the class setup hook: notify the listener when one is present, then call the
		// static teardown.
		if (testListener != null) testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.display.DisplayApi.tearDownAfterClass");
		DisplayApi.tearDownAfterClass();
	}

	/**
	 * Left empty, so nothing resets state between tests; whatever a test changes on the display
	 * stays changed for later tests unless that test restores it itself.
	 */
	@Override
	protected void runBeforeMethods() throws Exception {

	}

	/**
	 * Also empty, so no cleanup runs after a single test, whether it passed, failed or was
	 * skipped.
	 */
	@Override
	protected void runAfterMethods() throws Exception {

	}

	/**
	 * Calls each runner once, in the listed order; each runner catches every Throwable from its
	 * test, so a failing test does not stop the ones after it.
	 */
	@Override
	protected void runTestMethods() {
		// Reordering this list changes the state each test starts from, since no per-test setup
		// runs between them.
		_run_testDisplayNotNull();
		_run_testWidthPositive();
		_run_testHeightPositive();
		_run_testNumberOfColorsGreaterThanOrEqualToTwo();
		_run_testPixelDepthPositive();
		_run_testContrast();
		_run_testBacklight();
		_run_testIsDoubleBuffered();
		_run_testIsColor();
		_run_testSetContrast();
		_run_testSetContrastTooLow();
		_run_testSetContrastTooHigh();
		_run_testSetBacklight();
		_run_testSetBacklightTooLow();
		_run_testSetBacklightTooHigh();
		_run_hasBacklight();
		_run_testImageAllocation();
		_run_testSuccessiveImageAllocations();
		_run_testGetDisplayColor();
		_run_testGetDisplayColorDifferent();
	}

	/**
	 * Template shared by every runner in this class: testInitialize decides from the name whether
	 * the test body runs, and the finally block calls testFinalize on every path, including the
	 * early returns in the catch blocks.
	 */
	private void _run_testDisplayNotNull() {
		try {
			// When testInitialize returns false the test body is not invoked, yet testFinalize
			// still runs.
			if (testInitialize("testDisplayNotNull")) {
				((DisplayApi) test).testDisplayNotNull();
			}
		} catch (AssertionError e) {
			// Assertion failures are reported as failures, kept apart from errors; this clause has
			// to stay ahead of the Throwable clause, otherwise the code would not compile.
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			// A violated assumption becomes a skip that carries only the exception message;
			// AssumptionViolatedException is not an AssertionError, so it needs its own clause
			// placed before Throwable.
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// Anything else, such as runtime exceptions or errors other than AssertionError, is
			// reported as an error rather than a failure.
			reportError(t);
			return;
		} finally {
			// On the catch paths this runs after the report call, so the result is recorded before
			// the test is finalized.
			testFinalize();
		}
	}

	/**
	 * This runner and the ones after it repeat the structure of _run_testDisplayNotNull and differ
	 * only in the name string and the method called.
	 */
	private void _run_testWidthPositive() {
		try {
			if (testInitialize("testWidthPositive")) {
				((DisplayApi) test).testWidthPositive();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testHeightPositive() {
		try {
			if (testInitialize("testHeightPositive")) {
				((DisplayApi) test).testHeightPositive();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testNumberOfColorsGreaterThanOrEqualToTwo() {
		try {
			if (testInitialize("testNumberOfColorsGreaterThanOrEqualToTwo")) {
				((DisplayApi) test).testNumberOfColorsGreaterThanOrEqualToTwo();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testPixelDepthPositive() {
		try {
			if (testInitialize("testPixelDepthPositive")) {
				((DisplayApi) test).testPixelDepthPositive();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testContrast() {
		try {
			if (testInitialize("testContrast")) {
				((DisplayApi) test).testContrast();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testBacklight() {
		try {
			if (testInitialize("testBacklight")) {
				((DisplayApi) test).testBacklight();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testIsDoubleBuffered() {
		try {
			if (testInitialize("testIsDoubleBuffered")) {
				((DisplayApi) test).testIsDoubleBuffered();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testIsColor() {
		try {
			if (testInitialize("testIsColor")) {
				((DisplayApi) test).testIsColor();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testSetContrast() {
		try {
			if (testInitialize("testSetContrast")) {
				((DisplayApi) test).testSetContrast();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testSetContrastTooLow() {
		try {
			if (testInitialize("testSetContrastTooLow")) {
				((DisplayApi) test).testSetContrastTooLow();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testSetContrastTooHigh() {
		try {
			if (testInitialize("testSetContrastTooHigh")) {
				((DisplayApi) test).testSetContrastTooHigh();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testSetBacklight() {
		try {
			if (testInitialize("testSetBacklight")) {
				((DisplayApi) test).testSetBacklight();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testSetBacklightTooLow() {
		try {
			if (testInitialize("testSetBacklightTooLow")) {
				((DisplayApi) test).testSetBacklightTooLow();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testSetBacklightTooHigh() {
		try {
			if (testInitialize("testSetBacklightTooHigh")) {
				((DisplayApi) test).testSetBacklightTooHigh();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_hasBacklight() {
		try {
			// The name given to testInitialize matches the method exactly, hasBacklight, with no
			// test prefix; the string and the call must change together.
			if (testInitialize("hasBacklight")) {
				((DisplayApi) test).hasBacklight();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testImageAllocation() {
		try {
			if (testInitialize("testImageAllocation")) {
				((DisplayApi) test).testImageAllocation();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testSuccessiveImageAllocations() {
		try {
			if (testInitialize("testSuccessiveImageAllocations")) {
				((DisplayApi) test).testSuccessiveImageAllocations();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testGetDisplayColor() {
		try {
			if (testInitialize("testGetDisplayColor")) {
				((DisplayApi) test).testGetDisplayColor();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	private void _run_testGetDisplayColorDifferent() {
		try {
			if (testInitialize("testGetDisplayColorDifferent")) {
				((DisplayApi) test).testGetDisplayColorDifferent();
			}
		} catch (AssertionError e) {
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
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
	 * Main
	 */
	public static void main(String[] args) {
		// Runs the whole class by passing a CheckHelperTestListener to run.
		new _AllTests_DisplayApi().run(new CheckHelperTestListener());
	}

}
