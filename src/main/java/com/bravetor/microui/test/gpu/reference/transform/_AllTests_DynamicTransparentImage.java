/*
 * Runs the static test methods of DynamicTransparentImage through the AbstractTestWrapper hooks,
 * so that a test class can be executed without a reflective JUnit runner. Class setup calls
 * FrameworkImage.preClass and then DynamicTransparentImage.preClass, class teardown calls only
 * FrameworkImage.postClass, and the before-methods hook calls DynamicTransparentImage.pre.
 * runTestMethods calls sixteen private runners in a fixed order. Each runner asks the base class
 * whether to run its named test, and turns an AssertionError into a failure, an
 * AssumptionViolatedException into a skip and any other Throwable into an error. Each runner then
 * calls testFinalize in a finally block.
 */
package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * The wrapped test methods are static, so each runner calls them on the class itself and never on
 * the instance held in the inherited test field.
 */
public class _AllTests_DynamicTransparentImage extends AbstractTestWrapper {


   public _AllTests_DynamicTransparentImage() {
      // Hands the tested class to the base wrapper; the testClassName, test and testListener
      // fields used below are inherited, not declared here.
      super(DynamicTransparentImage.class);
   }

   @Override
   protected void runBeforeClassMethods() throws Exception {
      // The listener is optional: when it is null the setup still runs and only the notification
      // is dropped. Each notification names the fully qualified method and is sent before that
      // method runs.
      if (testListener != null) {
         testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
      }
      // Framework setup runs before the class-specific setup. Because the hook declares throws
      // Exception, a failure in FrameworkImage.preClass propagates at once and
      // DynamicTransparentImage.preClass is never reached.
      FrameworkImage.preClass();
      if (testListener != null) {
         testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.DynamicTransparentImage.preClass");
      }
      DynamicTransparentImage.preClass();
   }

   @Override
   protected void runAfterClassMethods() throws Exception {
      // Teardown calls only the FrameworkImage step; no DynamicTransparentImage teardown is
      // invoked here.
      if (testListener != null) {
         testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
      }
      FrameworkImage.postClass();
   }

   @Override
   protected void runBeforeMethods() throws Exception {
      if (testListener != null) {
         // This notification passes the short name "pre", while the class-level hooks pass fully
         // qualified names.
         testListener.testBeforeMethod(testClassName, "pre");
      }
      DynamicTransparentImage test = (DynamicTransparentImage)this.test;
      // Any exception from pre leaves this hook through its throws clause rather than through the
      // per-test catch blocks below.
      DynamicTransparentImage.pre();
   }

   /**
    * Intentionally left empty: this wrapper runs no step after a test method.
    */
   @Override
   protected void runAfterMethods() throws Exception {
   }

   @Override
   protected void runTestMethods() {
      // The calls run in source order. Each runner catches every Throwable itself, so a failing or
      // skipped test never stops the ones after it.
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
    * Executes the test method testDrawImage().
    */
   private void _run_testDrawImage() {
      // The catch order is required. AssertionError and AssumptionViolatedException must come
      // before Throwable, because Java rejects a catch clause that an earlier, broader clause has
      // already covered.
      try {
         // When testInitialize returns false the test body is skipped, but the finally block still
         // calls testFinalize.
         if (testInitialize("testDrawImage")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testDrawImage();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         // Runs on every outcome (pass, failure, skip, error or a test not selected), so each
         // testInitialize is paired with exactly one testFinalize.
         testFinalize();
      }
   }

   /**
    * Executes the test method testDrawImageAlpha().
    */
   private void _run_testDrawImageAlpha() {
      try {
         // The string given to testInitialize is the only link between this runner and the
         // reported name. Keep it in step with the method called below when renaming.
         if (testInitialize("testDrawImageAlpha")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testDrawImageAlpha();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         testFinalize();
      }
   }

   /**
    * Executes the test method testDrawTransparentImage().
    */
   private void _run_testDrawTransparentImage() {
      try {
         // Same pattern as the runners above: only the test name and the static method called
         // differ.
         if (testInitialize("testDrawTransparentImage")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testDrawTransparentImage();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         testFinalize();
      }
   }

   /**
    * Executes the test method testDrawTransparentImageAlpha().
    */
   private void _run_testDrawTransparentImageAlpha() {
      try {
         // For a skip, only the exception message is passed on through reportSkip.
         if (testInitialize("testDrawTransparentImageAlpha")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testDrawTransparentImageAlpha();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         testFinalize();
      }
   }

   /**
    * Executes the test method testScaleImage().
    */
   private void _run_testScaleImage() {
      try {
         // A thrown AssertionError is handed whole to reportFailure, keeping its message and stack
         // trace.
         if (testInitialize("testScaleImage")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testScaleImage();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         testFinalize();
      }
   }

   /**
    * Executes the test method testScaleImageAlpha().
    */
   private void _run_testScaleImageAlpha() {
      try {
         // Any exception that is neither an assertion nor an assumption, including runtime errors
         // raised inside the test, is reported as an error.
         if (testInitialize("testScaleImageAlpha")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testScaleImageAlpha();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         testFinalize();
      }
   }

   /**
    * Executes the test method testScaleTransparentImage().
    */
   private void _run_testScaleTransparentImage() {
      try {
         // If this test is not selected, nothing from DynamicTransparentImage is called for it.
         if (testInitialize("testScaleTransparentImage")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testScaleTransparentImage();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         testFinalize();
      }
   }

   /**
    * Executes the test method testScaleTransparentImageAlpha().
    */
   private void _run_testScaleTransparentImageAlpha() {
      try {
         // Each runner is independent, so the order in runTestMethods is the only thing that sets
         // which test runs first.
         if (testInitialize("testScaleTransparentImageAlpha")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testScaleTransparentImageAlpha();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         testFinalize();
      }
   }

   /**
    * Executes the test method testFlipImage().
    */
   private void _run_testFlipImage() {
      try {
         // Adding a test needs a runner like this one plus a call from runTestMethods; a runner
         // that is never called never runs.
         if (testInitialize("testFlipImage")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testFlipImage();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         testFinalize();
      }
   }

   /**
    * Executes the test method testFlipImageAlpha().
    */
   private void _run_testFlipImageAlpha() {
      try {
         // Because the test method is static, anything it sets up is shared by the runners that
         // follow, not reset per instance.
         if (testInitialize("testFlipImageAlpha")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testFlipImageAlpha();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         testFinalize();
      }
   }

   /**
    * Executes the test method testFlipTransparentImage().
    */
   private void _run_testFlipTransparentImage() {
      try {
         // Same flow: the body runs only if initialization accepts the name, and testFinalize runs
         // in every case.
         if (testInitialize("testFlipTransparentImage")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testFlipTransparentImage();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         testFinalize();
      }
   }

   /**
    * Executes the test method testFlipTransparentImageAlpha().
    */
   private void _run_testFlipTransparentImageAlpha() {
      try {
         // The name passed here matches the static method invoked on the next lines.
         if (testInitialize("testFlipTransparentImageAlpha")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testFlipTransparentImageAlpha();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         testFinalize();
      }
   }

   /**
    * Executes the test method testRotateImage().
    */
   private void _run_testRotateImage() {
      try {
         // The rotate runners come last in the order set by runTestMethods.
         if (testInitialize("testRotateImage")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testRotateImage();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         testFinalize();
      }
   }

   /**
    * Executes the test method testRotateImageAlpha().
    */
   private void _run_testRotateImageAlpha() {
      try {
         // An assumption failure inside the test is reported as a skip, not as a failure or an
         // error.
         if (testInitialize("testRotateImageAlpha")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testRotateImageAlpha();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         testFinalize();
      }
   }

   /**
    * Executes the test method testRotateTransparentImage().
    */
   private void _run_testRotateTransparentImage() {
      try {
         // The result is reported through the inherited report methods, never returned to the
         // caller.
         if (testInitialize("testRotateTransparentImage")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testRotateTransparentImage();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         testFinalize();
      }
   }

   /**
    * Executes the test method testRotateTransparentImageAlpha().
    */
   private void _run_testRotateTransparentImageAlpha() {
      try {
         // The last runner in the sequence; after it, control returns to the base class.
         if (testInitialize("testRotateTransparentImageAlpha")) {
            DynamicTransparentImage test = (DynamicTransparentImage)this.test;
            DynamicTransparentImage.testRotateTransparentImageAlpha();

         }
      } catch (AssertionError e) {
         // test failed
         reportFailure(e);
      } catch (AssumptionViolatedException e) {
         // test was skipped
         reportSkip(e.getMessage());
      } catch (Throwable t) {
         // test generated an error
         reportError(t);
      } finally {
         // Still runs when this final test throws, so the last test is closed like every other
         // one.
         testFinalize();
      }
   }

   /**
		* Main method.  Runs the test methods in this test class.
		*/
	public static void main(String[] args) {
      // Passes a non-null CheckHelperTestListener, so on this entry point every listener
      // notification in the setup hooks is sent.
      new _AllTests_DynamicTransparentImage().run(new CheckHelperTestListener());
   }

}
