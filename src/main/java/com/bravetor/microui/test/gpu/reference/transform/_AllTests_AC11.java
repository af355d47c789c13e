/*
 * Runs the sixteen drawing, scaling, flipping and rotating checks of AC11 as one suite on
 * AbstractTestWrapper, with a hand-written method for each hook and each test. The overrides give
 * the base class its class-level setup, per-test setup, test bodies and class-level teardown.
 * Before each setup step, the optional listener is notified with the name of the method about to
 * run. Each test is wrapped identically, so assertion errors, assumption violations and other
 * throwables become failure, skip and error reports without ending the suite.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_AC11 extends AbstractTestWrapper {

  /**
   * Create the wrapper of the tests.
   */
  public _AllTests_AC11() {
    // AC11.class identifies the class under test; each cast of this.test to AC11 below relies on
    // the instance being of this class.
    super(AC11.class);
  }

  /**
   * Run the before class methods.
   */
  @Override
  protected void runBeforeClassMethods() throws Exception {
    // A null listener only suppresses the notification; FrameworkImage.preClass is still called
    // below.
    if (this.testListener != null) {
      this.testListener.testBeforeClassMethod(this.testClassName,
          "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
    }

    // Framework-wide setup comes first and the AC11 class setup second. Because the method
    // declares throws Exception and catches nothing, an exception from the first call skips the
    // second and propagates out.
    FrameworkImage.preClass();

    if (this.testListener != null) {
      this.testListener.testBeforeClassMethod(this.testClassName,
          "com.bravetor.microui.test.gpu.reference.transform.AC11.preClass");
    }

    AC11.preClass();

  }

  /**
   * Run the after class methods.
   */
  @Override
  protected void runAfterClassMethods() throws Exception {
    // Teardown calls FrameworkImage.postClass alone; no AC11-level class teardown is called here.
    if (this.testListener != null) {
      this.testListener.testAfterClassMethod(this.testClassName,
          "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
    }

    FrameworkImage.postClass();

  }

  /**
   * Run the before methods.
   */
  @Override
  protected void runBeforeMethods() throws Exception {
    if (this.testListener != null) {
      // Notified with the bare name "pre", whereas the class-level notifications use qualified
      // names.
      this.testListener.testBeforeMethod(this.testClassName, "pre");
    }
    // pre() is the only per-test setup; runAfterMethods is empty, so nothing runs after each test
    // body at this level.
    AC11 test = (AC11) this.test;

    test.pre();
  }

  /**
   * Run the after methods.
   */
  @Override
  protected void runAfterMethods() throws Exception {

  }

  /**
   * Run the test methods.
   */
  @Override
  protected void runTestMethods() {
    // Fixed order: four variants each of draw, scale, flip and rotate (plain, alpha, transparent
    // image, transparent image with alpha). Each wrapper catches every throwable, so any test can
    // fail without stopping those after it.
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

  private void _run_testDrawImage() {
    try {
      // A false result from testInitialize leaves the empty branch taken and the body unrun;
      // testFinalize in the finally block is called regardless.
      if (!testInitialize("testDrawImage")) {
      } else {
        AC11 test = (AC11) this.test;
        test.testDrawImage();
      }
    } catch (AssertionError e) {
      // AssertionError is an Error and AssumptionViolatedException a RuntimeException. Both get
      // dedicated handling before the final Throwable catch, which turns everything else,
      // including a failed cast, into an error report.
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      // Pairs with testInitialize on every path, including when initialization reported false.
      testFinalize();
    }
  }

  private void _run_testDrawImageAlpha() {
    try {
      if (!testInitialize("testDrawImageAlpha")) {
      } else {
        AC11 test = (AC11) this.test;
        test.testDrawImageAlpha();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  private void _run_testDrawTransparentImage() {
    try {
      if (!testInitialize("testDrawTransparentImage")) {
      } else {
        AC11 test = (AC11) this.test;
        test.testDrawTransparentImage();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  private void _run_testDrawTransparentImageAlpha() {
    try {
      if (!testInitialize("testDrawTransparentImageAlpha")) {
      } else {
        AC11 test = (AC11) this.test;
        test.testDrawTransparentImageAlpha();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  private void _run_testScaleImage() {
    try {
      if (!testInitialize("testScaleImage")) {
      } else {
        // Identical to the other wrappers apart from the test name string and the method called;
        // the string passed to testInitialize is the name used for reporting.
        AC11 test = (AC11) this.test;
        test.testScaleImage();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  private void _run_testScaleImageAlpha() {
    try {
      if (!testInitialize("testScaleImageAlpha")) {
      } else {
        AC11 test = (AC11) this.test;
        test.testScaleImageAlpha();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  private void _run_testScaleTransparentImage() {
    try {
      if (!testInitialize("testScaleTransparentImage")) {
      } else {
        AC11 test = (AC11) this.test;
        test.testScaleTransparentImage();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  private void _run_testScaleTransparentImageAlpha() {
    try {
      if (!testInitialize("testScaleTransparentImageAlpha")) {
      } else {
        AC11 test = (AC11) this.test;
        test.testScaleTransparentImageAlpha();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  private void _run_testFlipImage() {
    try {
      if (!testInitialize("testFlipImage")) {
      } else {
        AC11 test = (AC11) this.test;
        // An assumption violation raised here is reported as a skip with its message, while a
        // failed assertion is reported as a failure.
        test.testFlipImage();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  private void _run_testFlipImageAlpha() {
    try {
      if (!testInitialize("testFlipImageAlpha")) {
      } else {
        AC11 test = (AC11) this.test;
        test.testFlipImageAlpha();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  private void _run_testFlipTransparentImage() {
    try {
      if (!testInitialize("testFlipTransparentImage")) {
      } else {
        AC11 test = (AC11) this.test;
        test.testFlipTransparentImage();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  private void _run_testFlipTransparentImageAlpha() {
    try {
      if (!testInitialize("testFlipTransparentImageAlpha")) {
      } else {
        AC11 test = (AC11) this.test;
        test.testFlipTransparentImageAlpha();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  private void _run_testRotateImage() {
    try {
      if (!testInitialize("testRotateImage")) {
      } else {
        AC11 test = (AC11) this.test;
        test.testRotateImage();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  private void _run_testRotateImageAlpha() {
    try {
      if (!testInitialize("testRotateImageAlpha")) {
      } else {
        AC11 test = (AC11) this.test;
        test.testRotateImageAlpha();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  private void _run_testRotateTransparentImage() {
    try {
      if (!testInitialize("testRotateTransparentImage")) {
      } else {
        AC11 test = (AC11) this.test;
        // Any throwable other than AssertionError or AssumptionViolatedException from this body is
        // reported through reportError.
        test.testRotateTransparentImage();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  private void _run_testRotateTransparentImageAlpha() {
    try {
      if (!testInitialize("testRotateTransparentImageAlpha")) {
      } else {
        AC11 test = (AC11) this.test;
        // Final test in the run order; its testFinalize still runs before the base class proceeds
        // to class-level teardown.
        test.testRotateTransparentImageAlpha();
      }
    } catch (AssertionError e) {
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      testFinalize();
    }
  }

  /**
   * Run the test.
   * 
   * @param args
   *          ignored.
   */
  public static void main(String[] args) {
    // Standalone entry point: a new wrapper is run with a CheckHelperTestListener, and the
    // command-line arguments are not used.
    new _AllTests_AC11().run(new CheckHelperTestListener());
  }

}
