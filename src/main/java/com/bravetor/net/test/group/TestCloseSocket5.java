/*
 * Acts as a server on local port 3010 and checks that read() on the accepted socket returns -1
 * when the connected peer closes the connection. The superclass constructor receives the default
 * test server address and remote port 3011. A return of -1 passes, any other value fails through
 * the check, and an IOException is also reported as a failure.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class TestCloseSocket5 extends ServerTestCase {

	public static final int LOCAL_SERVER_PORT = 3010;
	public static final int REMOTE_SERVER_PORT = 3011;

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestCloseSocket5());
		harness.run();
	}

	public TestCloseSocket5() {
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
				// Waits for a peer to connect; the read below then blocks until the peer sends
				// data or closes its end.
				socket = server.accept();
			} catch (IOException e) {
				harness.fail("ServerSocket.accept() failed");
				harness.debug(e);
				return;
			}
			try {
				InputStream in = socket.getInputStream();
				int ret = in.read();
				harness.check(ret == -1,
						"Socket is closed by the client while the server performs a read operation");
			} catch (IOException e) {
				harness.fail(
						"Socket is closed by the client while the server performs a read operation. Read operation must return -1");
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
