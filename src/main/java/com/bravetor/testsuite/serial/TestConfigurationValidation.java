/*
 * Checks that configure() rejects out-of-range baudrate, databits, parity and stopbits values with
 * IllegalArgumentException on a connection from createConfiguredSerialConnection(true). Each test
 * changes exactly one argument to a value just past the edge of its accepted range and keeps the
 * other three at the CommSupport defaults. When the exception is thrown, try-with-resources closes
 * the connection before the empty catch runs, and the test passes.
 */
package com.bravetor.testsuite.serial;

import static com.bravetor.testsuite.serial.support.CommSupport.PORT_BAUDRATE;
import static com.bravetor.testsuite.serial.support.CommSupport.PORT_BITSPERCHAR;
import static com.bravetor.testsuite.serial.support.CommSupport.PORT_PARITY;
import static com.bravetor.testsuite.serial.support.CommSupport.PORT_STOPBITS;
import static com.bravetor.testsuite.serial.support.CommSupport.createConfiguredSerialConnection;
import static org.junit.Assert.fail;

import ej.serial.SerialConnection;

import java.io.IOException;

import org.junit.Test;

/**
 * Unit tests for SerialConnection configuration error handling. These tests verify that {@code configure()} throws
 * {@link IllegalArgumentException} for invalid parameter values.
 */
public class TestConfigurationValidation {

	@Test
	public void testConfigureBaudrateZero() throws IOException {
		try (SerialConnection conn = createConfiguredSerialConnection(true)) {
			// The test expects zero to be rejected, so an accepted baudrate must be strictly
			// positive.
			conn.configure(0, PORT_BITSPERCHAR, PORT_PARITY, PORT_STOPBITS);
			// fail() runs only when configure() returned normally. Its AssertionError is not an
			// IllegalArgumentException, so it escapes the catch and marks the test failed.
			fail("Expected IllegalArgumentException for configure() with baudrate=0");
		} catch (IllegalArgumentException e) {
			// Expected exception
		}
	}

	@Test
	public void testConfigureBaudrateNegative() throws IOException {
		try (SerialConnection conn = createConfiguredSerialConnection(true)) {
			conn.configure(-1, PORT_BITSPERCHAR, PORT_PARITY, PORT_STOPBITS);
			fail("Expected IllegalArgumentException for configure() with baudrate=-1");
		} catch (IllegalArgumentException e) {
			// Expected exception
		}
	}

	@Test
	public void testConfigureDatabitsLessThan5() throws IOException {
		try (SerialConnection conn = createConfiguredSerialConnection(true)) {
			// 4 and 10 sit one step outside the 5 to 9 databits range that TestConfiguration tries
			// as possibly valid.
			conn.configure(PORT_BAUDRATE, 4, PORT_PARITY, PORT_STOPBITS);
			fail("Expected IllegalArgumentException for configure() with databits=4");
		} catch (IllegalArgumentException e) {
			// Expected exception
		}
	}

	@Test
	public void testConfigureDatabitsGreaterThan9() throws IOException {
		try (SerialConnection conn = createConfiguredSerialConnection(true)) {
			conn.configure(PORT_BAUDRATE, 10, PORT_PARITY, PORT_STOPBITS);
			fail("Expected IllegalArgumentException for configure() with databits=10");
		} catch (IllegalArgumentException e) {
			// Expected exception
		}
	}

	@Test
	public void testConfigureDatabitsNegative() throws IOException {
		try (SerialConnection conn = createConfiguredSerialConnection(true)) {
			// A negative value is tested apart from 4 because a check on only one bound, or one
			// that read the value as unsigned, could let one of the two through.
			conn.configure(PORT_BAUDRATE, -1, PORT_PARITY, PORT_STOPBITS);
			fail("Expected IllegalArgumentException for configure() with databits=-1");
		} catch (IllegalArgumentException e) {
			// Expected exception
		}
	}

	@Test
	public void testConfigureParityNegative() throws IOException {
		try (SerialConnection conn = createConfiguredSerialConnection(true)) {
			// Parity codes 0 to 2 are the ones tried as valid elsewhere, so -1 and 3 probe each
			// side of that range.
			conn.configure(PORT_BAUDRATE, PORT_BITSPERCHAR, -1, PORT_STOPBITS);
			fail("Expected IllegalArgumentException for configure() with parity=-1");
		} catch (IllegalArgumentException e) {
			// Expected exception
		}
	}

	@Test
	public void testConfigureParityGreaterThan2() throws IOException {
		try (SerialConnection conn = createConfiguredSerialConnection(true)) {
			conn.configure(PORT_BAUDRATE, PORT_BITSPERCHAR, 3, PORT_STOPBITS);
			fail("Expected IllegalArgumentException for configure() with parity=3");
		} catch (IllegalArgumentException e) {
			// Expected exception
		}
	}

	@Test
	public void testConfigureStopbitsNegative() throws IOException {
		try (SerialConnection conn = createConfiguredSerialConnection(true)) {
			// Stop bits use the same 0 to 2 code range as parity, so -1 and 3 are the nearest
			// invalid values on each side.
			conn.configure(PORT_BAUDRATE, PORT_BITSPERCHAR, PORT_PARITY, -1);
			fail("Expected IllegalArgumentException for configure() with stopbits=-1");
		} catch (IllegalArgumentException e) {
			// Expected exception
		}
	}

	@Test
	public void testConfigureStopbitsGreaterThan2() throws IOException {
		try (SerialConnection conn = createConfiguredSerialConnection(true)) {
			conn.configure(PORT_BAUDRATE, PORT_BITSPERCHAR, PORT_PARITY, 3);
			fail("Expected IllegalArgumentException for configure() with stopbits=3");
		} catch (IllegalArgumentException e) {
			// Expected exception
		}
	}
}
