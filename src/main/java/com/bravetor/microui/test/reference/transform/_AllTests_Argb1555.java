/*
 * Runs the Argb1555 test methods through the ej.junit wrapper base class, calling each one
 * directly by name. Class-level setup runs FrameworkImage and FrameworkDynamicTransparentImage
 * setup, and runBeforeMethods calls pre on the shared test instance. runTestMethods then drives
 * seventeen wrappers in a fixed order, starting with xxx. Each wrapper calls testInitialize, runs
 * one Argb1555 method, routes anything thrown to reportFailure or reportError, and always calls
 * testFinalize. Every testListener call is guarded by a null check, so running without a listener
 * is allowed.
 */
package com.bravetor.microui.test.reference.transform;

/**
 * The class passed to the base constructor and the type every hook and wrapper casts the test
 * field to are both Argb1555, and they have to stay in step.
 */
public class _AllTests_Argb1555 extends ej.junit.AbstractTestWrapper {

	/**
	 * Standalone entry point that runs the suite with a CheckHelperTestListener attached.
	 */
	public static void main(String[] args) {
		new _AllTests_Argb1555().run(new ej.junit.CheckHelperTestListener());
	}

	public _AllTests_Argb1555() {
		super(Argb1555.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws java.lang.Exception{
		// Each setup step is announced to the listener before it is called, so the notification
		// precedes any exception from that step.
		if(testListener != null){testListener.testBeforeClassMethod(testClassName,"com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");};
		FrameworkImage.preClass();
		// The second setup step is FrameworkDynamicTransparentImage.preClass; no preClass of
		// Argb1555 itself is called here.
		if(testListener != null){testListener.testBeforeClassMethod(testClassName,"com.bravetor.microui.test.reference.transform.FrameworkDynamicTransparentImage.preClass");};
		FrameworkDynamicTransparentImage.preClass();
	}
	
	@Override
	protected void runAfterClassMethods() throws java.lang.Exception{
		// Teardown at class level calls FrameworkImage.postClass only.
		if(testListener != null){testListener.testAfterClassMethod(testClassName,"com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");};
		FrameworkImage.postClass();
	}
	
	@Override
	protected void runBeforeMethods() throws java.lang.Exception{
		// The listener is given the bare name "pre" here, whereas the class-level hooks pass fully
		// qualified names.
		if(testListener != null){testListener.testBeforeMethod(testClassName,"pre");};
		// Depends on this.test holding an Argb1555; pre works on the same field that every wrapper
		// below reads.
		Argb1555 test = (Argb1555) this.test;
		test.pre();
	}
	
	/**
	 * No per-test teardown is performed.
	 */
	@Override
	protected void runAfterMethods() throws java.lang.Exception{
	}

	/**
	 * Tests run in this listed order, and each wrapper absorbs its own Throwable, so one failure
	 * does not stop the tests after it.
	 */
	@Override
	protected void runTestMethods(){
		// xxx is called first, ahead of all the draw, scale, flip and rotate tests.
		_run_xxx();
		_run_testDrawImage();
		_run_testDrawImageAlpha();
		_run_testDrawTransparentImage();
		_run_testDrawTransparentImageAlpha();
		_run_testScaleImage();
		_run_testScaleImageAlpha();
		_run_testScaleTransparentImage();
		_run_testScaleTransparentImageAlpha();
		_run_testFlipImage();
		_run_testFlipImageAlpha();
		_run_testFlipTransparentImage();
		_run_testFlipTransparentImageAlpha();
		_run_testRotateImage();
		_run_testRotateImageAlpha();
		_run_testRotateTransparentImage();
		_run_testRotateTransparentImageAlpha();
	}
	
	/**
	 * Wraps one test call: ok stays false unless xxx returns normally, so testFinalize is told
	 * false when the test is skipped or throws.
	 */
	private void _run_xxx(){
		boolean ok = false;
		try {
			// A false result from testInitialize skips the call entirely; nothing is reported, and
			// ok stays false.
			if(testInitialize("xxx")){
				Argb1555 test = (Argb1555) this.test;
				test.xxx();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			// This clause must precede the Throwable clause because AssertionError is a subclass
			// of it; in the other order, this clause could never be reached and would not compile.
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			// Everything else, including a throw from testInitialize, goes to reportError, which
			// keeps errors apart from assertion failures.
			reportError(throwable);
		}finally{
			// Runs whether the test passed, was skipped, failed or errored, passing along whether
			// the call completed.
			testFinalize(ok);
		}
	}

	/**
	 * Same pattern as _run_xxx; the string given to testInitialize is the name of the Argb1555
	 * method invoked.
	 */
	private void _run_testDrawImage(){
		boolean ok = false;
		try {
			if(testInitialize("testDrawImage")){
				Argb1555 test = (Argb1555) this.test;
				test.testDrawImage();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	private void _run_testDrawImageAlpha(){
		boolean ok = false;
		try {
			if(testInitialize("testDrawImageAlpha")){
				Argb1555 test = (Argb1555) this.test;
				test.testDrawImageAlpha();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	private void _run_testDrawTransparentImage(){
		boolean ok = false;
		try {
			if(testInitialize("testDrawTransparentImage")){
				Argb1555 test = (Argb1555) this.test;
				test.testDrawTransparentImage();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	private void _run_testDrawTransparentImageAlpha(){
		boolean ok = false;
		try {
			if(testInitialize("testDrawTransparentImageAlpha")){
				Argb1555 test = (Argb1555) this.test;
				test.testDrawTransparentImageAlpha();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	private void _run_testScaleImage(){
		boolean ok = false;
		try {
			if(testInitialize("testScaleImage")){
				Argb1555 test = (Argb1555) this.test;
				test.testScaleImage();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	private void _run_testScaleImageAlpha(){
		boolean ok = false;
		try {
			if(testInitialize("testScaleImageAlpha")){
				Argb1555 test = (Argb1555) this.test;
				test.testScaleImageAlpha();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	private void _run_testScaleTransparentImage(){
		boolean ok = false;
		try {
			if(testInitialize("testScaleTransparentImage")){
				Argb1555 test = (Argb1555) this.test;
				test.testScaleTransparentImage();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	private void _run_testScaleTransparentImageAlpha(){
		boolean ok = false;
		try {
			if(testInitialize("testScaleTransparentImageAlpha")){
				Argb1555 test = (Argb1555) this.test;
				test.testScaleTransparentImageAlpha();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	private void _run_testFlipImage(){
		boolean ok = false;
		try {
			if(testInitialize("testFlipImage")){
				Argb1555 test = (Argb1555) this.test;
				test.testFlipImage();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	private void _run_testFlipImageAlpha(){
		boolean ok = false;
		try {
			if(testInitialize("testFlipImageAlpha")){
				Argb1555 test = (Argb1555) this.test;
				test.testFlipImageAlpha();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	private void _run_testFlipTransparentImage(){
		boolean ok = false;
		try {
			if(testInitialize("testFlipTransparentImage")){
				Argb1555 test = (Argb1555) this.test;
				test.testFlipTransparentImage();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	private void _run_testFlipTransparentImageAlpha(){
		boolean ok = false;
		try {
			if(testInitialize("testFlipTransparentImageAlpha")){
				Argb1555 test = (Argb1555) this.test;
				test.testFlipTransparentImageAlpha();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	private void _run_testRotateImage(){
		boolean ok = false;
		try {
			if(testInitialize("testRotateImage")){
				Argb1555 test = (Argb1555) this.test;
				test.testRotateImage();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	private void _run_testRotateImageAlpha(){
		boolean ok = false;
		try {
			if(testInitialize("testRotateImageAlpha")){
				Argb1555 test = (Argb1555) this.test;
				test.testRotateImageAlpha();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	private void _run_testRotateTransparentImage(){
		boolean ok = false;
		try {
			if(testInitialize("testRotateTransparentImage")){
				Argb1555 test = (Argb1555) this.test;
				test.testRotateTransparentImage();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	/**
	 * Final wrapper in the run order; once it returns, runTestMethods ends.
	 */
	private void _run_testRotateTransparentImageAlpha(){
		boolean ok = false;
		try {
			if(testInitialize("testRotateTransparentImageAlpha")){
				Argb1555 test = (Argb1555) this.test;
				test.testRotateTransparentImageAlpha();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			reportError(throwable);
		}finally{
			testFinalize(ok);
		}
	}

	
}
