package com.bravetor.microui.test.reference.transform;

/**
 * Wrapper to test {A4}.
 */
public class _AllTests_A4 extends ej.junit.AbstractTestWrapper {

	public _AllTests_A4() {
		super(A4.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.preClass");
		}
		com.bravetor.microui.test.reference.transform.FrameworkImage.preClass();
		if (this.testListener != null) {
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.reference.transform.A8.preClass");
		}
		com.bravetor.microui.test.reference.transform.A8.preClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.reference.transform.FrameworkImage.postClass");
		}
		com.bravetor.microui.test.reference.transform.FrameworkImage.postClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		if (this.testListener != null) {
			this.testListener.testBeforeMethod(this.testClassName, "pre");
		}
		com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
		com.bravetor.microui.test.reference.transform.A4.pre();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		// Do nothing.
	}

	@Override
	protected void runTestMethods() {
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

	private void _run_xxx() {
		boolean ok = false;
		try {
			if (this.testInitialize("xxx")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.xxx();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testDrawImage() {
		boolean ok = false;
		try {
			if (this.testInitialize("testDrawImage")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testDrawImage();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testDrawImageAlpha() {
		boolean ok = false;
		try {
			if (this.testInitialize("testDrawImageAlpha")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testDrawImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testDrawTransparentImage() {
		boolean ok = false;
		try {
			if (this.testInitialize("testDrawTransparentImage")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testDrawTransparentImage();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testDrawTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (this.testInitialize("testDrawTransparentImageAlpha")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testDrawTransparentImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testScaleImage() {
		boolean ok = false;
		try {
			if (this.testInitialize("testScaleImage")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testScaleImage();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testScaleImageAlpha() {
		boolean ok = false;
		try {
			if (this.testInitialize("testScaleImageAlpha")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testScaleImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testScaleTransparentImage() {
		boolean ok = false;
		try {
			if (this.testInitialize("testScaleTransparentImage")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testScaleTransparentImage();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testScaleTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (this.testInitialize("testScaleTransparentImageAlpha")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testScaleTransparentImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testFlipImage() {
		boolean ok = false;
		try {
			if (this.testInitialize("testFlipImage")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testFlipImage();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testFlipImageAlpha() {
		boolean ok = false;
		try {
			if (this.testInitialize("testFlipImageAlpha")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testFlipImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testFlipTransparentImage() {
		boolean ok = false;
		try {
			if (this.testInitialize("testFlipTransparentImage")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testFlipTransparentImage();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testFlipTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (this.testInitialize("testFlipTransparentImageAlpha")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testFlipTransparentImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testRotateImage() {
		boolean ok = false;
		try {
			if (this.testInitialize("testRotateImage")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testRotateImage();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testRotateImageAlpha() {
		boolean ok = false;
		try {
			if (this.testInitialize("testRotateImageAlpha")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testRotateImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testRotateTransparentImage() {
		boolean ok = false;
		try {
			if (this.testInitialize("testRotateTransparentImage")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testRotateTransparentImage();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	private void _run_testRotateTransparentImageAlpha() {
		boolean ok = false;
		try {
			if (this.testInitialize("testRotateTransparentImageAlpha")) {
				com.bravetor.microui.test.reference.transform.A4 test = (com.bravetor.microui.test.reference.transform.A4) this.test;
				com.bravetor.microui.test.reference.transform.A4.testRotateTransparentImageAlpha();
				ok = true;
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
		} catch (Throwable t) {
			this.reportError(t);
		} finally {
			this.testFinalize(ok);
		}
	}

	/**
	 * Entry point: builds this wrapper and starts it through the inherited run method with a new
	 * CheckHelperTestListener.
	 */
	public static void main(String[] args) {
		new _AllTests_A4().run(new ej.junit.CheckHelperTestListener());
	}

}
