/*
 * Runs the tests of ChangeDestination in a fixed order under the base wrapper, wrapping the
 * class-level setup and teardown so that an optional listener is told their names first. Each test
 * is a static method of ChangeDestination called directly, not through the inherited test
 * instance, and runs only if testInitialize accepts its name. Every runner maps an AssertionError
 * to a failure, an AssumptionViolatedException to a skip and any other Throwable to an error, then
 * calls testFinalize in all cases. No test here expects an exception, and the per-test before and
 * after hooks are empty.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * A launcher for JUnit test case graphicscontext.ChangeDestination with FailSafe facility.
 */
public class _AllTests_ChangeDestination extends AbstractTestWrapper {

	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#AbstractTestWrapper(Class &lt;?&gt;)
	 */
	public _AllTests_ChangeDestination() {
		// The class is given to the base wrapper even though every test below is static and is
		// called without reading the test field.
		super(ChangeDestination.class);
	}

	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#runBeforeClassMethods()
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		// Setup is announced before it runs, so the listener gets the name even when
		// setUpBeforeClass throws.
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.ChangeDestination.setUpBeforeClass"); //$NON-NLS-1$
		}
		ChangeDestination.setUpBeforeClass();
	}

	/*
	 * (non-Javadoc)
	 * @see ej.junit.AbstractTestWrapper#runAfterClassMethods()
	 */
	@Override
	protected void runAfterClassMethods() throws Exception {
		// Teardown follows the same pattern: an optional announcement, then the static call, with
		// any exception propagating.
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.graphicscontext.ChangeDestination.tearDownAfterClass"); //$NON-NLS-1$
		}
		ChangeDestination.tearDownAfterClass();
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
		// The ten tests run in this sequence. Each runner catches what its own test throws, so a
		// test that fails or errors does not keep the later ones from running.
		_run_displayImageDisplay();
		_run_imageDisplayImage();
		_run_image1Image2Image1();
		_run_image2Image1Image2();
		_run_closeImageReopen();
		_run_closeImageOpenBigger1();
		_run_closeImageOpenSmaller1();
		_run_closeImageOpenBigger32();
		_run_closeImageOpenSmaller32();
		_run_cleanCacheBeforeUsingGPU();
	}

	/**
	 * testInitialize gates the call by name; a false result skips the test, but the finally block
	 * still calls testFinalize. The catch order sends assertion failures, assumption skips and
	 * everything else to three different reports.
	 */
	private void _run_displayImageDisplay() {
		try {
			if (testInitialize("displayImageDisplay")) { //$NON-NLS-1$
				// Called statically, so this test does not depend on the wrapper's instance.
				ChangeDestination.displayImageDisplay();
			}
		}
		catch (AssertionError e) {
			reportFailure(e);
		}
		catch (AssumptionViolatedException e) {
			// Only the message is reported for a skip; the stack trace is dropped.
			reportSkip(e.getMessage());
		}
		catch (Throwable t) {
			reportError(t);
		}
		finally {
			testFinalize();
		}
	}

	private void _run_imageDisplayImage() {
		try {
			if (testInitialize("imageDisplayImage")) { //$NON-NLS-1$
				ChangeDestination.imageDisplayImage();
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

	private void _run_image1Image2Image1() {
		try {
			if (testInitialize("image1Image2Image1")) { //$NON-NLS-1$
				ChangeDestination.image1Image2Image1();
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

	private void _run_image2Image1Image2() {
		try {
			if (testInitialize("image2Image1Image2")) { //$NON-NLS-1$
				ChangeDestination.image2Image1Image2();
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

	private void _run_closeImageReopen() {
		try {
			if (testInitialize("closeImageReopen")) { //$NON-NLS-1$
				ChangeDestination.closeImageReopen();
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

	private void _run_closeImageOpenBigger1() {
		try {
			if (testInitialize("closeImageOpenBigger1")) { //$NON-NLS-1$
				ChangeDestination.closeImageOpenBigger1();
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

	private void _run_closeImageOpenSmaller1() {
		try {
			if (testInitialize("closeImageOpenSmaller1")) { //$NON-NLS-1$
				ChangeDestination.closeImageOpenSmaller1();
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

	private void _run_closeImageOpenBigger32() {
		try {
			if (testInitialize("closeImageOpenBigger32")) { //$NON-NLS-1$
				ChangeDestination.closeImageOpenBigger32();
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

	private void _run_closeImageOpenSmaller32() {
		try {
			if (testInitialize("closeImageOpenSmaller32")) { //$NON-NLS-1$
				ChangeDestination.closeImageOpenSmaller32();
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
	 * Last in the sequence; same runner pattern as the others.
	 */
	private void _run_cleanCacheBeforeUsingGPU() {
		try {
			if (testInitialize("cleanCacheBeforeUsingGPU")) { //$NON-NLS-1$
				ChangeDestination.cleanCacheBeforeUsingGPU();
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
	 * Standalone entry point: builds the launcher, attaches a CheckHelperTestListener and starts
	 * the run; the arguments are ignored.
	 */
	public static void main(String[] args) {

		// Creates a launcher
		_AllTests_ChangeDestination launcher = new _AllTests_ChangeDestination();

		// Defines the test listener
		CheckHelperTestListener testListener = new CheckHelperTestListener();
		launcher.run(testListener);
	}
}
