/*
 * Runs only the Argb test testGraphicsContext2, framed by the static setUpBeforeClass and
 * tearDownAfterClass of Argb, so it can be launched and reported on its own. The lone _run method
 * checks testInitialize first and turns assertion failures, unmet assumptions and other throwables
 * into failure, skip and error reports. It ends with testFinalize on every path.
 */
package com.bravetor.microui.test.gpu.graphicscontext;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

import org.junit.AssumptionViolatedException;

public class _SingleTest_Argb_testGraphicsContext2 extends AbstractTestWrapper {

	public _SingleTest_Argb_testGraphicsContext2() {
		super(Argb.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		if (this.testListener != null)
			this.testListener.testBeforeClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.graphicscontext.Argb.setUpBeforeClass");
		Argb.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		if (this.testListener != null)
			this.testListener.testAfterClassMethod(this.testClassName, "com.bravetor.microui.test.gpu.graphicscontext.Argb.tearDownAfterClass");
		Argb.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
	}

	@Override
	protected void runAfterMethods() throws Exception {
	}

	@Override
	protected void runTestMethods() {
		// The class hooks wrap this single call, so setUpBeforeClass and tearDownAfterClass run
		// once for one test; _SingleTest_Argb_testGraphicsContext1 differs only in the method it
		// calls.
		this._run_testGraphicsContext2();
	}

	private void _run_testGraphicsContext2() {
		try {
			if (this.testInitialize("testGraphicsContext2")) {
				((Argb) this.test).testGraphicsContext2();
			}
		} catch (AssertionError e) {
			this.reportFailure(e);
			return;
		} catch (AssumptionViolatedException e) {
			this.reportSkip(e.getMessage());
			return;
		} catch (Throwable t) {
			this.reportError(t);
			return;
		} finally {
			this.testFinalize();
		}
	}


	/** Can be used to directly run the content of this class as a Java Application. **/
	public static void main(String[] args) {
		new _SingleTest_Argb_testGraphicsContext2().run(new CheckHelperTestListener());
	}
}
