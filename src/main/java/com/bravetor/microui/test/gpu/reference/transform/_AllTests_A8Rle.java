/*
 * Runs the sixteen drawing, scaling, flipping and rotating checks of A8Rle as one suite on
 * AbstractTestWrapper, calling each hook and test directly through hand-written methods rather
 * than by reflection. The overridden hooks supply class-level setup, per-test setup, the test
 * bodies and class-level teardown for the base class to drive. Before each setup step, the
 * listener (when one is set) is told which method is about to run. Every test goes through the
 * same wrapper, which reports assertion errors as failures, assumption violations as skips and any
 * other throwable as an error, so one bad test never stops the rest.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _AllTests_A8Rle extends AbstractTestWrapper {

  /**
   * Create the wrapper of the tests.
   */
  public _AllTests_A8Rle() {
    // Passing A8Rle.class names the class under test; every cast of this.test to A8Rle below
    // assumes the instance is of this class.
    super(A8Rle.class);
  }

  /**
   * Run the before class methods.
   */
  @Override
  protected void runBeforeClassMethods() throws Exception {
    // The listener is optional, so each notification is guarded by a null check; the setup call
    // after it runs whether or not a listener is present.
    if (this.testListener != null) {
      this.testListener.testBeforeClassMethod(this.testClassName,
          "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
    }

    // The shared FrameworkImage setup runs before the A8Rle-specific setup. Nothing here catches
    // exceptions, so a failure in either propagates out of this method and the second call is not
    // reached if the first throws.
    FrameworkImage.preClass();

    if (this.testListener != null) {
      this.testListener.testBeforeClassMethod(this.testClassName,
          "com.bravetor.microui.test.gpu.reference.transform.A8Rle.preClass");
    }

    A8Rle.preClass();

  }

  /**
   * Run the after class methods.
   */
  @Override
  protected void runAfterClassMethods() throws Exception {
    // Only the FrameworkImage teardown is called here; the notification uses the same fully
    // qualified naming as the setup notifications.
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
      // The per-test notification passes the bare method name "pre", unlike the qualified names
      // used for the class-level hooks.
      this.testListener.testBeforeMethod(this.testClassName, "pre");
    }
    // The cast throws ClassCastException if this.test is not an A8Rle; pre() is the only per-test
    // setup, and runAfterMethods below does nothing to undo it.
    A8Rle test = (A8Rle) this.test;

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
    // The tests run in this fixed order, in four groups: draw, scale, flip and rotate. Each group
    // covers the plain, alpha, transparent-image and transparent-image-with-alpha variants. Every
    // wrapper catches all throwables, so a failure in one test does not prevent the later ones
    // from running.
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
      // When testInitialize returns false, the empty branch skips the body, but the finally block
      // still calls testFinalize, so each initialize is always paired with a finalize.
      if (!testInitialize("testDrawImage")) {
      } else {
        A8Rle test = (A8Rle) this.test;
        test.testDrawImage();
      }
    } catch (AssertionError e) {
      // The catches are ordered narrowest first. AssertionError becomes a failure and
      // AssumptionViolatedException a skip carrying its message. Throwable must stay last, because
      // Java rejects a narrower catch placed after a catch that already covers it.
      reportFailure(e);
    } catch (AssumptionViolatedException e) {
      reportSkip(e.getMessage());
    } catch (Throwable t) {
      reportError(t);
    } finally {
      // Runs after success, skip, failure, error, or a false testInitialize alike.
      testFinalize();
    }
  }

  private void _run_testDrawImageAlpha() {
    try {
      if (!testInitialize("testDrawImageAlpha")) {
      } else {
        A8Rle test = (A8Rle) this.test;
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
        // Same initialize, run, report and finalize pattern as _run_testDrawImage, applied to the
        // transparent-image draw.
        A8Rle test = (A8Rle) this.test;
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
        A8Rle test = (A8Rle) this.test;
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
        A8Rle test = (A8Rle) this.test;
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
        A8Rle test = (A8Rle) this.test;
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
        A8Rle test = (A8Rle) this.test;
        // An assumption violation thrown from this body is reported as a skip, not an error.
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
        A8Rle test = (A8Rle) this.test;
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
        A8Rle test = (A8Rle) this.test;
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
        A8Rle test = (A8Rle) this.test;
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
        A8Rle test = (A8Rle) this.test;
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
        A8Rle test = (A8Rle) this.test;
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
        A8Rle test = (A8Rle) this.test;
        // A ClassCastException or any other unexpected throwable from this body lands in the
        // Throwable catch and is reported as an error.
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
        A8Rle test = (A8Rle) this.test;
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
        A8Rle test = (A8Rle) this.test;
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
        A8Rle test = (A8Rle) this.test;
        // The last test in the order; testFinalize still runs for it before the base class moves
        // on to class-level teardown.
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
    // Runs the suite standalone on a fresh wrapper with a CheckHelperTestListener; args is never
    // read.
    new _AllTests_A8Rle().run(new CheckHelperTestListener());
  }

}
