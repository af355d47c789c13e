/*
 * Probes DatagramSocket option setters with out-of-range values on a fresh socket, expecting
 * IllegalArgumentException each time; a SocketException counts as a failure. Each probe has its
 * own try, so one wrong result is recorded and the remaining probes still run. If the socket
 * cannot be created, run reports that and returns; otherwise the socket is closed at the end.
 */
package com.bravetor.net.test.standalone.datagramsocket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.DatagramSocket;
import java.net.SocketException;

public class TestDatagramSocketProperties implements IRunnableTest {

        private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestDatagramSocketProperties());
		harness.run();
	}

	@Override
	public void run() {
		DatagramSocket s;
		try {
			s = new DatagramSocket();
		}catch (SocketException e) {
			harness.fail("Can't create datagram socket, end of test");
			harness.debug(e);
			return;
		}
				
		//---------- SET SO TIMEOUT

		try {
			// The timeout must be zero or more, with zero meaning no timeout, so -1 is the
			// smallest value that must be rejected.
			s.setSoTimeout(-1);
			harness.fail("setSoTimeout(negativeValue) should throw IllegalArgumentException");
		} catch (SocketException e) {
			harness.fail("setSoTimeout(negativeValue)");
			harness.debug(e);
		} catch (IllegalArgumentException e1) {
			harness.check(true, "setSoTimeout(negativeValue)");
		}

		//---------- SET SEND BUFFER SIZE
		
		try {
                        // Buffer sizes must be strictly positive, so both -1 and 0 are probed, for
                        // sending here and for receiving below.
                        s.setSendBufferSize(-1);
                        harness.fail("setSendBufferSize(negativeValue) should fail");
		} catch (IllegalArgumentException e2) {
			harness.check(true, "setSendBufferSize(negativeValue) should fail");
		} catch (SocketException e) {
			harness.fail("setSendBufferSize(negativeValue)");
			harness.debug(e);
		}

		try {
			s.setSendBufferSize(0);
			harness.fail("setSendBufferSize(0) should fail");
		} catch (IllegalArgumentException e3) {
			harness.check(true, "setSendBufferSize(0) should fail");
		} catch (SocketException e) {
			harness.fail("setSendBufferSize(0)");
			harness.debug(e);
		}

		//---------- SET RECEIVE BUFFER SIZE

		try {
			s.setReceiveBufferSize(-1);
			harness.fail("setReceiveBufferSize(negativeValue) should fail");
		} catch (IllegalArgumentException e4) {
			harness.check(true, "setReceiveBufferSize(negativeValue) should fail");
		} catch (SocketException e) {
			harness.fail("setReceiveBufferSize(negativeValue)");
			harness.debug(e);
		}

		try {
			s.setReceiveBufferSize(0);
			harness.fail("setReceiveBufferSize(zero) should fail");
		} catch (IllegalArgumentException e5) {
			harness.check(true, "setReceiveBufferSize(zero) should fail");
		} catch (SocketException e) {
			harness.fail("setReceiveBufferSize(zero)");
			harness.debug(e);
		}

		//---------- SET TRAFFIC CLASS

		try {
			//no error expected
			harness.check(s.getTrafficClass() >= 0, "getTrafficClass()");
		} catch (SocketException e) {
			harness.fail("getTrafficClass()");
			harness.debug(e);
		}

		try {
			// The traffic class must lie between 0 and 255, so -1 and 256 are the values just
			// outside each end.
			s.setTrafficClass(-1);
			harness.fail("setTrafficClass(negativeValue) should throw IllegalArgumentException");
		} catch (SocketException e) {
			harness.fail("setTrafficClass(negativeValue)");
			harness.debug(e);
		} catch (IllegalArgumentException e1) {
			harness.check(true, "setTrafficClass(negativeValue)");
		}

		try {
			s.setTrafficClass(256);
			harness.fail("setTrafficClass(maxValue + 1) should throw IllegalArgumentException");
		} catch (SocketException e) {
			harness.fail("setTrafficClass(maxValue + 1)");
			harness.debug(e);
		} catch (IllegalArgumentException e1) {
			harness.check(true, "setTrafficClass(maxValue + 1)");
		}

		s.close();

	}
}
