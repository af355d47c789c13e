/*
 * Stand-in for the maker's test wrapper harness (ej.junit.AbstractAllTestClassesWrapper), which is
 * not served by any registry: it runs a list of test class wrappers and prints the totals.
 */
package ej.junit;

import com.is2t.testsuite.support.CheckHelper;

/**
 * Runs a list of test classes, each through its wrapper.
 */
public abstract class AbstractAllTestClassesWrapper {

	private CheckHelperTestListener listener;

	/**
	 * Runs each test class of the list, through {@link #wrapperRunTestClass(AbstractTestWrapper)}.
	 */
	protected abstract void runTestClasses();

	/**
	 * Runs one test class.
	 *
	 * @param wrapper
	 *            the test class's wrapper.
	 */
	protected void wrapperRunTestClass(AbstractTestWrapper wrapper) {
		wrapper.run(this.listener);
	}

	/**
	 * Runs the list, then prints the totals of the run.
	 *
	 * @param listener
	 *            the listener to report to.
	 */
	public void run(CheckHelperTestListener listener) {
		this.listener = listener;
		try {
			runTestClasses();
		} finally {
			System.out.println("Total: " + CheckHelper.totals());
		}
	}
}
