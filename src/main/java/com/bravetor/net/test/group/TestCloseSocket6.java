/*
 * Acts as a server on local port 3012 and checks that writing to the accepted socket fails once
 * the connected peer closes its end. The superclass constructor receives the default test server
 * address and remote port 3013. No closer thread is started here. The write loop ends only when a
 * write throws, and that IOException counts as a pass.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class TestCloseSocket6 extends ServerTestCase {

	public static final int LOCAL_SERVER_PORT = 3012;
	public static final int REMOTE_SERVER_PORT = 3013;

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestCloseSocket6());
		harness.run();
	}

	public TestCloseSocket6() {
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
			OutputStream out = null;
			try {
				socket = server.accept();
			} catch (IOException e) {
				harness.fail("ServerSocket.accept() failed");
				harness.debug(e);
				return;
			}
			try {
				out = socket.getOutputStream();
			} catch (IOException e) {
				harness.fail("can not get socket output stream");
				harness.debug(e);
				return;
			}
			try {
				// Writes one byte per pass with a 1 ms pause. Under TCP, writes made after the
				// peer closes can still succeed until the local side learns of the close, so
				// several passes may run before the exception.
				while (true) {
					out.write(1);
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
					}
				}
			} catch (IOException e) {
				harness.check(true,
						e.getClass()
								+ " : Socket is closed by the client while the server performs a write operation");
			}
		} finally {
			try {
				// Both closes share one try, so an exception from either, including a null
				// reference left by an early return, ends the block and is ignored.
				server.close();
				socket.close();
			} catch (Exception e1) {
			}
		}
	}

}
