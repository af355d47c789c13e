/*
 * Runs the AC44 test methods through the ej.junit wrapper base class, calling each one directly by
 * name instead of finding it by reflection. The class-level hooks run FrameworkImage and AC44
 * setup. runTestMethods then drives sixteen wrappers in a fixed order. Each wrapper calls
 * testInitialize, invokes one AC44 method on the shared test field, routes anything thrown to
 * reportFailure or reportError, and always ends with testFinalize. Every use of the optional
 * testListener is guarded, so each notification is skipped when it is null.
 */
package com.bravetor.microui.test.reference.transform;

/**
 * The base constructor is given AC44.class, and every hook and wrapper below casts the inherited
 * test field to AC44, so the two must name the same class.
 */
public class _AllTests_AC44 extends ej.junit.AbstractTestWrapper {

	/**
	 * Standalone entry point that runs the whole suite and reports through a
	 * CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		new _AllTests_AC44().run(new ej.junit.CheckHelperTestListener());
	}

	public _AllTests_AC44() {
		super(AC44.class);
	}
	
	@Override
	protected void runBeforeClassMethods() throws java.lang.Exception{
		// The listener hears of each setup step before the step runs, so the notification is
		// already sent if the call that follows throws; FrameworkImage.preClass runs before
		// AC44.preClass.
		if(testListener != null){testListener.testBeforeClassMethod(testClassName,"com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");};
		FrameworkImage.preClass();
		if(testListener != null){testListener.testBeforeClassMethod(testClassName,"com.bravetor.microui.test.reference.transform.AC44.preClass");};
		AC44.preClass();
	}
	
	@Override
	protected void runAfterClassMethods() throws java.lang.Exception{
		// Class-level teardown consists of FrameworkImage.postClass alone.
		if(testListener != null){testListener.testAfterClassMethod(testClassName,"com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");};
		FrameworkImage.postClass();
	}
	
	@Override
	protected void runBeforeMethods() throws java.lang.Exception{
		// Unlike the class-level hooks, the listener is given the bare name "pre" rather than a
		// qualified one.
		if(testListener != null){testListener.testBeforeMethod(testClassName,"pre");};
		// The cast needs this.test to hold an AC44; pre acts on the same field that every test
		// wrapper reads.
		AC44 test = (AC44) this.test;
		test.pre();
	}
	
	/**
	 * Per-test teardown does nothing.
	 */
	@Override
	protected void runAfterMethods() throws java.lang.Exception{
	}

	/**
	 * This is the order in which the tests run; because each wrapper catches every Throwable, a
	 * failing test does not keep the later ones from running.
	 */
	@Override
	protected void runTestMethods(){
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
	 * ok starts false and becomes true only after the test method returns normally, so
	 * testFinalize sees false when testInitialize declines the test or when anything is thrown.
	 */
	private void _run_testDrawImage(){
		boolean ok = false;
		try {
			// When testInitialize returns false, the test method is skipped and neither report
			// method is called.
			if(testInitialize("testDrawImage")){
				AC44 test = (AC44) this.test;
				test.testDrawImage();
				ok = true;
			}
		} catch (java.lang.AssertionError assertionError) {
			// AssertionError must be caught before Throwable because it is a subclass; with the
			// order reversed, this clause would be unreachable and would not compile.
			reportFailure(assertionError);
		} catch (java.lang.Throwable throwable) {
			// Any other exception or error, including one thrown by testInitialize itself, is
			// reported as an error rather than a failure.
			reportError(throwable);
		}finally{
			// Runs on every path (success, skip, failure, error), with ok telling whether the
			// method completed.
			testFinalize(ok);
		}
	}

	/**
	 * Same shape as _run_testDrawImage; the string passed to testInitialize is the name of the
	 * AC44 method called.
	 */
	private void _run_testDrawImageAlpha(){
		boolean ok = false;
		try {
			if(testInitialize("testDrawImageAlpha")){
				AC44 test = (AC44) this.test;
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
				AC44 test = (AC44) this.test;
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
				AC44 test = (AC44) this.test;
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
				AC44 test = (AC44) this.test;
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
				AC44 test = (AC44) this.test;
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
				AC44 test = (AC44) this.test;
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
				AC44 test = (AC44) this.test;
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
				AC44 test = (AC44) this.test;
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
				AC44 test = (AC44) this.test;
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
				AC44 test = (AC44) this.test;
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
				AC44 test = (AC44) this.test;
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
				AC44 test = (AC44) this.test;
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
				AC44 test = (AC44) this.test;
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
				AC44 test = (AC44) this.test;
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
	 * Last wrapper in the run order; after it returns, runTestMethods is finished.
	 */
	private void _run_testRotateTransparentImageAlpha(){
		boolean ok = false;
		try {
			if(testInitialize("testRotateTransparentImageAlpha")){
				AC44 test = (AC44) this.test;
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
