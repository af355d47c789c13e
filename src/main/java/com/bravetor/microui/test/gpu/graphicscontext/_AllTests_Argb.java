/*
 * Runs the tests of Argb outside a standard JUnit runner. The base wrapper is given the Argb
 * class, and this subclass supplies the class-level setup and teardown and calls each test method
 * by name in a fixed order. Every test goes through its own runner method, which asks
 * testInitialize whether to run it, sorts any thrown error into a failure, a skip or an error
 * report, and always calls testFinalize. Eight of the tests must end by throwing a given exception
 * type, so their runners treat a normal return, or a different exception, as a failure. main
 * builds the launcher with a CheckHelperTestListener and starts the run.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * A launcher for JUnit test case graphicscontext.Argb with FailSafe facility.
 */
public class _AllTests_Argb extends AbstractTestWrapper {

	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#AbstractTestWrapper(Class &lt;?&gt;)
	 */
	public _AllTests_Argb() {
		// Hands the Argb class to the base wrapper; the runners below cast the inherited test
		// field to Argb, so that field must hold an Argb instance for them to work.
		super(Argb.class);
	}

	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#runBeforeClassMethods()
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional; when none is set the class-level setup still runs, only
		// without being announced. The fully qualified method name is the label the listener
		// receives.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.Argb.setUpBeforeClass"); //$NON-NLS-1$
		}
		// setUpBeforeClass is static and is called after the listener notice, so a listener sees
		// the name even if setup then throws; any exception propagates out of this method.
		Argb.setUpBeforeClass();
	}

	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#runAfterClassMethods()
	 */
	@Override
	protected void runAfterClassMethods() throws Exception {
		// Same optional announcement as for setup, done before the teardown so the name is
		// reported even if tearDownAfterClass fails.
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.Argb.tearDownAfterClass"); //$NON-NLS-1$
		}
		Argb.tearDownAfterClass();
	}

	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#runBeforeMethods()
	 */
	@Override
	protected void runBeforeMethods() throws Exception {
	}

	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#runAfterMethods()
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}

	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#runTestMethods()
	 */
	@Override
	protected void runTestMethods() {
		// The order is fixed by these calls: the five plain context tests, then the four that
		// expect exceptions, then the same pattern for resource images. Each runner catches what
		// its test throws and finalizes itself, so a failing test does not stop the ones after it.
		_run_testGraphicsContext1();
		_run_testGraphicsContext2();
		_run_testGraphicsContext3();
		_run_testGraphicsContext4();
		_run_testGraphicsContext5();
		_run_testGraphicsContextFailure1();
		_run_testGraphicsContextFailure2();
		_run_testGraphicsContextFailure3();
		_run_testGraphicsContextFailure4();
		_run_testResourceImage1();
		_run_testResourceImage2();
		_run_testResourceImage3();
		_run_testResourceImage4();
		_run_testResourceImage5();
		_run_testResourceImageFailure1();
		_run_testResourceImageFailure2();
		_run_testResourceImageFailure3();
		_run_testResourceImageFailure4();
	}

	/**
	 * testInitialize decides whether the named test runs; when it returns false the body is
	 * skipped, but testFinalize still runs in the finally block. Catch order matters: an
	 * AssertionError becomes a failure, an AssumptionViolatedException a skip, and any other
	 * Throwable an error report.
	 */
	private void _run_testGraphicsContext1() {
		try {
			// The string must match the test method name, since it is the only identification of
			// the test passed to the wrapper.
			if (testInitialize("testGraphicsContext1")) { //$NON-NLS-1$
				((Argb)test).testGraphicsContext1();
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (AssumptionViolatedException e) {
			// Only the exception message is passed on, so the skip report keeps the reason text
			// but not the stack trace.
			reportSkip(e.getMessage());
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			// Runs on every path, including when testInitialize returned false or a report call
			// itself threw.
			testFinalize();
		}
	}

	/**
	 * Same runner pattern as testGraphicsContext1, for testGraphicsContext2.
	 */
	private void _run_testGraphicsContext2() {
		try {
			if (testInitialize("testGraphicsContext2")) { //$NON-NLS-1$
				((Argb)test).testGraphicsContext2();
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
			testFinalize();
		}
	}

	private void _run_testGraphicsContext3() {
		try {
			if (testInitialize("testGraphicsContext3")) { //$NON-NLS-1$
				((Argb)test).testGraphicsContext3();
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
			testFinalize();
		}
	}

	private void _run_testGraphicsContext4() {
		try {
			if (testInitialize("testGraphicsContext4")) { //$NON-NLS-1$
				((Argb)test).testGraphicsContext4();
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
			testFinalize();
		}
	}

	private void _run_testGraphicsContext5() {
		try {
			if (testInitialize("testGraphicsContext5")) { //$NON-NLS-1$
				((Argb)test).testGraphicsContext5();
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
			testFinalize();
		}
	}

	/**
	 * Runner for a test that passes only by throwing ArrayIndexOutOfBoundsException. An inner try
	 * sorts the outcome: the expected exception is swallowed, so the test counts as passed, and a
	 * normal return reaches the throw below.
	 */
	private void _run_testGraphicsContextFailure1() {
		try {
			if (testInitialize("testGraphicsContextFailure1")) { //$NON-NLS-1$
				try {
					((Argb)test).testGraphicsContextFailure1();
					// Reached only if the test returned normally; this AssertionError is caught by
					// the inner handler just below and reported as a failure.
					throw new AssertionError("Expected exception: <ArrayIndexOutOfBoundsException>");
				}
				catch (AssertionError e) {
					// Also catches assertion failures raised inside the test itself, so those are
					// reported here and never reach the outer handler.
					reportFailure(e);
				}
				catch (ArrayIndexOutOfBoundsException e) {
				}
				catch (AssumptionViolatedException e) {
					// AssumptionViolatedException is a RuntimeException, so it must be caught
					// before the generic Exception handler; otherwise a skipped test would be
					// reported as a wrong exception.
					reportSkip(e.getMessage());
				}
				catch (Exception e) {
					// Any other Exception is rethrown as an AssertionError naming its class. For
					// example, java.lang.IllegalStateException gives "expected
					// <ArrayIndexOutOfBoundsException> but was <java.lang.IllegalStateException>",
					// which the outer catch then reports as a failure. Errors other than
					// AssertionError are not Exceptions, so they fall through to the outer
					// Throwable handler as errors.
					throw new AssertionError("Unexpected exception, expected <ArrayIndexOutOfBoundsException> but was <" + e.getClass().getName() + ">");
				}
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
			testFinalize();
		}
	}

	/**
	 * Same expected-exception pattern, this time requiring IllegalArgumentException; any other
	 * exception type is turned into a failure.
	 */
	private void _run_testGraphicsContextFailure2() {
		try {
			if (testInitialize("testGraphicsContextFailure2")) { //$NON-NLS-1$
				try {
					((Argb)test).testGraphicsContextFailure2();
					throw new AssertionError("Expected exception: <IllegalArgumentException>");
				}
				catch (AssertionError e) {
					reportFailure(e);
				}
				catch (IllegalArgumentException e) {
				}
				catch (AssumptionViolatedException e) {
					reportSkip(e.getMessage());
				}
				catch (Exception e) {
					throw new AssertionError("Unexpected exception, expected <IllegalArgumentException> but was <" + e.getClass().getName() + ">");
				}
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
			testFinalize();
		}
	}

	/**
	 * Like testGraphicsContextFailure2, this test passes only when it ends with
	 * IllegalArgumentException.
	 */
	private void _run_testGraphicsContextFailure3() {
		try {
			if (testInitialize("testGraphicsContextFailure3")) { //$NON-NLS-1$
				try {
					((Argb)test).testGraphicsContextFailure3();
					throw new AssertionError("Expected exception: <IllegalArgumentException>");
				}
				catch (AssertionError e) {
					reportFailure(e);
				}
				catch (IllegalArgumentException e) {
				}
				catch (AssumptionViolatedException e) {
					reportSkip(e.getMessage());
				}
				catch (Exception e) {
					throw new AssertionError("Unexpected exception, expected <IllegalArgumentException> but was <" + e.getClass().getName() + ">");
				}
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
			testFinalize();
		}
	}

	/**
	 * Expects NullPointerException; because that is a RuntimeException, its catch must come before
	 * the generic Exception catch for it to be accepted.
	 */
	private void _run_testGraphicsContextFailure4() {
		try {
			if (testInitialize("testGraphicsContextFailure4")) { //$NON-NLS-1$
				try {
					((Argb)test).testGraphicsContextFailure4();
					throw new AssertionError("Expected exception: <NullPointerException>");
				}
				catch (AssertionError e) {
					reportFailure(e);
				}
				catch (NullPointerException e) {
				}
				catch (AssumptionViolatedException e) {
					reportSkip(e.getMessage());
				}
				catch (Exception e) {
					throw new AssertionError("Unexpected exception, expected <NullPointerException> but was <" + e.getClass().getName() + ">");
				}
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
			testFinalize();
		}
	}

	/**
	 * Same runner pattern as testGraphicsContext1, applied to the resource image tests.
	 */
	private void _run_testResourceImage1() {
		try {
			if (testInitialize("testResourceImage1")) { //$NON-NLS-1$
				((Argb)test).testResourceImage1();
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
			testFinalize();
		}
	}

	private void _run_testResourceImage2() {
		try {
			if (testInitialize("testResourceImage2")) { //$NON-NLS-1$
				((Argb)test).testResourceImage2();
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
			testFinalize();
		}
	}

	private void _run_testResourceImage3() {
		try {
			if (testInitialize("testResourceImage3")) { //$NON-NLS-1$
				((Argb)test).testResourceImage3();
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
			testFinalize();
		}
	}

	private void _run_testResourceImage4() {
		try {
			if (testInitialize("testResourceImage4")) { //$NON-NLS-1$
				((Argb)test).testResourceImage4();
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
			testFinalize();
		}
	}

	private void _run_testResourceImage5() {
		try {
			if (testInitialize("testResourceImage5")) { //$NON-NLS-1$
				((Argb)test).testResourceImage5();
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
			testFinalize();
		}
	}

	/**
	 * Resource image counterpart of testGraphicsContextFailure1, also expecting
	 * ArrayIndexOutOfBoundsException.
	 */
	private void _run_testResourceImageFailure1() {
		try {
			if (testInitialize("testResourceImageFailure1")) { //$NON-NLS-1$
				try {
					((Argb)test).testResourceImageFailure1();
					throw new AssertionError("Expected exception: <ArrayIndexOutOfBoundsException>");
				}
				catch (AssertionError e) {
					reportFailure(e);
				}
				catch (ArrayIndexOutOfBoundsException e) {
				}
				catch (AssumptionViolatedException e) {
					reportSkip(e.getMessage());
				}
				catch (Exception e) {
					throw new AssertionError("Unexpected exception, expected <ArrayIndexOutOfBoundsException> but was <" + e.getClass().getName() + ">");
				}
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
			testFinalize();
		}
	}

	/**
	 * Expects IllegalArgumentException; a normal return or any other exception type is reported as
	 * a failure.
	 */
	private void _run_testResourceImageFailure2() {
		try {
			if (testInitialize("testResourceImageFailure2")) { //$NON-NLS-1$
				try {
					((Argb)test).testResourceImageFailure2();
					throw new AssertionError("Expected exception: <IllegalArgumentException>");
				}
				catch (AssertionError e) {
					reportFailure(e);
				}
				catch (IllegalArgumentException e) {
				}
				catch (AssumptionViolatedException e) {
					reportSkip(e.getMessage());
				}
				catch (Exception e) {
					throw new AssertionError("Unexpected exception, expected <IllegalArgumentException> but was <" + e.getClass().getName() + ">");
				}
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
			testFinalize();
		}
	}

	private void _run_testResourceImageFailure3() {
		try {
			if (testInitialize("testResourceImageFailure3")) { //$NON-NLS-1$
				try {
					((Argb)test).testResourceImageFailure3();
					throw new AssertionError("Expected exception: <IllegalArgumentException>");
				}
				catch (AssertionError e) {
					reportFailure(e);
				}
				catch (IllegalArgumentException e) {
				}
				catch (AssumptionViolatedException e) {
					reportSkip(e.getMessage());
				}
				catch (Exception e) {
					throw new AssertionError("Unexpected exception, expected <IllegalArgumentException> but was <" + e.getClass().getName() + ">");
				}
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
			testFinalize();
		}
	}

	/**
	 * Last runner in the sequence; it expects NullPointerException, using the same inner catch
	 * order as the other expected-exception runners.
	 */
	private void _run_testResourceImageFailure4() {
		try {
			if (testInitialize("testResourceImageFailure4")) { //$NON-NLS-1$
				try {
					((Argb)test).testResourceImageFailure4();
					throw new AssertionError("Expected exception: <NullPointerException>");
				}
				catch (AssertionError e) {
					reportFailure(e);
				}
				catch (NullPointerException e) {
				}
				catch (AssumptionViolatedException e) {
					reportSkip(e.getMessage());
				}
				catch (Exception e) {
					throw new AssertionError("Unexpected exception, expected <NullPointerException> but was <" + e.getClass().getName() + ">");
				}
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
			testFinalize();
		}
	}

	/**
	 * Entry point for running just these tests as a program; the command-line arguments are
	 * ignored.
	 */
	public static void main(String[] args) {

		// Creates a launcher
		_AllTests_Argb launcher = new _AllTests_Argb();

		// Defines the test listener
		CheckHelperTestListener testListener = new CheckHelperTestListener();
		launcher.run(testListener);
	}
}
