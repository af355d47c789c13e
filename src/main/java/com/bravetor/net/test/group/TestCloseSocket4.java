/*
 * Acts as a server on local port 3008 and accepts one connection. It checks that a write loop on
 * the accepted socket fails once another thread closes that socket ten seconds later. The
 * superclass constructor receives the default test server address and remote port 3009. The first
 * IOException from the loop is recorded as a pass, and the finally block closes both the listening
 * socket and the accepted socket.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class TestCloseSocket4 extends ServerTestCase {

	public static final int LOCAL_SERVER_PORT = 3008;
	public static final int REMOTE_SERVER_PORT = 3009;

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestCloseSocket4());
		harness.run();
	}

	public TestCloseSocket4() {
		super(harness, NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, REMOTE_SERVER_PORT);
	}

	@Override
	public void runTest() {
		ServerSocket server = null;
		Socket socket = null;
		try {
			try {
				server = new ServerSocket(LOCAL_SERVER_PORT);
			} catch (IOException e) {
				harness.fail("can not create server socket");
				return;
			}
			try {
				// Blocks until a peer connects; nothing in this method limits how long it waits.
				socket = server.accept();
			} catch (IOException e) {
				harness.fail("ServerSocket.accept() failed");
				harness.debug(e);
				return;
			}
			// Final copy so that the closer thread can capture the accepted socket.
			final Socket accptedSocket = socket;
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(10000);
						accptedSocket.close();
					} catch (InterruptedException e) {
						harness.fail("unexpected InterruptedException");
						harness.debug(e);
					} catch (IOException e) {
						harness.fail("can not close client socket");
						harness.debug(e);
					}
				}
			}).start();
			OutputStream out = null;
			try {
				out = socket.getOutputStream();
			} catch (IOException e) {
				harness.fail("can not get socket output stream");
				harness.debug(e);
				return;
			}
			try {
				// One byte per pass with a 1 ms pause; only an IOException leaves the loop, so the
				// close from the other thread is what ends it.
				while (true) {
					out.write(1);
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
					}
				}
			} catch (IOException e) {
				harness.check(true,
						e.getClass() + " : connection reset by the server while it performs a write operation");
			}
		} finally {
			try {
				// Each socket is null-checked because an early return can leave it unset; an
				// exception from the first close skips the second.
				if (server != null) {
					server.close();
				}
				if (socket != null) {
					socket.close();
				}
			} catch (Exception e1) {
			}
		}
	}

}
