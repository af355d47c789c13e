/*
 * Runs the test methods of Argb8888Pre as one fixed sequence on top of AbstractTestWrapper,
 * sorting each outcome into failure, skip or error. Class setup calls FrameworkImage.preClass and
 * then Argb8888Pre.preClass, and class teardown calls only FrameworkImage.postClass; when a
 * listener is set, it is told about each call before the call is made. runBeforeMethods calls pre
 * on the instance held in this.test. Each private runner asks testInitialize whether to go on,
 * calls one test method on that same instance, reports what it threw and always ends with
 * testFinalize.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * The superclass supplies this.test, this.testClassName and this.testListener, as well as the
 * testInitialize, report and testFinalize calls used below. This subclass only decides which
 * methods run and in what order.
 */
public class _AllTests_Argb8888Pre extends AbstractTestWrapper {
    public _AllTests_Argb8888Pre() {
        // The casts of this.test to Argb8888Pre below assume the instance was built from the class
        // passed here; any other type makes each cast throw ClassCastException.
        super(Argb8888Pre.class);
    }


    @Override
    protected void runBeforeClassMethods() throws Exception {
        // The listener is optional, so every notification first checks for null. The name sent is
        // the fully qualified static method about to run, and it is sent before the call, so the
        // listener has it even if the call throws.
        if (this.testListener != null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
        // The order is fixed: FrameworkImage setup runs first and Argb8888Pre setup second. An
        // exception from the first call leaves this method through its throws Exception clause, so
        // the second call never runs.
        FrameworkImage.preClass();
        if (this.testListener != null) this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.Argb8888Pre.preClass");
        Argb8888Pre.preClass();
    }

    @Override
    protected void runAfterClassMethods() throws Exception {
        if (this.testListener != null) this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
        // Class teardown is FrameworkImage.postClass alone; no Argb8888Pre class-level method is
        // called here.
        FrameworkImage.postClass();
    }

    @Override
    protected void runBeforeMethods() throws Exception {
        // This notification sends the bare name "pre", unlike the class-level notifications, which
        // send fully qualified names.
        if (this.testListener != null) this.testListener.testBeforeMethod(this.testClassName, "pre");
        // The cast is needed because the superclass holds the instance under a more general type;
        // pre runs on the same object that the runners call their test methods on.
        Argb8888Pre test = (Argb8888Pre) this.test;
        test.pre();
    }

    /**
     * Left empty, so nothing runs per test after the method except the testFinalize call in each
     * runner.
     */
    @Override
    protected void runAfterMethods() throws Exception {
    }

    @Override
    protected void runTestMethods() {
        // Sixteen runners are called in a fixed order: draw, scale, flip and rotate, each in
        // plain, alpha, transparent and transparent-alpha form. Each runner catches any Throwable
        // from its test, so a failing test does not stop the tests after it.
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
     * Template for every runner below. testInitialize gets the test method name, and its boolean
     * result decides whether the body runs. A false result skips the call with no report from this
     * method, but testFinalize still runs.
     */
    private void _run_testDrawImage() {
        try {
            if (testInitialize("testDrawImage")) {
                Argb8888Pre test = (Argb8888Pre) this.test;
                test.testDrawImage();
            }
        } catch (AssertionError e) {
            // An AssertionError, as raised by failed JUnit assertions, is recorded as a test
            // failure rather than an error.
            reportFailure(e);
            return;
        } catch (AssumptionViolatedException e) {
            // AssumptionViolatedException is a RuntimeException, so this catch has to sit before
            // the Throwable catch; otherwise it would be unreachable and the code would not
            // compile. The test counts as skipped, using the exception's message, which can be
            // null.
            reportSkip(e.getMessage());
            return;
        } catch (Throwable t) {
            // Anything else is reported as an error, not a failure. That includes a
            // ClassCastException from the cast and exceptions thrown by testInitialize itself.
            reportError(t);
            return;
        } finally {
            // The finally block runs even after the return in a catch, so testFinalize is called
            // exactly once per runner whatever the outcome; an exception it throws is not caught
            // here.
            testFinalize();
        }
    }

    /**
     * Same template as _run_testDrawImage. The name passed to testInitialize and the method called
     * must name the same test, or reports would be filed under the wrong test.
     */
    private void _run_testDrawImageAlpha() {
        try {
            if (testInitialize("testDrawImageAlpha")) {
                Argb8888Pre test = (Argb8888Pre) this.test;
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
                Argb8888Pre test = (Argb8888Pre) this.test;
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
                Argb8888Pre test = (Argb8888Pre) this.test;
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
     * From here the scale variants follow the same pattern; only the string and the invoked method
     * change between runners.
     */
    private void _run_testScaleImage() {
        try {
            if (testInitialize("testScaleImage")) {
                Argb8888Pre test = (Argb8888Pre) this.test;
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
                Argb8888Pre test = (Argb8888Pre) this.test;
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
                Argb8888Pre test = (Argb8888Pre) this.test;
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
                Argb8888Pre test = (Argb8888Pre) this.test;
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
     * Flip variants, again one runner per test method, each with its own try and finally, so one
     * test's failure never reaches the next.
     */
    private void _run_testFlipImage() {
        try {
            if (testInitialize("testFlipImage")) {
                Argb8888Pre test = (Argb8888Pre) this.test;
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
                Argb8888Pre test = (Argb8888Pre) this.test;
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
                Argb8888Pre test = (Argb8888Pre) this.test;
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
                Argb8888Pre test = (Argb8888Pre) this.test;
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
     * Rotate variants, the last group in runTestMethods.
     */
    private void _run_testRotateImage() {
        try {
            if (testInitialize("testRotateImage")) {
                Argb8888Pre test = (Argb8888Pre) this.test;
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
                Argb8888Pre test = (Argb8888Pre) this.test;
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
                Argb8888Pre test = (Argb8888Pre) this.test;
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
     * Last runner in the sequence; after it returns, runTestMethods is done.
     */
    private void _run_testRotateTransparentImageAlpha() {
        try {
            if (testInitialize("testRotateTransparentImageAlpha")) {
                Argb8888Pre test = (Argb8888Pre) this.test;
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
     * Standalone entry point: it builds this wrapper and runs it with a CheckHelperTestListener as
     * the listener.
     */
    public static void main(String[] args) {
        new _AllTests_Argb8888Pre().run(new CheckHelperTestListener());
    }
}
