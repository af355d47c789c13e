/*
 * Checks the send and receive buffer size options on an unconnected Socket. Zero and negative
 * sizes must be rejected with IllegalArgumentException, and 2048 must be accepted while the socket
 * is open. Once the socket is closed, the getters and setters must throw SocketException. Each
 * rejection case has its own try, so one wrong outcome does not stop the rest. A SocketException
 * in those cases is recorded as a failure because it is the wrong exception type.
 */
package com.bravetor.net.test.standalone.socket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

public class TestSocketOptionsSendRecvBuffer implements IRunnableTest {

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSocketOptionsSendRecvBuffer());
		harness.run();
	}

	@Override
	public void run() {
		Socket sock = null;
		try {
			sock = new Socket();

			// Test illegal parameters
			try {
				sock.setSendBufferSize(-1);
				harness.fail("setSendBufferSize(negativeValue) should fail");
			} catch (final IllegalArgumentException e) {
				harness.check(true, "setSendBufferSize(negativeValue) should fail");
			} catch (SocketException e) {
				harness.fail("setSendBufferSize(negativeValue)");
				harness.debug(e);
			}
				
			try {
				sock.setReceiveBufferSize(-1);
				harness.fail("setReceiveBufferSize(negativeValue) should fail");
			} catch (final IllegalArgumentException e) {
				harness.check(true, "setReceiveBufferSize(negativeValue) should fail");
			} catch (SocketException e) {
				harness.fail("setReceiveBufferSize(negativeValue)");
				harness.debug(e);
			}
			
			// Zero is tested separately from -1 because the Socket setters require a strictly
			// positive size.
			try {
				sock.setSendBufferSize(0);
				harness.fail("setSendBufferSize(0) should fail");
			} catch (final IllegalArgumentException e) {
				harness.check(true, "setSendBufferSize(0) should fail");
			} catch (SocketException e) {
				harness.fail("setSendBufferSize(0)");
				harness.debug(e);
			}
				
			try {
				sock.setReceiveBufferSize(0);
				harness.fail("setReceiveBufferSize(0) should fail");
			} catch (final IllegalArgumentException e) {
				harness.check(true, "setReceiveBufferSize(0) should fail");
			} catch (SocketException e) {
				harness.fail("setReceiveBufferSize(0)");
				harness.debug(e);
			}
			
			// force the receive buffer size setter on the new Socket
			sock.setReceiveBufferSize(2048);
			
			// get the initial send buffer size
			int bufferSize = sock.getSendBufferSize();

			// This only checks that the setter accepts 2048 on an open socket. The value actually
			// applied is not read back in this test.
			sock.setSendBufferSize(2048);

			// restore the initial send buffer size
			sock.setSendBufferSize(bufferSize);
			// After this close, each get or set below must throw SocketException. The size 10 is
			// valid, so the closed state is the only reason for those calls to fail.
			sock.close();
			
			try {
				sock.getReceiveBufferSize();
				harness.fail("getReceiveBufferSize() on closed socket");
			} catch (SocketException e) {
				harness.check(true, "getReceiveBufferSize() on closed socket");
			}
			
			try {
				sock.getSendBufferSize();
				harness.fail("getSendBufferSize() on closed socket");
			} catch (SocketException e) {
				harness.check(true, "getSendBufferSize() on closed socket");
			}
			
			try {
				sock.setReceiveBufferSize(10);
				harness.fail("setReceiveBufferSize() on closed socket");
			} catch (SocketException e) {
				harness.check(true, "setReceiveBufferSize() on closed socket");
			}
			
			try {
				sock.setSendBufferSize(10);
				harness.fail("setSendBufferSize() on closed socket");
			} catch (SocketException e) {
				harness.check(true, "setSendBufferSize() on closed socket");
			}
			
		} catch (Throwable t) {
			// A SocketException from the 2048 calls or from saving and restoring the size ends up
			// here as one failure and skips every closed-socket check.
			harness.debug(t);
			harness.fail("unexpected error: " + t.getMessage());
		} finally {
			try {
				if (sock != null) {
					sock.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
