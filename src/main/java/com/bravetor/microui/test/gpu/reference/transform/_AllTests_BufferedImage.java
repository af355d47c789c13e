/*
 * Drives the test methods of the BufferedImage class in this package through AbstractTestWrapper,
 * one private runner per test, called in a fixed order. Class setup first calls
 * FrameworkImage.preClass and then BufferedImage.preClass, and teardown calls only
 * FrameworkImage.postClass. When a listener is present, it is notified before each of these calls.
 * Before tests, runBeforeMethods calls pre on the instance in this.test. Each runner checks
 * testInitialize, calls its method on that instance, turns whatever it throws into a failure, skip
 * or error report, and always calls testFinalize.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * No import names java.awt.image.BufferedImage, so every BufferedImage in this file is the class
 * in this package.
 */
public class _AllTests_BufferedImage extends AbstractTestWrapper {
    public _AllTests_BufferedImage() {
        // Whatever this.test holds must be a BufferedImage from this package; each cast below
        // throws ClassCastException otherwise.
        super(BufferedImage.class);
    }


    @Override
    protected void runBeforeClassMethods() throws Exception {
        // Each notification is skipped when no listener is set. It fires before its call, with the
        // static method's fully qualified name, so a throwing setup can still be traced to its
        // step.
        if (this.testListener != null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
        // FrameworkImage setup runs before BufferedImage setup. If it throws, the exception leaves
        // this method and BufferedImage.preClass is not reached.
        FrameworkImage.preClass();
        if (this.testListener != null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.BufferedImage.preClass");
        BufferedImage.preClass();
    }

    @Override
    protected void runAfterClassMethods() throws Exception {
        if (this.testListener != null) this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
        // Teardown is FrameworkImage.postClass only; no BufferedImage class-level method is called
        // at this stage.
        FrameworkImage.postClass();
    }

    @Override
    protected void runBeforeMethods() throws Exception {
        // The method name is sent unqualified as "pre", while the class-level notifications send
        // fully qualified names.
        if (this.testListener != null) this.testListener.testBeforeMethod(this.testClassName, "pre");
        // The cast turns the superclass's reference into the concrete type so pre can be called.
        // The runners use the same instance afterwards.
        BufferedImage test = (BufferedImage) this.test;
        test.pre();
    }

    /**
     * Empty, so after each test there is no per-test step here; cleanup is whatever testFinalize
     * does in each runner.
     */
    @Override
    protected void runAfterMethods() throws Exception {
    }

    @Override
    protected void runTestMethods() {
        // Sixteen runners in a fixed order: draw, scale, flip and rotate, each in plain, alpha,
        // transparent and transparent-alpha form. Every runner swallows any Throwable from its
        // test after reporting it, so the whole list always runs.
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
     * Pattern shared by all runners: testInitialize receives the method name as a string and
     * returns whether to run it. When it returns false, the test is neither called nor reported
     * here, yet testFinalize still runs.
     */
    private void _run_testDrawImage() {
        try {
            if (testInitialize("testDrawImage")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testDrawImage();
            }
        } catch (AssertionError e) {
            // An AssertionError, as thrown by failing JUnit assertions, becomes a failure report.
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            // This catch must come before the Throwable catch, because AssumptionViolatedException
            // is a RuntimeException and a later clause would be unreachable, which Java rejects.
            // The skip carries getMessage, which may be null.
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            // Every other Throwable becomes an error report, including a ClassCastException from
            // the cast and exceptions thrown by testInitialize.
            reportError(t);
            return;
        } finally {
            // The finally block runs after the try or after any catch's return, so each runner
            // calls testFinalize once; an exception from it propagates out of the runner.
            testFinalize();
        }
    }

    /**
     * Same shape as _run_testDrawImage. Keep the string given to testInitialize matching the
     * method called, so reports are filed under the test that actually ran.
     */
    private void _run_testDrawImageAlpha() {
        try {
            if (testInitialize("testDrawImageAlpha")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testDrawImageAlpha();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    private void _run_testDrawTransparentImage() {
        try {
            if (testInitialize("testDrawTransparentImage")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testDrawTransparentImage();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    private void _run_testDrawTransparentImageAlpha() {
        try {
            if (testInitialize("testDrawTransparentImageAlpha")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testDrawTransparentImageAlpha();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    /**
     * Scale runners start here, with the same structure and a different name and method.
     */
    private void _run_testScaleImage() {
        try {
            if (testInitialize("testScaleImage")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testScaleImage();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    private void _run_testScaleImageAlpha() {
        try {
            if (testInitialize("testScaleImageAlpha")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testScaleImageAlpha();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    private void _run_testScaleTransparentImage() {
        try {
            if (testInitialize("testScaleTransparentImage")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testScaleTransparentImage();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    private void _run_testScaleTransparentImageAlpha() {
        try {
            if (testInitialize("testScaleTransparentImageAlpha")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testScaleTransparentImageAlpha();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    /**
     * Flip runners. Each has its own try and finally, so an error in one is contained before the
     * next starts.
     */
    private void _run_testFlipImage() {
        try {
            if (testInitialize("testFlipImage")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testFlipImage();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    private void _run_testFlipImageAlpha() {
        try {
            if (testInitialize("testFlipImageAlpha")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testFlipImageAlpha();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    private void _run_testFlipTransparentImage() {
        try {
            if (testInitialize("testFlipTransparentImage")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testFlipTransparentImage();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    private void _run_testFlipTransparentImageAlpha() {
        try {
            if (testInitialize("testFlipTransparentImageAlpha")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testFlipTransparentImageAlpha();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    /**
     * Rotate runners, the final group called by runTestMethods.
     */
    private void _run_testRotateImage() {
        try {
            if (testInitialize("testRotateImage")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testRotateImage();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    private void _run_testRotateImageAlpha() {
        try {
            if (testInitialize("testRotateImageAlpha")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testRotateImageAlpha();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    private void _run_testRotateTransparentImage() {
        try {
            if (testInitialize("testRotateTransparentImage")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testRotateTransparentImage();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    /**
     * Final runner of the sequence; runTestMethods returns after it.
     */
    private void _run_testRotateTransparentImageAlpha() {
        try {
            if (testInitialize("testRotateTransparentImageAlpha")) {
                BufferedImage test = (BufferedImage) this.test;
                test.testRotateTransparentImageAlpha();
            }
        } catch (AssertionError e) {
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            reportError(t);
            return;
        } finally {
            testFinalize();
        }
    }

    /**
     * Standalone entry point: it creates this wrapper and passes a CheckHelperTestListener to run.
     */
    public static void main(String[] args) {
        new _AllTests_BufferedImage().run(new CheckHelperTestListener());
    }
}
