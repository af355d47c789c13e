/*
 * Runs the sixteen DynamicImage test methods through the AbstractTestWrapper hooks in a fixed
 * sequence. Before each class-level or per-test setup call, it notifies the listener when one is
 * set. Class setup calls FrameworkImage.preClass and then DynamicImage.preClass, and per-test
 * setup calls pre on the shared test object. Class teardown calls FrameworkImage.postClass. Each
 * test runs in its own private wrapper. The wrapper gates the call on testInitialize, turns any
 * throwable into a reported failure, skip or error, and always finishes with testFinalize. main
 * starts the whole run with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Runs the class and test methods of {@link DynamicImage}, reporting each result to the test listener.
 */
public class _AllTests_DynamicImage extends AbstractTestWrapper {
    /**
     * Hands DynamicImage.class to the base wrapper. All casts of this.test to DynamicImage below
     * depend on the base holding an instance of that class; any other type makes the cast throw
     * ClassCastException.
     */
    public _AllTests_DynamicImage() {
        super(DynamicImage.class);
    }

    /**
     * The order is fixed: the shared FrameworkImage.preClass goes first, then
     * DynamicImage.preClass. If the first throws, the exception leaves this method and the
     * DynamicImage step is never reached.
     */
    protected void runBeforeClassMethods() throws Exception {
        // Guarded so that running without a listener skips only the notification, never the setup
        // call that follows.
        if (testListener != null) {
            testListener.testBeforeClassMethod(testClassName,
                    "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
        }
        FrameworkImage.preClass();
        if (testListener != null) {
            testListener.testBeforeClassMethod(testClassName,
                    "com.bravetor.microui.test.gpu.reference.transform.DynamicImage.preClass");
        }
        DynamicImage.preClass();
    }

    /**
     * Teardown reports and calls FrameworkImage.postClass. As in setup, a null listener skips only
     * the report.
     */
    protected void runAfterClassMethods() throws Exception {
        if (testListener != null) {
            testListener.testAfterClassMethod(testClassName,
                    "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
        }
        FrameworkImage.postClass();
    }

    /**
     * Runs before each test. It reports the step named "pre", casts the shared test object to
     * DynamicImage and calls pre on it. An exception from pre propagates through the declared
     * throws clause.
     */
    protected void runBeforeMethods() throws Exception {
        if (testListener != null) {
            testListener.testBeforeMethod(testClassName, "pre");
        }
        DynamicImage test = (DynamicImage) this.test;
        test.pre();
    }

    /**
     * Empty, so no cleanup step is called after the individual tests.
     */
    protected void runAfterMethods() throws Exception {
    }

    /**
     * Fixed run order of the sixteen wrappers: four draw, four scale, four flip and four rotate
     * variants, each as plain, alpha, transparent and transparent alpha. A throwable from one test
     * is caught inside its own wrapper, so the following calls still run.
     */
    protected void runTestMethods() {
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
     * Only when testInitialize returns true is the test body called. The three catch clauses sort
     * what it throws. AssertionError is reported as a failure, and an AssumptionViolatedException
     * as a skip with its message. Any other Throwable is reported as an error. The two specific
     * clauses must stay ahead of Throwable to be reached.
     */
    private void _run_testDrawImage() {
        try {
            if (testInitialize("testDrawImage")) {
                DynamicImage test = (DynamicImage) this.test;
                test.testDrawImage();
            }
        } catch (AssertionError e) {
            reportFailure(e);
        } catch (AssumptionViolatedException e) {
            // The skip report receives only the exception's message text, not the exception
            // itself.
            reportSkip(e.getMessage());
        } catch (Throwable t) {
            // The catch-all also covers runtime exceptions and Errors thrown by testInitialize.
            // These are reported instead of escaping to runTestMethods.
            reportError(t);
        } finally {
            // The finally block makes testFinalize run on every path: pass, failure, skip, error
            // or a false testInitialize.
            testFinalize();
        }
    }

    /**
     * Same pattern as the wrapper above. The string passed to testInitialize matches the method
     * that is invoked, testDrawImageAlpha.
     */
    private void _run_testDrawImageAlpha() {
        try {
            if (testInitialize("testDrawImageAlpha")) {
                DynamicImage test = (DynamicImage) this.test;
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
            if (testInitialize("testDrawTransparentImage")) {
                DynamicImage test = (DynamicImage) this.test;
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
            if (testInitialize("testDrawTransparentImageAlpha")) {
                DynamicImage test = (DynamicImage) this.test;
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

    /**
     * Scale group, first variant. Its layout is the same as the draw wrappers, with only the name
     * string and the called method changed.
     */
    private void _run_testScaleImage() {
        try {
            if (testInitialize("testScaleImage")) {
                DynamicImage test = (DynamicImage) this.test;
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
            if (testInitialize("testScaleImageAlpha")) {
                DynamicImage test = (DynamicImage) this.test;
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
            if (testInitialize("testScaleTransparentImage")) {
                DynamicImage test = (DynamicImage) this.test;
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
            if (testInitialize("testScaleTransparentImageAlpha")) {
                DynamicImage test = (DynamicImage) this.test;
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

    /**
     * Flip group, first variant. The four flip wrappers keep the same plain, alpha, transparent,
     * transparent-alpha order used throughout.
     */
    private void _run_testFlipImage() {
        try {
            if (testInitialize("testFlipImage")) {
                DynamicImage test = (DynamicImage) this.test;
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
            if (testInitialize("testFlipImageAlpha")) {
                DynamicImage test = (DynamicImage) this.test;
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
            if (testInitialize("testFlipTransparentImage")) {
                DynamicImage test = (DynamicImage) this.test;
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
            if (testInitialize("testFlipTransparentImageAlpha")) {
                DynamicImage test = (DynamicImage) this.test;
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

    /**
     * Rotate group, first variant. It begins the last four wrappers called by runTestMethods.
     */
    private void _run_testRotateImage() {
        try {
            if (testInitialize("testRotateImage")) {
                DynamicImage test = (DynamicImage) this.test;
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
            if (testInitialize("testRotateImageAlpha")) {
                DynamicImage test = (DynamicImage) this.test;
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
            if (testInitialize("testRotateTransparentImage")) {
                DynamicImage test = (DynamicImage) this.test;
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

    /**
     * Final wrapper of the run. After its testFinalize, runTestMethods returns.
     */
    private void _run_testRotateTransparentImageAlpha() {
        try {
            if (testInitialize("testRotateTransparentImageAlpha")) {
                DynamicImage test = (DynamicImage) this.test;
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
     * Entry point for running this suite on its own. It creates a new wrapper and calls the
     * inherited run with a new CheckHelperTestListener.
     */
    public static void main(String[] args) {
        // Run test.
        new com.bravetor.microui.test.gpu.reference.transform._AllTests_DynamicImage().run(new CheckHelperTestListener());
    }
}
