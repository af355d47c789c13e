/*
 * Checks only that a DatagramSocket can be created; if the constructor throws SocketException,
 * that is reported as a failure and run returns, otherwise the socket is closed and no further
 * checks run.
 */
package com.bravetor.net.test.standalone.datagramsocket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.DatagramSocket;
import java.net.SocketException;

public class TestDatagramSocketBinding implements IRunnableTest {

        private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestDatagramSocketBinding());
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
		
		if (s != null && !s.isClosed()) {
			s.close();
		}
	}
}
