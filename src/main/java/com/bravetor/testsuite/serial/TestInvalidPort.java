package com.bravetor.testsuite.serial;

import com.bravetor.testsuite.serial.support.CommSupport;

import ej.serial.SerialConnection;

import java.io.IOException;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests error handling for invalid port names in the serial API.
 * <p>
 * Validates that {@link ej.serial.SerialConnection} correctly throws {@link IOException} when given non-existent or
 * inaccessible port names.
 */
public class TestInvalidPort {

	/**
	 * Verifies that a non-existent port name throws an {@link IOException}.
	 */
	@Test
	public void testNonExistentPort() {
		String invalidPort = "NONEXISTENT_PORT_XYZ_12345";

		// If the constructor throws, conn is never assigned and close() is not called. Assert.fail
		// throws AssertionError, which this catch does not swallow.
		try (SerialConnection conn = new SerialConnection(invalidPort)) {
			Assert.fail("Expected IOException for non-existent port");

		} catch (IOException e) {
			// Expected - non-existent port should fail
		}
	}

	/**
	 * Verifies that an empty string as port name throws an {@link IOException}.
	 */
	@Test
	public void testEmptyPortName() {
		try (SerialConnection conn = new SerialConnection("")) {
			Assert.fail("Expected IOException for empty port name");

		} catch (IOException e) {
			// Expected - empty port name should fail
		}
	}

	/**
	 * Verifies that opening the same port twice throws an {@link IOException}.
	 */
	@Test
	public void testPortAlreadyInUse() throws IOException {
		try (SerialConnection conn1 = CommSupport.createConfiguredSerialConnection(true)) {
			// Try to open the same port again
			try {
				SerialConnection conn2 = CommSupport.createConfiguredSerialConnection(true);
				// Reached only if the second open succeeded. The port is closed before failing so it
				// is not left open.
				conn2.close();
				Assert.fail("Expected IOException for port already in use");

			} catch (IOException e) {
				// Expected - port already in use should fail
			}
		}
	}

}
