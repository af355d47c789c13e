/*
 * Reads the serial port names and a line-parameter string from system properties once, when the
 * class is initialized, and stops the JUnit run through failed assertions if any value is missing
 * or malformed. The parsed values are kept in static fields, and createConfiguredSerialConnection
 * uses them to open and configure either the receiving or the transmitting port.
 */
package com.bravetor.testsuite.serial.support;

import ej.serial.SerialConnection;

import java.io.IOException;

import org.junit.Assert;

public class CommSupport {

	public static final String PORT_RX = System.getProperty("serial.port.rx");
	public static final String PORT_TX = System.getProperty("serial.port.tx");

	private static final String PROPERTY_PORT_RX = "serial.port.rx";
	private static final String PROPERTY_PORT_TX = "serial.port.tx";
	private static final String PROPERTY_PORT_CONFIG = "serial.port.config";
	private static final String PORT_CONFIG_USAGE = "Set the configuration for line parameters as ${BAUDRATE}-${DATABITS}-${PARITY}-${STOPBITS}";


	public static final int PORT_BAUDRATE;
	public static final int PORT_BITSPERCHAR;
	/**
	 * Stop bits and parity hold small codes, not raw values: parity N, O and E become 0, 1 and 2,
	 * and stop bits 1, 1.5 and 2 become 0, 1 and 2.
	 */
	public static int PORT_STOPBITS;
	public static int PORT_PARITY;

	static {
		Assert.assertNotNull(PROPERTY_PORT_RX + " must be set", PORT_RX);
		Assert.assertNotNull(PROPERTY_PORT_TX + " must be set", PORT_TX);

		String configStr = System.getProperty(PROPERTY_PORT_CONFIG);
		Assert.assertNotNull(PORT_CONFIG_USAGE, configStr);

		// parse:

		int endBaudrateIdx = configStr.indexOf('-');
		// The config needs at least three dashes, and each search starts after the previous dash.
		Assert.assertNotEquals(PORT_CONFIG_USAGE, -1, endBaudrateIdx);

		int endDatabitsIdx = configStr.indexOf('-', endBaudrateIdx + 1);
		Assert.assertNotEquals(PORT_CONFIG_USAGE, -1, endDatabitsIdx);

		int endParityIdx = configStr.indexOf('-', endDatabitsIdx + 1);
		Assert.assertNotEquals(PORT_CONFIG_USAGE, -1, endParityIdx);

		// For "115200-8-N-1" the dashes sit at 6, 8 and 10, which gives baudrate 115200, 8 data
		// bits, parity "N" (0) and stop bits "1" (0). Non-numeric fields throw
		// NumberFormatException.
		PORT_BAUDRATE = Integer.parseInt(configStr.substring(0, endBaudrateIdx));
		PORT_BITSPERCHAR = Integer.parseInt(configStr.substring(endBaudrateIdx + 1, endDatabitsIdx));

		String parityStr = configStr.substring(endDatabitsIdx + 1, endParityIdx);
		if ("N".equals(parityStr)) {
			PORT_PARITY = 0;
		} else if ("O".equals(parityStr)) {
			PORT_PARITY = 1;
		} else if ("E".equals(parityStr)) {
			PORT_PARITY = 2;
		} else {
			PORT_PARITY = -1;
			Assert.fail("Unknown parity '" + parityStr + "' in config: " + configStr);
		}

		// Stop bits take the rest of the string, so any extra dash lands here and fails the check.
		String stopbitsStr = configStr.substring(endParityIdx + 1);
		if ("1".equals(stopbitsStr)) {
			PORT_STOPBITS = 0;
		} else if ("1.5".equals(stopbitsStr)) {
			PORT_STOPBITS = 1;
		} else if ("2".equals(stopbitsStr)) {
			PORT_STOPBITS = 2;
		} else {
			PORT_STOPBITS = -1;
			Assert.fail("Unknown stopbits '" + stopbitsStr + "' in config: " + configStr);
		}

		System.out.println("Port RX: " + PORT_RX);
		System.out.println("Port TX: " + PORT_TX);
		System.out.println("Port config: " + configStr);
	}

	public static SerialConnection createConfiguredSerialConnection(boolean isRx) throws IOException {
		SerialConnection conn = new SerialConnection(isRx ? PORT_RX : PORT_TX);
		// The flag closes the port if configure throws, so the caller gets either a configured
		// connection or the exception, never an open, unconfigured port.
		boolean configured = false;
		try {
			conn.configure(PORT_BAUDRATE, PORT_BITSPERCHAR, PORT_PARITY, PORT_STOPBITS);
			configured = true;
		} finally {
			if (!configured) {
				conn.close();
			}
		}

		return conn;
	}

}
