/*
 * Runs the sixteen test methods of DynamicImage through the lifecycle hooks of
 * AbstractTestWrapper, and tells the test listener about each class-level and per-test setup step
 * just before calling it. Class setup calls FrameworkImage.preClass and then C4.preClass. Per-test
 * setup calls pre on the shared test object, and class teardown calls FrameworkImage.postClass.
 * runTestMethods calls one private wrapper per test in a fixed order. Each wrapper runs its method
 * only when testInitialize returns true, reports any throwable as a failure, skip or error, and
 * always ends with testFinalize.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Runs the class and test methods of {@link C4}, reporting each result to the test listener.
 */
public class _AllTests_C4 extends AbstractTestWrapper {
    /**
     * Passes C4.class to the base wrapper. Every later cast of this.test to C4 assumes the object
     * the base holds is of that class; otherwise the cast throws ClassCastException.
     */
    public _AllTests_C4() {
        super(C4.class);
    }

    /**
     * C4.preClass runs only if FrameworkImage.preClass returns normally. An exception from the
     * first call propagates out of this method, so the second never runs.
     */
    protected void runBeforeClassMethods() throws Exception {
        // The listener is optional. Each notification has a null check, but the setup call after
        // it runs whether or not a listener is set.
        if (testListener != null) {
            testListener.testBeforeClassMethod(testClassName,
                    "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
        }
        FrameworkImage.preClass();
        if (testListener != null) {
            testListener.testBeforeClassMethod(testClassName,
                    "com.bravetor.microui.test.gpu.reference.transform.C4.preClass");
        }
        C4.preClass();
    }

    /**
     * Class teardown reports the FrameworkImage.postClass step to the listener, when one is set,
     * and then calls it.
     */
    protected void runAfterClassMethods() throws Exception {
        if (testListener != null) {
            testListener.testAfterClassMethod(testClassName,
                    "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
        }
        FrameworkImage.postClass();
    }

    /**
     * Per-test setup reports a step named "pre", then casts the shared test object to C4 and calls
     * its pre method. Any exception from pre leaves through the throws clause.
     */
    protected void runBeforeMethods() throws Exception {
        if (testListener != null) {
            testListener.testBeforeMethod(testClassName, "pre");
        }
        C4 test = (C4) this.test;
        test.pre();
    }

    /**
     * No after-method step is defined, so nothing runs between the end of one test and the setup
     * of the next.
     */
    protected void runAfterMethods() throws Exception {
    }

    /**
     * Calls the sixteen wrappers in this order: draw, scale, flip and rotate, each in plain,
     * alpha, transparent and transparent-alpha form. Each wrapper catches any Throwable raised by
     * testInitialize or by the test body, so one failing test does not stop the ones after it.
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
     * testInitialize decides whether the named test runs. When it returns false, the body is
     * skipped but testFinalize still runs. AssertionError and AssumptionViolatedException must be
     * caught before Throwable. This way an assertion becomes a failure, an assumption miss becomes
     * a skip, and anything else becomes an error.
     */
    private void _run_testDrawImage() {
        try {
            if (testInitialize("testDrawImage")) {
                C4 test = (C4) this.test;
                test.testDrawImage();
            }
        } catch (AssertionError e) {
            reportFailure(e);
        } catch (AssumptionViolatedException e) {
            // Only the message is passed on, so the skip report carries the assumption text but
            // not its stack trace.
            reportSkip(e.getMessage());
        } catch (Throwable t) {
            // Catches everything the two clauses above do not, including runtime exceptions and
            // other Errors, and reports it instead of letting it end runTestMethods.
            reportError(t);
        } finally {
            // Placed in finally, so testFinalize runs after a pass, after any reported outcome,
            // and after a false testInitialize.
            testFinalize();
        }
    }

    /**
     * Same structure as the draw wrapper above. The name string given to testInitialize is kept
     * equal to the name of the method it calls.
     */
    private void _run_testDrawImageAlpha() {
        try {
            if (testInitialize("testDrawImageAlpha")) {
                C4 test = (C4) this.test;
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
                C4 test = (C4) this.test;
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
                C4 test = (C4) this.test;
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
     * First wrapper of the scale group. It follows the same pattern as the draw group, and the
     * name string and invoked method match again.
     */
    private void _run_testScaleImage() {
        try {
            if (testInitialize("testScaleImage")) {
                C4 test = (C4) this.test;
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
                C4 test = (C4) this.test;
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
                C4 test = (C4) this.test;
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
                C4 test = (C4) this.test;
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
     * The flip group starts here, with the same four variants in the same order as the draw and
     * scale groups.
     */
    private void _run_testFlipImage() {
        try {
            if (testInitialize("testFlipImage")) {
                C4 test = (C4) this.test;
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
                C4 test = (C4) this.test;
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
                C4 test = (C4) this.test;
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
                C4 test = (C4) this.test;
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
     * The rotate group starts here. It is the last group that runTestMethods walks through.
     */
    private void _run_testRotateImage() {
        try {
            if (testInitialize("testRotateImage")) {
                C4 test = (C4) this.test;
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
                C4 test = (C4) this.test;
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
                C4 test = (C4) this.test;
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
     * Last wrapper in the run order. Its testFinalize is the final per-test call before
     * runTestMethods returns.
     */
    private void _run_testRotateTransparentImageAlpha() {
        try {
            if (testInitialize("testRotateTransparentImageAlpha")) {
                C4 test = (C4) this.test;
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
     * Standalone entry point. It builds a new wrapper and passes a new CheckHelperTestListener to
     * the inherited run method.
     */
    public static void main(String[] args) {
        // Run test.
        new com.bravetor.microui.test.gpu.reference.transform._AllTests_C4().run(new CheckHelperTestListener());
    }
}
