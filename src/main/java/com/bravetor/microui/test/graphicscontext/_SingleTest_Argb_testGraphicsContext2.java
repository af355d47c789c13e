/*
 * Runs only Argb.testGraphicsContext2 through the ej.junit wrapper. The constructor names
 * Argb.class, and the class hooks surround the single test with Argb's static setup and teardown,
 * notifying the listener first when one is set.
 */
package com.bravetor.microui.test.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

public class _SingleTest_Argb_testGraphicsContext2 extends AbstractTestWrapper {
	public _SingleTest_Argb_testGraphicsContext2() {
		super(com.bravetor.microui.test.graphicscontext.Argb.class);
	}	
	/**
	 * Argb's whole class setup runs here even though this wrapper calls just one of its tests.
	 */
	protected void runBeforeClassMethods() throws Exception {
		if (testListener!= null){
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.Argb.setUpBeforeClass");		}
		com.bravetor.microui.test.graphicscontext.Argb.setUpBeforeClass();
		
	}
	protected void runAfterClassMethods() throws Exception {
		if (testListener!= null){
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.graphicscontext.Argb.tearDownAfterClass");		}
		com.bravetor.microui.test.graphicscontext.Argb.tearDownAfterClass();
		
	}
	
	protected void runBeforeMethods() throws Exception {
		
	}
	protected void runAfterMethods() throws Exception {
		
	}
	protected void runTestMethods() {
		_run_testGraphicsContext2(); 
	}
	
	/**
	 * testFinalize receives true only when the test method returned normally; assertion failures
	 * and other throwables are reported before it.
	 */
	private void _run_testGraphicsContext2() {
		boolean ok=false;
		try {
			if (testInitialize("testGraphicsContext2")) {
			    ((com.bravetor.microui.test.graphicscontext.Argb)test).testGraphicsContext2();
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

	public static void main(String[] args) {
		new _SingleTest_Argb_testGraphicsContext2().run(new CheckHelperTestListener());
	}
}
