/*
 * Exercises opening and closing SerialConnection objects in several ways: many times in a row,
 * again after a close, on both ports at once, after a rejected configure() call, and from two
 * threads in parallel. Connections come either from createConfiguredSerialConnection or from the
 * SerialConnection constructor on PORT_RX. The test messages label
 * createConfiguredSerialConnection(true) as RX and createConfiguredSerialConnection(false) as TX.
 * Most checks compare isClosed() before and after close(). When the hardware accepts every setting
 * tried, the configure-failure test only prints a note and passes.
 */
package com.bravetor.testsuite.serial;

import static com.bravetor.testsuite.serial.support.CommSupport.PORT_BAUDRATE;
import static com.bravetor.testsuite.serial.support.CommSupport.PORT_BITSPERCHAR;
import static com.bravetor.testsuite.serial.support.CommSupport.PORT_PARITY;
import static com.bravetor.testsuite.serial.support.CommSupport.PORT_RX;
import static com.bravetor.testsuite.serial.support.CommSupport.PORT_STOPBITS;
import static com.bravetor.testsuite.serial.support.CommSupport.createConfiguredSerialConnection;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ej.serial.SerialConfigurationException;
import ej.serial.SerialConnection;

import java.io.IOException;

import org.junit.Test;

/**
 * Unit tests for SerialConnection lifecycle. These tests verify successful connections opening and closing, and error
 * handling related to driver issues, ensuring tests can be skipped if features are not supported by the hardware.
 */
public class TestConnectionLifecycle {

	/**
	 * Number of sequential open/close cycles in testRapidOpenClose; each cycle opens and closes
	 * the RX connection once.
	 */
	private static final int RAPID_OPEN_CLOSE_ITERATIONS = 50;
	/**
	 * Number of open/close cycles that each of the two worker threads runs in the concurrent test,
	 * so 100 on RX and 100 on TX.
	 */
	private static final int CONCURRENT_OPEN_CLOSE_ITERATIONS = 100;

	@Test
	public void testRapidOpenClose() throws IOException {
		// Open and close connection many times to stress the lifecycle
		for (int i = 0; i < RAPID_OPEN_CLOSE_ITERATIONS; i++) {
			SerialConnection conn = createConfiguredSerialConnection(true);
			assertFalse("Connection " + i + " should be open", conn.isClosed());
			// close() is called directly rather than through try-with-resources, so that
			// isClosed() can be checked afterwards on the same object.
			conn.close();
			assertTrue("Connection " + i + " should be closed", conn.isClosed());
		}
	}

	@Test
	public void testReopenAfterClose() throws IOException {
		// Open, close, and reopen connection
		SerialConnection conn1 = createConfiguredSerialConnection(true);
		assertFalse("First connection should be open", conn1.isClosed());
		// The first connection is closed before the second one is opened with the same argument,
		// so the test checks that the port can be opened again after it is released.
		conn1.close();
		assertTrue("First connection should be closed", conn1.isClosed());

		// Reopen the same port
		try (SerialConnection conn2 = createConfiguredSerialConnection(true)) {
			assertFalse("Second connection should be open", conn2.isClosed());
		}
	}

	@Test
	public void testOpenBothPortsSimultaneously() throws IOException {
		// Open both TX and RX ports simultaneously
		try (SerialConnection connRx = createConfiguredSerialConnection(true);
				SerialConnection connTx = createConfiguredSerialConnection(false)) {

			assertFalse("RX connection should be open", connRx.isClosed());
			assertFalse("TX connection should be open", connTx.isClosed());
		}
	}

	@Test
	public void testConnectionRemainsOpenAfterConfigureFailure() throws IOException {
		// The loop stops at the first value configure() rejects, so each run has at most one
		// failure and one recovery. For example, if 5 is accepted and 6 throws, the connection is
		// reconfigured with the defaults and 7 and 9 are never tried.
		int[] unsupportedDatabits = {5, 6, 7, 9};
		boolean foundUnsupported = false;

		try (SerialConnection conn = new SerialConnection(PORT_RX)) {
			// Try invalid configuration (should fail)
			for (int databits : unsupportedDatabits) {
				try {
					conn.configure(PORT_BAUDRATE, databits, PORT_PARITY,
							PORT_STOPBITS);
				} catch (SerialConfigurationException configException) {
					foundUnsupported = true;
					// Expected failure for some values
					System.out.println("configure() failed for unsupported databits=" + databits + ": "
							+ configException.getMessage());

					// Connection should still be open after failed configure()
					assertFalse("Connection should remain open after configure() failure",
							conn.isClosed());
					
					// Reconfigure with valid parameters
					conn.configure(PORT_BAUDRATE, PORT_BITSPERCHAR, PORT_PARITY,
							PORT_STOPBITS);
					assertFalse("Connection should remain open after successful reconfigure",
							conn.isClosed());

					break;
				}
			}
		}

		// If no value threw, the connection was last configured with databits 9 and then closed
		// without any recovery step.
		if (!foundUnsupported) {
			System.out.println("All databits configurations are supported by this hardware - test skipped");
		}
	}

	@Test
	public void testConcurrentOpenCloseOnSeparatePorts() throws InterruptedException {
		// Anonymous Runnables cannot assign local variables, so each thread records its failure in
		// its own slot of this array: 0 for RX and 1 for TX.
		final AssertionError[] threadErrors = new AssertionError[2];

		Thread rxThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					for (int i = 0; i < CONCURRENT_OPEN_CLOSE_ITERATIONS; i++) {
						SerialConnection conn = createConfiguredSerialConnection(true);
						conn.close();
					}
				} catch (IOException e) {
					// An exception thrown in a worker thread does not reach JUnit, so the failure
					// is stored here and rethrown by the test thread after join().
					threadErrors[0] = new AssertionError("RX open/close failed", e);
				}
			}
		});

		Thread txThread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					for (int i = 0; i < CONCURRENT_OPEN_CLOSE_ITERATIONS; i++) {
						SerialConnection conn = createConfiguredSerialConnection(false);
						conn.close();
					}
				} catch (IOException e) {
					threadErrors[1] = new AssertionError("TX open/close failed", e);
				}
			}
		});

		rxThread.start();
		txThread.start();
		// Each join waits at most 30 seconds, so the test can block for up to about a minute
		// before the isAlive checks run.
		rxThread.join(30000);
		txThread.join(30000);

		assertFalse("RX thread should have finished", rxThread.isAlive());
		assertFalse("TX thread should have finished", txThread.isAlive());

		// A join() that returns because the thread has ended makes that thread's array write
		// visible here. A thread still alive at this point has already failed the assertions
		// above.
		if (threadErrors[0] != null) {
			throw threadErrors[0];
		}
		if (threadErrors[1] != null) {
			throw threadErrors[1];
		}
	}
}
