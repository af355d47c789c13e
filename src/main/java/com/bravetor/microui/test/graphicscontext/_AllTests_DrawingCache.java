/*
 * Runs the two tests of DrawingCache through the ej.junit wrapper. The constructor names
 * DrawingCache.class, and the class hooks notify the listener when one is set before calling the
 * class's static setup and teardown. runTestMethods calls testDrawLine and then testDrawImage, and
 * each runner records pass, failure or error and always finalizes the test.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _AllTests_DrawingCache extends AbstractTestWrapper {
	public _AllTests_DrawingCache() {
		super(com.bravetor.microui.test.graphicscontext.DrawingCache.class);
	}	
	protected void runBeforeClassMethods() throws Exception {
		if (testListener!= null){
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.DrawingCache.setUpBeforeClass");		}
		com.bravetor.microui.test.graphicscontext.DrawingCache.setUpBeforeClass();
		
	}
	protected void runAfterClassMethods() throws Exception {
		if (testListener!= null){
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.DrawingCache.tearDownAfterClass");		}
		com.bravetor.microui.test.graphicscontext.DrawingCache.tearDownAfterClass();
		
	}
	
	protected void runBeforeMethods() throws Exception {
		
	}
	protected void runAfterMethods() throws Exception {
		
	}
	/**
	 * testDrawLine runs before testDrawImage, so swapping these calls swaps the run order.
	 */
	protected void runTestMethods() {
		_run_testDrawLine(); 
		_run_testDrawImage(); 
	}
	
	/**
	 * ok turns true only when testDrawLine returns normally. An AssertionError is reported as a
	 * failure and any other Throwable as an error.
	 */
	private void _run_testDrawLine() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawLine")) {
			    ((com.bravetor.microui.test.graphicscontext.DrawingCache)test).testDrawLine();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	private void _run_testDrawImage() {
		boolean ok=false;
		try {
			if (testInitialize("testDrawImage")) {
			    ((com.bravetor.microui.test.graphicscontext.DrawingCache)test).testDrawImage();
				ok = true;			
			}
		} catch (AssertionError e){
			reportFailure(e);
		} catch (Throwable t){
			reportError(t);
		} finally {
			testFinalize(ok);		
		}
	}

	/**
	 * This runs only the DrawingCache set, with a CheckHelperTestListener passed to the inherited
	 * run method.
	 */
	public static void main(String[] args) {
		new _AllTests_DrawingCache().run(new CheckHelperTestListener());
	}
}
