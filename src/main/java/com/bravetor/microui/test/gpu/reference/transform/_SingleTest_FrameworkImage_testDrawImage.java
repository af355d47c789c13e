package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Runs only FrameworkImage.testDrawImage, inside its class-level and per-test setup.
 */
public class _SingleTest_FrameworkImage_testDrawImage extends  AbstractTestWrapper  {


	public _SingleTest_FrameworkImage_testDrawImage() {
		// Create instance of test class
		super(FrameworkImage.class);
		
	}


	/**
	 * Only FrameworkImage.preClass runs, announced to the listener first when one is set.
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		
		// Execute @BeforeClass methods of the class com.bravetor.microui.test.gpu.reference.transform.FrameworkImage
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
		
	}
	@Override
	protected void runAfterClassMethods() throws Exception {
		
		// Execute @AfterClass methods of the class com.bravetor.microui.test.gpu.reference.transform.FrameworkImage
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
		}
		FrameworkImage.postClass();
		
	}
	@Override
	protected void runBeforeMethods() throws Exception {
		
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "pre");
		}
		// The cast holds because the constructor passed FrameworkImage.class.
		FrameworkImage test = (FrameworkImage) this.test;
		
		// Execute @Before methods of the class com.bravetor.microui.test.gpu.reference.transform.FrameworkImage
		test.pre();
		
	}
	/**
	 * Left empty, so nothing runs after the test method.
	 */
	@Override
	protected void runAfterMethods() throws Exception {
	}
	
	
	@Override
	protected void runTestMethods() {
		_run_testDrawImage();
	}

	private void _run_testDrawImage() {
		
		// Assertion failures and assumption skips are separated out first, so only other
		// throwables are reported as errors.
		try {
			if (testInitialize("testDrawImage")) {
				
				// Invoke the test method
				FrameworkImage test = (FrameworkImage) this.test;
				test.testDrawImage();
				
			}
		} catch (AssertionError e) {
			// Test has failed.
			reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			// Test has been skipped.
			reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			// An unexpected error occurred. Test is marked as failure.
			reportError(t);
			return;
		} finally {
			// Runs on every path, even after the early returns and when testInitialize returns
			// false.
			testFinalize();
		}
	}

	

	/**
	 * The Mock entry point
	 *
	 * @param args command line argument (not used)
	 */
	public static void main(String[] args) {
		new _SingleTest_FrameworkImage_testDrawImage()
				// Run test
				.run(new CheckHelperTestListener());
	}
	
}
