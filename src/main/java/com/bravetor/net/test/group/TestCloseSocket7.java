/*
 * Connects to the default test server on port 4011 and checks that read() returns -1 when the
 * server ends the connection. A -1 passes and any other value fails through the check. An
 * IOException from the read is reported as a read failure, and one from the connect as a
 * connection failure that ends the test.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public class TestCloseSocket7 implements IRunnableTest {

	public static final String ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE;
	public final int PORT = 4011;
	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestCloseSocket7());
		harness.run();
	}

	@Override
	public void run() {
		Socket client = null;
		try {
			try {
				client = new Socket(ADDRESS, PORT);
				InputStream in;
				try {
					in = client.getInputStream();
					// Blocks until a byte arrives or the server closes its end of the connection.
					int ret = in.read();
					harness.check(ret == -1,
							"Connection reset by the server while the client performs a read operation");
				} catch (IOException e) {
					harness.fail(
							"Connection reset by the server while the client performs a read operation. Read operation must return -1");
				}
			} catch (IOException e) {
				harness.fail("can not connect to server");
				harness.debug(e);
				return;
			}
		} finally {
			try {
				client.close();
			} catch (Exception e1) {
			}
		}
	}

}
