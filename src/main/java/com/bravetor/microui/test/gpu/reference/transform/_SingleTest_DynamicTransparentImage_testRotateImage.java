package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Runs only DynamicTransparentImage.testRotateImage, inside its class-level and per-test setup.
 */
public class _SingleTest_DynamicTransparentImage_testRotateImage extends  AbstractTestWrapper  {


	public _SingleTest_DynamicTransparentImage_testRotateImage() {
		// Create instance of test class
		super(DynamicTransparentImage.class);
		
	}


	/**
	 * FrameworkImage.preClass runs before DynamicTransparentImage.preClass. Each call is announced
	 * to the listener first, when one is set.
	 */
	@Override
	protected void runBeforeClassMethods() throws Exception {
		
		// Execute @BeforeClass methods of the class com.bravetor.microui.test.gpu.reference.transform.FrameworkImage
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
		}
		FrameworkImage.preClass();
		
		// Execute @BeforeClass methods of the class com.bravetor.microui.test.gpu.reference.transform.DynamicTransparentImage
		if (testListener != null) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.DynamicTransparentImage.preClass");
		}
		DynamicTransparentImage.preClass();
		
	}
	/**
	 * Only FrameworkImage.postClass runs here; no class teardown of DynamicTransparentImage is
	 * called.
	 */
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
		// The cast holds because the constructor passed DynamicTransparentImage.class.
		DynamicTransparentImage test = (DynamicTransparentImage) this.test;
		
		// Execute @Before methods of the class com.bravetor.microui.test.gpu.reference.transform.DynamicTransparentImage
		test.pre();
		
	}
	@Override
	protected void runAfterMethods() throws Exception {
	}
	
	
	@Override
	protected void runTestMethods() {
		_run_testRotateImage();
	}

	private void _run_testRotateImage() {
		
		// Assertion failures and assumption skips are separated out first, so only other
		// throwables are reported as errors.
		try {
			if (testInitialize("testRotateImage")) {
				
				// Invoke the test method
				DynamicTransparentImage test = (DynamicTransparentImage) this.test;
				test.testRotateImage();
				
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
		new _SingleTest_DynamicTransparentImage_testRotateImage()
				// Run test
				.run(new CheckHelperTestListener());
	}
	
}
