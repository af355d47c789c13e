/*
 * Connects to the default test server on port 4012 and writes single bytes in an endless loop,
 * with a 1 ms pause, until a write fails. It checks that a connection ended by the server shows up
 * as an IOException on write. The first failing write is recorded as a pass, and a failed connect
 * is reported separately and ends the test.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class TestCloseSocket8 implements IRunnableTest {

	public static final String ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE;
	public final int PORT = 4012;
	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestCloseSocket8());
		harness.run();
	}

	@Override
	public void run() {
		Socket client = null;
		try {
			try {
				client = new Socket(ADDRESS, PORT);
				OutputStream out = null;
				try {
					out = client.getOutputStream();
				} catch (IOException e1) {
					harness.fail("can not get socket output stream");
					harness.debug(e1);
					return;
				}
				try {
					// Only an IOException leaves this loop; the inner catch takes every one thrown
					// here, so the outer catch only sees failures from connecting.
					while (true) {
						out.write(1);
						try {
							Thread.sleep(1);
						} catch (InterruptedException e) {
						}
					}
				} catch (IOException e) {
					harness.check(true, e.getClass()
							+ " : Connection reset by the server while the client performs a write operation");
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
