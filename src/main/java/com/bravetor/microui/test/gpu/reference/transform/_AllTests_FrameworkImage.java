package com.bravetor.microui.test.gpu.reference.transform;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

/**
 * Runs the sixteen static test methods of FrameworkImage under AbstractTestWrapper. The same
 * FrameworkImage.preClass and postClass hooks are also called by the DynamicTransparentImage
 * wrapper, so changing them affects both suites.
 */
public class _AllTests_FrameworkImage extends AbstractTestWrapper {


   public _AllTests_FrameworkImage() {
      // this.test is cast to FrameworkImage in runBeforeMethods and in every runner, so the class
      // passed here must be FrameworkImage or a subclass of it.
      super(FrameworkImage.class);
   }

   @Override
   protected void runBeforeClassMethods() throws Exception {
      // A null listener only suppresses the notification; preClass still runs.
      if (testListener != null) {
         testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.preClass");
      }
      // Any exception from preClass propagates out of this method unreported by the runners.
      // Nothing guards it here.
      FrameworkImage.preClass();
   }

   @Override
   protected void runAfterClassMethods() throws Exception {
      // As with setup, the notification comes before the call, so it is sent even if postClass
      // then throws.
      if (testListener != null) {
         testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.reference.transform.FrameworkImage.postClass");
      }
      FrameworkImage.postClass();
   }

   @Override
   protected void runBeforeMethods() throws Exception {
      if (testListener != null) {
         // The name reported for the per-test hook is the short "pre", not a qualified name.
         testListener.testBeforeMethod(testClassName, "pre");
      }
      FrameworkImage test = (FrameworkImage)this.test;
      // pre is called on the class, not on the instance.
      FrameworkImage.pre();
   }

   @Override
   protected void runAfterMethods() throws Exception {
   }

   @Override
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
    * Executes the test method testDrawImage().
    */
   private void _run_testDrawImage() {
      // The try covers testInitialize as well, so a throw from it is reported as an error for this
      // test. The catch order goes from AssertionError (failure) to AssumptionViolatedException
      // (skip) to Throwable (error). The catch-all must remain last, because Java does not allow a
      // subclass catch after its superclass.
      try {
         // A false result skips the body, and testFinalize still runs in the finally block.
         if (testInitialize("testDrawImage")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testDrawImage();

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
         // Runs on every path out of the try, including a skip and a false testInitialize.
         testFinalize();
      }
   }

   /**
    * Executes the test method testDrawImageAlpha().
    */
   private void _run_testDrawImageAlpha() {
      try {
         // The name string and the called method are paired by name here and in each runner below.
         // Rename both together.
         if (testInitialize("testDrawImageAlpha")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testDrawImageAlpha();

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
         if (testInitialize("testDrawTransparentImage")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testDrawTransparentImage();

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
         if (testInitialize("testDrawTransparentImageAlpha")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testDrawTransparentImageAlpha();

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
         if (testInitialize("testScaleImage")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testScaleImage();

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
         if (testInitialize("testScaleImageAlpha")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testScaleImageAlpha();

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
         if (testInitialize("testScaleTransparentImage")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testScaleTransparentImage();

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
         if (testInitialize("testScaleTransparentImageAlpha")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testScaleTransparentImageAlpha();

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
         if (testInitialize("testFlipImage")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testFlipImage();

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
         if (testInitialize("testFlipImageAlpha")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testFlipImageAlpha();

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
         if (testInitialize("testFlipTransparentImage")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testFlipTransparentImage();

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
         if (testInitialize("testFlipTransparentImageAlpha")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testFlipTransparentImageAlpha();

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
         if (testInitialize("testRotateImage")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testRotateImage();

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
         if (testInitialize("testRotateImageAlpha")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testRotateImageAlpha();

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
         if (testInitialize("testRotateTransparentImage")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testRotateTransparentImage();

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
         if (testInitialize("testRotateTransparentImageAlpha")) {
            FrameworkImage test = (FrameworkImage)this.test;
            FrameworkImage.testRotateTransparentImageAlpha();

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
		* Main method.  Runs the test methods in this test class.
		*/
	public static void main(String[] args) {
      // Command-line arguments are unused. Results go to a new CheckHelperTestListener.
      new _AllTests_FrameworkImage().run(new CheckHelperTestListener());
   }

}
