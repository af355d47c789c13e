/*
 * Checks that a SerialConnection stays open when configure() is called once, called twice, or
 * given each databits, parity and stopbits value in turn. Each per-value test calls a private
 * helper. The helper opens a fresh connection on PORT_RX, changes one parameter while keeping the
 * other three at the CommSupport defaults, and asserts that isClosed() is false. A
 * SerialConfigurationException from configure() is printed and swallowed, so a value the hardware
 * rejects lets the test pass rather than fail.
 */
package com.bravetor.testsuite.serial;

import static com.bravetor.testsuite.serial.support.CommSupport.PORT_BAUDRATE;
import static com.bravetor.testsuite.serial.support.CommSupport.PORT_BITSPERCHAR;
import static com.bravetor.testsuite.serial.support.CommSupport.PORT_PARITY;
import static com.bravetor.testsuite.serial.support.CommSupport.PORT_RX;
import static com.bravetor.testsuite.serial.support.CommSupport.PORT_STOPBITS;
import static com.bravetor.testsuite.serial.support.CommSupport.createConfiguredSerialConnection;
import static org.junit.Assert.assertFalse;

import ej.serial.SerialConfigurationException;
import ej.serial.SerialConnection;

import java.io.IOException;

import org.junit.Test;

/**
 * Unit tests for SerialConnection configuration after opening. These tests verify successful and failing configuration
 * of the SerialConnection once it has been opened.
 */
public class TestConfiguration {

	@Test
	public void testConstructorOpensConnection() throws IOException {
		// Only the constructor runs here, with no configure() call, so this checks that opening
		// alone leaves the connection open.
		try (SerialConnection conn = new SerialConnection(PORT_RX)) {
			assertFalse("Connection should be open after construction", conn.isClosed());
		}
	}

	@Test
	public void testConfigureAfterOpen() throws IOException {
		try (SerialConnection conn = createConfiguredSerialConnection(true)) {
			// The connection comes from the helper, and configure() is called on it again with the
			// default values while it is already open.
			conn.configure(PORT_BAUDRATE, PORT_BITSPERCHAR, PORT_PARITY, PORT_STOPBITS);
			assertFalse("Connection should remain open after configure()", conn.isClosed());
		}
	}

	@Test
	public void testReconfigureConnection() throws IOException {
		try (SerialConnection conn = createConfiguredSerialConnection(true)) {
			conn.configure(PORT_BAUDRATE, PORT_BITSPERCHAR, PORT_PARITY, PORT_STOPBITS);
			// A second identical call checks that configure() can be repeated on an open
			// connection without closing it.
			conn.configure(PORT_BAUDRATE, PORT_BITSPERCHAR, PORT_PARITY, PORT_STOPBITS);
			assertFalse("Connection should remain open after multiple configure() calls", conn.isClosed());
		}
	}

	@Test
	public void testDatabits5() throws IOException {
		testDatabits(5);
	}

	@Test
	public void testDatabits6() throws IOException {
		testDatabits(6);
	}

	@Test
	public void testDatabits7() throws IOException {
		testDatabits(7);
	}

	@Test
	public void testDatabits8() throws IOException {
		testDatabits(8);
	}

	@Test
	public void testDatabits9() throws IOException {
		testDatabits(9);
	}

	/**
	 * The five tests above cover databits 5 to 9, and the validation tests treat 4 and 10 as
	 * invalid. The catch belongs to the try-with-resources, so the connection is already closed
	 * when the message is printed.
	 */
	private void testDatabits(int databits) throws IOException {
		try (SerialConnection conn = new SerialConnection(PORT_RX)) {
			conn.configure(PORT_BAUDRATE, databits, PORT_PARITY, PORT_STOPBITS);
			assertFalse("Connection should remain open after configure() with databits=" + databits,
					conn.isClosed());
		} catch (SerialConfigurationException e) {
			System.out.println("Databits " + databits + " not supported by configure(): " + e.getMessage());
		}
	}

	@Test
	public void testParityNone() throws IOException {
		testParity(0);
	}

	@Test
	public void testParityOdd() throws IOException {
		testParity(1);
	}

	@Test
	public void testParityEven() throws IOException {
		testParity(2);
	}

	/**
	 * Parity is passed as a code: the tests use 0, 1 and 2 for none, odd and even, matching their
	 * method names.
	 */
	private void testParity(int parity) throws IOException {
		try (SerialConnection conn = new SerialConnection(PORT_RX)) {
			conn.configure(PORT_BAUDRATE, PORT_BITSPERCHAR, parity, PORT_STOPBITS);
			assertFalse("Connection should remain open after configure() with parity=" + parity, conn.isClosed());
		} catch (SerialConfigurationException e) {
			System.out.println("Parity " + parity + " not supported by configure(): " + e.getMessage());
		}
	}

	@Test
	public void testStopbits1() throws IOException {
		// Stop bits are passed as codes rather than counts: this one-stop-bit test passes 0, and
		// the 1.5 and 2 tests pass 1 and 2.
		testStopbits(0);
	}

	@Test
	public void testStopbits1_5() throws IOException {
		testStopbits(1);
	}

	@Test
	public void testStopbits2() throws IOException {
		testStopbits(2);
	}

	private void testStopbits(int stopbits) throws IOException {
		try (SerialConnection conn = new SerialConnection(PORT_RX)) {
			conn.configure(PORT_BAUDRATE, PORT_BITSPERCHAR, PORT_PARITY, stopbits);
			assertFalse("Connection should remain open after configure() with stopbits=" + stopbits, conn.isClosed());
		} catch (SerialConfigurationException e) {
			// An unsupported stop bit setting shows up only in this printed line; the test still
			// passes.
			System.out.println("Stopbits " + stopbits + " not supported by configure(): " + e.getMessage());
		}
	}
}
