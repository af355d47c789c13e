/*
 * Runs DrawAntiAliasedArc.testOdd by itself through the wrapper: class setup, then the test, then
 * class teardown. The per-method hooks are left empty, so no instance setUp or tearDown runs. main
 * drives it with a CheckHelperTestListener.
 */
package com.bravetor.microui.test.gpu.shape;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_DrawAntiAliasedArc_testOdd extends AbstractTestWrapper {

	public _SingleTest_DrawAntiAliasedArc_testOdd() {
		super(DrawAntiAliasedArc.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if( testListener != null ) {
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedArc.setUpBeforeClass");
		}
		DrawAntiAliasedArc.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// The teardown hook is announced only when a listener exists; tearDownAfterClass is called
		// regardless.
		if( testListener != null ) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.gpu.shape.DrawAntiAliasedArc.tearDownAfterClass");
		}
		DrawAntiAliasedArc.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		_run_testOdd();
	}

	private void _run_testOdd() {
		try {
			if( testInitialize("testOdd") ) {
				((DrawAntiAliasedArc) test).testOdd();
			}
		} catch( AssertionError e ) {
			// AssertionError counts as a failure. It has to be caught ahead of Throwable, because
			// Throwable would otherwise take it first.
			reportFailure(e);
			return;
		} catch( AssumptionViolatedException e ) {
			// A violated assumption becomes a skip that carries the exception's message, not an
			// error.
			reportSkip(e.getMessage());
			return;
		} catch( Throwable t ) {
			reportError(t);
			return;
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		new _SingleTest_DrawAntiAliasedArc_testOdd().run(new CheckHelperTestListener());
	}
}
