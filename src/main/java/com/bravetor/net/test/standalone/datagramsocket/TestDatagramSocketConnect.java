/*
 * Checks DatagramSocket.connect argument validation, then connects to the test server and checks
 * that send accepts only packets addressed to the connected peer. The invalid-connect probes run
 * first, while the socket is still unconnected. The send probes depend on the connect to
 * SERVER_PORT having succeeded: without that connection, sends to other destinations would not be
 * rejected with IllegalArgumentException. Each step catches its own exceptions, so a failure is
 * recorded and the next step still runs.
 */
package com.bravetor.net.test.standalone.datagramsocket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class TestDatagramSocketConnect implements IRunnableTest {

        private static NetTestHarness harness;
        /**
         * The server port used by the connect step, and after connecting the only destination port
         * send accepts.
         */
        private static final int SERVER_PORT = 6008;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestDatagramSocketConnect());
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

		
		try {
			// connect(SocketAddress) declares SocketException, so that exception is caught too,
			// but only IllegalArgumentException counts as a pass.
			s.connect(new SocketAddress() {});
			
			harness.fail("connect(non-InetSocketAddress) should throw IllegalArgumentException");
		} catch (IllegalArgumentException e) {
			harness.check(true, "connect(non-InetSocketAddress)");
		} catch (SocketException e) {
			harness.fail("connect(non-InetSocketAddress) should throw IllegalArgumentException");
		}
		
		try {
			// connect(InetAddress, int) rejects a null address with IllegalArgumentException.
			s.connect(null, 42667);
			harness.fail("Connect with a null InetAddress should throw IllegalArgumentException");
		} catch (IllegalArgumentException  e1) {
			harness.check(true, "Connect with a null InetAddress");
		} 
		
		try {
			// Valid ports run from 0 to 65535, so -1 here and 65536 below sit just outside each
			// end of the range.
			s.connect(InetAddress.getByName(NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE), -1);
			harness.fail("Connect to an illegal port should throw IllegalArgumentException");
		} catch (UnknownHostException e) {
			harness.fail("Connect to an illegal port should throw IllegalArgumentException");
			harness.debug(e);
		}catch (IllegalArgumentException  e1) {
			harness.check(true, "Connect to an illegal port (-1)");
		} 

		try {
			s.connect(InetAddress.getByName(NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE), 65536);
			harness.fail("Connect to an illegal port should throw IllegalArgumentException");
		} catch (UnknownHostException e) {
			harness.fail("Connect to an illegal port should throw IllegalArgumentException");
			harness.debug(e);
		}catch (IllegalArgumentException  e1) {
			harness.check(true, "Connect to an illegal port (65536)");
		} 

                try {
                    // Connecting a UDP socket sends nothing, so success only shows that the name
                    // resolved and the arguments were accepted; no server is contacted.
                    s.connect(InetAddress.getByName(NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE), SERVER_PORT);
                    harness.check(true, "Connect to an existing server");
                }catch (UnknownHostException e) {
                    harness.fail("UnknownHostException when connecting to an existing server failed");
                    harness.debug(e);
                }catch (IllegalArgumentException  iae) {
                    harness.fail("IllegalArgumentException when connecting to an existing server");
                    harness.debug(iae);
                } 
		
		byte buf[] = "Hello".getBytes();

		try {
			// Port 10000 differs from SERVER_PORT, so the packet does not match the connected peer
			// and must raise IllegalArgumentException rather than any IOException.
			s.send(new DatagramPacket(buf, buf.length, InetAddress.getByName(NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE), 10000));
			harness.fail("send() to another port while connected should fail");
		}catch (IllegalArgumentException e) {
			harness.check(true, "send() to another port while connected");
		}catch (IOException e) {
			harness.fail("send() to another port while connected should fail on an IllegalArgumentException");
		}

		try {
			// Right port but a different address from the peer; the address mismatch alone must
			// raise IllegalArgumentException.
			s.send(new DatagramPacket(buf, buf.length, InetAddress.getByName(NetTestTools.TEST_DEFAULT_WRONG_ADDRESS_VALUE), SERVER_PORT));
			harness.fail("send() to another address while connected should fail");
		}catch (IllegalArgumentException e) {
			harness.check(true, "send() to another address while connected");
		}catch (IOException e) {
			harness.fail("send() to another address while connected should not fail on an IOException");
		}

		try {
			// The address and port match the connected peer, so send has to accept this packet.
			s.send(new DatagramPacket(buf, buf.length, InetAddress.getByName(NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE), SERVER_PORT));
			harness.check(true, "send() to the connected server");
		}catch (IllegalArgumentException iae) {
                        harness.fail("send() to the connected server should not fail");
			harness.debug(iae);
		}catch (IOException e) {
			harness.debug(e);
			harness.fail("send() to the connected server should not fail");
		}
		
		if (s != null && !s.isClosed()) {
			s.close();
		}
	}
}
