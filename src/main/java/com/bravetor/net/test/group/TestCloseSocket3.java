/*
 * Acts as a server: it listens on local port 5008, accepts one connection, and checks that closing
 * the accepted socket from another thread interrupts a read() blocked on it. The superclass
 * constructor receives the default test server address and remote port 5009, and runTest() holds
 * the test body. A thread closes the socket five seconds after accept() returns while the main
 * path blocks in read(). An IOException counts as a pass and any returned value as a failure.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class TestCloseSocket3 extends ServerTestCase {

	public static final int LOCAL_SERVER_PORT = 5008;
	public static final int REMOTE_SERVER_PORT = 5009;

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestCloseSocket3());
		harness.run();
	}

	/**
	 * Gives the superclass the remote address and port 5009; the local listening port 5008 is
	 * opened separately in runTest().
	 */
	public TestCloseSocket3() {
		super(harness, NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, REMOTE_SERVER_PORT);
	}

	@Override
	public void runTest() {
		Socket socket = null;
		try {
			// try-with-resources closes the listening socket whenever this block exits, including
			// through the early returns below.
			try (ServerSocket server = new ServerSocket(LOCAL_SERVER_PORT)) {
				harness.check(true, "ServerSocket.accept() success");
				try {
					System.out.println("start accept");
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
							Thread.sleep(5000);
							accptedSocket.close();
							System.out.println("end close");
						} catch (InterruptedException e) {
							harness.fail("unexpected InterruptedException");
							harness.debug(e);
						} catch (IOException e) {
							harness.fail("can not close client socket");
							harness.debug(e);
						}
					}
				}).start();

				InputStream in = null;
				try {
					in = socket.getInputStream();
				} catch (IOException e) {
					harness.fail("can not get socket input stream");
					harness.debug(e);
					return;
				}
				try {
					System.out.println("start read");
					// Reaching the next line means read() returned instead of throwing, which is
					// treated as a failure and reports the value read.
					int res = in.read();
					harness.fail("connection closed by the server while it performs a blocking read operation " + res);
				} catch (IOException e) {
					harness.check(true,
							e.getClass() + " : connection closed by the server while it performs a blocking read operation");
				}

			} catch (IOException e) {
				harness.fail("can not create server socket");
				harness.debug(e);
				return;
			}
		} finally {
			try {
				// socket stays null when the ServerSocket could not be created or accept() failed.
				if (socket != null) {
					socket.close();
				}
			} catch (Exception e1) {
			}
		}
	}

}
