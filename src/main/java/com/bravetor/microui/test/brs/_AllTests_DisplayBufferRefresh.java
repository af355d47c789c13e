/*
 * Runs every test of DisplayBufferRefresh, one after another, through the AbstractTestWrapper
 * hooks overridden here. Class-level fixtures are the static setUpBeforeClass and
 * tearDownAfterClass. Per-test fixtures are setUp and tearDown on the shared test instance, and
 * each hook first tells the listener, when one is set, which fixture it is about to run.
 * runTestMethods calls one private wrapper per test in a fixed order. Each wrapper asks
 * testInitialize whether to run, sorts any throwable into failure, skip or error, and always calls
 * testFinalize, so one bad test never stops the ones after it.
 */
package com.bravetor.microui.test.brs;

import ej.junit.AbstractTestWrapper;
import ej.junit.CheckHelperTestListener;

/**
 * Subclass of AbstractTestWrapper whose overrides tie that runner to DisplayBufferRefresh.
 */
public class _AllTests_DisplayBufferRefresh extends AbstractTestWrapper {

	public _AllTests_DisplayBufferRefresh() {
		// Gives the base class DisplayBufferRefresh.class; every cast of test to
		// DisplayBufferRefresh below relies on test being an instance of that class, else a
		// ClassCastException is raised.
		super(DisplayBufferRefresh.class);
	}

	@Override
	protected void runBeforeClassMethods() throws Exception {
		// The listener is optional: with none set, only the report is skipped and the fixture
		// still runs.
		if (testListener != null) {
			// Class-level fixtures are reported by their fully qualified static method name, while
			// the per-test hooks below pass only the bare method name.
			testListener.testBeforeClassMethod(testClassName, "com.bravetor.microui.test.brs.DisplayBufferRefresh.setUpBeforeClass");
		}
		// Unlike the test bodies, fixture exceptions are not caught here; they leave through
		// throws Exception to whatever called the hook.
		DisplayBufferRefresh.setUpBeforeClass();
	}

	@Override
	protected void runAfterClassMethods() throws Exception {
		// Reported before the call, so the listener learns of the teardown even if the teardown
		// then throws.
		if (testListener != null) {
			testListener.testAfterClassMethod(testClassName, "com.bravetor.microui.test.brs.DisplayBufferRefresh.tearDownAfterClass");
		}
		DisplayBufferRefresh.tearDownAfterClass();
	}

	@Override
	protected void runBeforeMethods() throws Exception {
		// Each per-test hook first reports, then calls the instance method on the same test object
		// the test bodies use.
		if (testListener != null) {
			testListener.testBeforeMethod(testClassName, "setUp");
		}
		((DisplayBufferRefresh) test).setUp();
	}

	@Override
	protected void runAfterMethods() throws Exception {
		// Because this is the same object setUp and the test body ran on, any instance state they
		// left is still visible to tearDown.
		if (testListener != null) {
			testListener.testAfterMethod(testClassName, "tearDown");
		}
		((DisplayBufferRefresh) test).tearDown();
	}

	/**
	 * Tests run in exactly this listed order and are not found by reflection. A new test method in
	 * DisplayBufferRefresh runs only once a matching _run_ wrapper exists and is called from here.
	 */
	@Override
	protected void runTestMethods() {
		_run_testFullScreen();
		_run_testFullScreenNoWait();
		_run_testFullScreenNoWaitNoRead();
		_run_testBigArea();
		_run_testBigAreaNoWait();
		_run_testBigAreaNoWaitNoRead();
		_run_testNotRectangularDrawing();
		_run_testClipsBefore();
		_run_testEmptyClip();
		_run_testFlushNoDraw();
		_run_testWaitBeforeDraw();
		_run_test2SmallAreasSameLine();
		_run_test2SmallAreasSameColumn();
		_run_test2SmallAreas();
		_run_test2SmallAreasIntersecting();
		_run_testBigAndSmallAreas();
		_run_testSmallAndBigAreas();
		_run_testDrawDisplay();
		_run_testReadAfterDraw();
		_run_testReuseOfBackBuffer();
		_run_testSeveralAreas();
		_run_testSmallAreasReuseNoReuse();
		_run_testTwoNotifyDrawingRegions();
		_run_testRestoreAfterNotifyDrawingRegion();
		_run_testRestoreAfterDrawingAndNotifyDrawingRegion();
	}

	/**
	 * Pattern shared by every _run_ wrapper below: gate on testInitialize, run the body, sort what
	 * it throws, then finalize.
	 */
	private void _run_testFullScreen() {
		try {
			// When testInitialize returns false the body is skipped, yet the finally block still
			// calls testFinalize.
			if (testInitialize("testFullScreen")) {
				((DisplayBufferRefresh) test).testFullScreen();
			}
		} catch (AssertionError e) {
			// Assertion failures are reported as test failures, kept apart from unexpected errors.
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			// A violated JUnit assumption marks the test skipped with its message rather than
			// failed.
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			// The Throwable catch must stay last, because placed earlier it would make the
			// narrower catches unreachable, which Java rejects. It keeps any other exception or
			// error from ending the whole run.
			reportError(t);
		} finally {
			// Runs on every path, including a skipped test or one that threw, before the next
			// wrapper is called.
			testFinalize();
		}
	}

	private void _run_testFullScreenNoWait() {
		try {
			// The name passed to testInitialize and the method invoked are written separately in
			// each wrapper. Nothing checks that they agree, so rename both together.
			if (testInitialize("testFullScreenNoWait")) {
				((DisplayBufferRefresh) test).testFullScreenNoWait();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testFullScreenNoWaitNoRead() {
		try {
			if (testInitialize("testFullScreenNoWaitNoRead")) {
				((DisplayBufferRefresh) test).testFullScreenNoWaitNoRead();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testBigArea() {
		try {
			if (testInitialize("testBigArea")) {
				((DisplayBufferRefresh) test).testBigArea();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * The NoWait variants go through the same wrapper steps; any difference between them lies in
	 * DisplayBufferRefresh's test bodies, not here.
	 */
	private void _run_testBigAreaNoWait() {
		try {
			if (testInitialize("testBigAreaNoWait")) {
				((DisplayBufferRefresh) test).testBigAreaNoWait();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testBigAreaNoWaitNoRead() {
		try {
			if (testInitialize("testBigAreaNoWaitNoRead")) {
				((DisplayBufferRefresh) test).testBigAreaNoWaitNoRead();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testNotRectangularDrawing() {
		try {
			if (testInitialize("testNotRectangularDrawing")) {
				((DisplayBufferRefresh) test).testNotRectangularDrawing();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testClipsBefore() {
		try {
			if (testInitialize("testClipsBefore")) {
				((DisplayBufferRefresh) test).testClipsBefore();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testEmptyClip() {
		try {
			if (testInitialize("testEmptyClip")) {
				((DisplayBufferRefresh) test).testEmptyClip();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testFlushNoDraw() {
		try {
			if (testInitialize("testFlushNoDraw")) {
				((DisplayBufferRefresh) test).testFlushNoDraw();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testWaitBeforeDraw() {
		try {
			if (testInitialize("testWaitBeforeDraw")) {
				((DisplayBufferRefresh) test).testWaitBeforeDraw();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * The small-area wrappers follow the same gate, sort and finalize steps, so a failure in one
	 * small-area case does not stop the next.
	 */
	private void _run_test2SmallAreasSameLine() {
		try {
			if (testInitialize("test2SmallAreasSameLine")) {
				((DisplayBufferRefresh) test).test2SmallAreasSameLine();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_test2SmallAreasSameColumn() {
		try {
			if (testInitialize("test2SmallAreasSameColumn")) {
				((DisplayBufferRefresh) test).test2SmallAreasSameColumn();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_test2SmallAreas() {
		try {
			if (testInitialize("test2SmallAreas")) {
				((DisplayBufferRefresh) test).test2SmallAreas();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_test2SmallAreasIntersecting() {
		try {
			if (testInitialize("test2SmallAreasIntersecting")) {
				((DisplayBufferRefresh) test).test2SmallAreasIntersecting();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testBigAndSmallAreas() {
		try {
			if (testInitialize("testBigAndSmallAreas")) {
				((DisplayBufferRefresh) test).testBigAndSmallAreas();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testSmallAndBigAreas() {
		try {
			if (testInitialize("testSmallAndBigAreas")) {
				((DisplayBufferRefresh) test).testSmallAndBigAreas();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testDrawDisplay() {
		try {
			if (testInitialize("testDrawDisplay")) {
				((DisplayBufferRefresh) test).testDrawDisplay();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testReadAfterDraw() {
		try {
			if (testInitialize("testReadAfterDraw")) {
				((DisplayBufferRefresh) test).testReadAfterDraw();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testReuseOfBackBuffer() {
		try {
			if (testInitialize("testReuseOfBackBuffer")) {
				((DisplayBufferRefresh) test).testReuseOfBackBuffer();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testSeveralAreas() {
		try {
			if (testInitialize("testSeveralAreas")) {
				((DisplayBufferRefresh) test).testSeveralAreas();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testSmallAreasReuseNoReuse() {
		try {
			if (testInitialize("testSmallAreasReuseNoReuse")) {
				((DisplayBufferRefresh) test).testSmallAreasReuseNoReuse();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * The drawing-region notification tests close the list; their outcomes are sorted exactly like
	 * the earlier ones.
	 */
	private void _run_testTwoNotifyDrawingRegions() {
		try {
			if (testInitialize("testTwoNotifyDrawingRegions")) {
				((DisplayBufferRefresh) test).testTwoNotifyDrawingRegions();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	private void _run_testRestoreAfterNotifyDrawingRegion() {
		try {
			if (testInitialize("testRestoreAfterNotifyDrawingRegion")) {
				((DisplayBufferRefresh) test).testRestoreAfterNotifyDrawingRegion();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	/**
	 * Last wrapper called from runTestMethods, so its testFinalize is the last per-test step this
	 * class triggers.
	 */
	private void _run_testRestoreAfterDrawingAndNotifyDrawingRegion() {
		try {
			if (testInitialize("testRestoreAfterDrawingAndNotifyDrawingRegion")) {
				((DisplayBufferRefresh) test).testRestoreAfterDrawingAndNotifyDrawingRegion();
			}
		} catch (AssertionError e) {
			reportFailure(e);
		} catch (org.junit.AssumptionViolatedException e) {
			reportSkip(e.getMessage());
		} catch (Throwable t) {
			reportError(t);
		} finally {
			testFinalize();
		}
	}

	public static void main(String[] args) {
		// Entry point for the whole suite: builds the wrapper and runs it with a
		// CheckHelperTestListener to receive the reports made above.
		new _AllTests_DisplayBufferRefresh().run(new CheckHelperTestListener());
	}

}
