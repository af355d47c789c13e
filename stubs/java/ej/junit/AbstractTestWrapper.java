/*
 * Stand-in for the maker's test wrapper harness (ej.junit.AbstractTestWrapper), which is not served
 * by any registry. Written from the generated wrappers that extend it: it runs the class set-up,
 * the tests (each on a new instance of the test class, between the per-test hooks) and the class
 * tear-down, with JUnit 4's outcomes (pass, failure, error, skip on an assumption).
 */
package ej.junit;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.junit.AssumptionViolatedException;

/**
 * Runs one JUnit test class through its generated wrapper.
 */
public abstract class AbstractTestWrapper {

	/** The listener of the current run. */
	protected CheckHelperTestListener testListener;
	/** The instance of the test class for the current test. */
	protected Object test;
	/** The test class's name. */
	protected String testClassName;

	private final Class<?> testClass;
	private String currentTest;
	private boolean reported;

	/**
	 * Creates a wrapper of the given test class.
	 *
	 * @param testClass
	 *            the test class.
	 */
	protected AbstractTestWrapper(Class<?> testClass) {
		this.testClass = testClass;
		this.testClassName = testClass.getName();
	}

	/** Runs the class set-up methods. @throws Exception when one fails. */
	protected abstract void runBeforeClassMethods() throws Exception;

	/** Runs the class tear-down methods. @throws Exception when one fails. */
	protected abstract void runAfterClassMethods() throws Exception;

	/** Runs the test set-up methods. @throws Exception when one fails. */
	protected abstract void runBeforeMethods() throws Exception;

	/** Runs the test tear-down methods. @throws Exception when one fails. */
	protected abstract void runAfterMethods() throws Exception;

	/** Runs each test. */
	protected abstract void runTestMethods();

	/**
	 * Runs the test class: class set-up, the tests (unless the set-up failed), class tear-down.
	 *
	 * @param listener
	 *            the listener to report to.
	 */
	public void run(CheckHelperTestListener listener) {
		this.testListener = listener;
		listener.testClassStarted(this.testClass);
		try {
			boolean setUp = runClassHook(true);
			if (setUp) {
				runTestMethods();
			}
			runClassHook(false);
		} catch (Throwable t) {
			listener.testErrored(this.testClass, "<run>", t);
		} finally {
			listener.testClassEnded(this.testClass);
		}
	}

	private boolean runClassHook(boolean before) {
		try {
			if (before) {
				runBeforeClassMethods();
			} else {
				runAfterClassMethods();
			}
			return true;
		} catch (Throwable t) {
			this.testListener.testErrored(this.testClass, before ? "<class set-up>" : "<class tear-down>", t);
			return false;
		}
	}

	/**
	 * Starts a test: creates the instance of the test class and runs the set-up methods.
	 *
	 * @param testName
	 *            the test's name.
	 * @return true when the test can run, false when its set-up failed (already reported).
	 */
	protected boolean testInitialize(String testName) {
		this.currentTest = testName;
		this.reported = false;
		try {
			Constructor<?> constructor = this.testClass.getDeclaredConstructor();
			constructor.setAccessible(true);
			try {
				this.test = constructor.newInstance();
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			runBeforeMethods();
			return true;
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		}
		return false;
	}

	/**
	 * Reports the current test as failed.
	 *
	 * @param e
	 *            the failed assertion.
	 */
	protected void reportFailure(AssertionError e) {
		if (!this.reported) {
			this.reported = true;
			this.testListener.testFailed(this.testClass, this.currentTest, e);
		}
	}

	/**
	 * Reports the current test as in error (or skipped, for a failed assumption).
	 *
	 * @param t
	 *            the error.
	 */
	protected void reportError(Throwable t) {
		if (t instanceof AssumptionViolatedException) {
			reportSkip(t.getMessage());
		} else if (!this.reported) {
			this.reported = true;
			this.testListener.testErrored(this.testClass, this.currentTest, t);
		}
	}

	/**
	 * Reports the current test as skipped.
	 *
	 * @param message
	 *            why.
	 */
	protected void reportSkip(String message) {
		if (!this.reported) {
			this.reported = true;
			this.testListener.testSkipped(this.testClass, this.currentTest, message);
		}
	}

	/**
	 * Ends the current test: runs the tear-down methods and reports a pass if nothing else was.
	 */
	protected void testFinalize() {
		testFinalize(true);
	}

	/**
	 * Ends the current test: runs the tear-down methods and reports a pass if the test completed.
	 *
	 * @param ok
	 *            whether the test completed.
	 */
	protected void testFinalize(boolean ok) {
		try {
			runAfterMethods();
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (Throwable t) {
			reportError(t);
		}
		if (!this.reported) {
			this.reported = true;
			if (ok) {
				this.testListener.testPassed(this.testClass, this.currentTest);
			} else {
				this.testListener.testFailed(this.testClass, this.currentTest, new AssertionError("test did not complete"));
			}
		}
		this.test = null;
	}
}
