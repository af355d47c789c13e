/*
 * Stand-in for the maker's test wrapper harness listener (ej.junit.CheckHelperTestListener), which
 * is not served by any registry. It hands the results of wrapped JUnit tests on to CheckHelper:
 * one check per test, under the test class.
 */
package ej.junit;

import com.is2t.testsuite.support.CheckHelper;

/**
 * Reports the tests run by the wrappers through {@link CheckHelper}.
 */
public class CheckHelperTestListener {

	/**
	 * Notified before a class set-up method runs.
	 *
	 * @param testClassName
	 *            the test class.
	 * @param methodName
	 *            the method.
	 */
	public void testBeforeClassMethod(String testClassName, String methodName) {
	}

	/**
	 * Notified before a class tear-down method runs.
	 *
	 * @param testClassName
	 *            the test class.
	 * @param methodName
	 *            the method.
	 */
	public void testAfterClassMethod(String testClassName, String methodName) {
	}

	/**
	 * Notified before a test set-up method runs.
	 *
	 * @param testClassName
	 *            the test class.
	 * @param methodName
	 *            the method.
	 */
	public void testBeforeMethod(String testClassName, String methodName) {
	}

	/**
	 * Notified before a test tear-down method runs.
	 *
	 * @param testClassName
	 *            the test class.
	 * @param methodName
	 *            the method.
	 */
	public void testAfterMethod(String testClassName, String methodName) {
	}

	void testClassStarted(Class<?> testClass) {
		CheckHelper.startCheck(testClass);
	}

	void testClassEnded(Class<?> testClass) {
		CheckHelper.endCheck(testClass);
	}

	void testPassed(Class<?> testClass, String testName) {
		CheckHelper.check(testClass, testName, true);
	}

	void testFailed(Class<?> testClass, String testName, Throwable cause) {
		CheckHelper.check(testClass, testName + ": " + cause, false);
	}

	void testErrored(Class<?> testClass, String testName, Throwable cause) {
		CheckHelper.check(testClass, testName + ": error: " + cause, false);
		cause.printStackTrace(System.out);
	}

	void testSkipped(Class<?> testClass, String testName, String message) {
		CheckHelper.skip(testClass, testName, message);
	}
}
