/*
 * Checks that an unconnected Socket rejects out-of-range arguments to setSoTimeout,
 * setSendBufferSize, setReceiveBufferSize and setTrafficClass with IllegalArgumentException, and
 * that getTrafficClass returns a non-negative value. Each case has its own try, so every case
 * runs. A SocketException in any case is recorded as a failure. The outer try only guarantees the
 * close in finally. It has no catch, so an unexpected runtime exception leaves run.
 */
package com.bravetor.net.test.standalone.socket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

/**
 * Test various socket properties.
 *
 */
public class TestSocketProperties implements IRunnableTest {

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSocketProperties());
		harness.run();
	}

	@Override
	public void run() {
		// The socket is created outside the try because finally uses s without a null check. new
		// Socket() throws no checked exception.
		Socket s = new Socket();
		try {

		//
		// Test setSoTimeout
		//
		try {
			// A timeout of 0 means wait forever and is valid, so -1 is the nearest value that must
			// be rejected.
			s.setSoTimeout(-1);
			harness.fail("setSoTimeout(negativeValue) should throw IllegalArgumentException");
		} catch (SocketException e) {
			harness.fail("setSoTimeout(negativeValue)");
			harness.debug(e);
		} catch (final IllegalArgumentException e) {
			harness.check(true, "setSoTimeout(negativeValue)");
		}

		//
		// Test setSendBufferSize
		//
		try {
			s.setSendBufferSize(-1);
			harness.fail("setSendBufferSize(negativeValue) should fail");
		} catch (final IllegalArgumentException e) {
			harness.check(true, "setSendBufferSize(negativeValue) should fail");
		} catch (SocketException e) {
			harness.fail("setSendBufferSize(negativeValue)");
			harness.debug(e);
		}
			
		
		//
		// Test setReceiveBufferSize
		//
		try {
			s.setReceiveBufferSize(-1);
			harness.fail("setReceiveBufferSize(negativeValue) should fail");
		} catch (final IllegalArgumentException e) {
			harness.check(true, "setReceiveBufferSize(negativeValue) should fail");
		} catch (SocketException e) {
			harness.fail("setReceiveBufferSize(negativeValue)");
			harness.debug(e);
		}
		
		
		//
		// Test getTrafficClass
		//
		try {
			// should not fail
			harness.check(s.getTrafficClass() >= 0, "getTrafficClass()");
		} catch (SocketException e) {
			harness.fail("getTrafficClass()");
			harness.debug(e);
		}

		//
		// Test setTrafficClass
		//
		try {
			
			// -1 and 256 lie just outside the range 0 to 255 that setTrafficClass accepts, so
			// these two cases probe both bounds.
			s.setTrafficClass(-1);
			harness.fail("setTrafficClass(negativeValue) should throw IllegalArgumentException");
		} catch (SocketException e) {
			harness.fail("setTrafficClass(negativeValue)");
			harness.debug(e);
		} catch (final IllegalArgumentException e) {
			harness.check(true, "setTrafficClass(negativeValue)");
		}

		try {
			s.setTrafficClass(256);
			harness.fail("setTrafficClass(maxValue + 1) should throw IllegalArgumentException");
		} catch (SocketException e) {
			harness.fail("setTrafficClass(maxValue + 1)");
			harness.debug(e);
		} catch (final IllegalArgumentException e) {
			harness.check(true, "setTrafficClass(maxValue + 1)");
		}
		} finally {
			try {
				s.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}
}
