/*
 * Checks that closing a client socket from another thread makes a running write loop fail. The
 * test connects to the default test server on port 4014 and starts a thread that closes the socket
 * after ten seconds. It then writes one byte about every millisecond until a write throws, and
 * that IOException is the pass condition.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

public class TestCloseSocket2 implements IRunnableTest {

	public static final String ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE;
	public final int PORT = 4014;
	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestCloseSocket2());
		harness.run();
	}

	@Override
	public void run() {
		Socket client = null;
		try {
			try {
				client = new Socket(ADDRESS, PORT);
			} catch (UnknownHostException e1) {
				harness.fail("can not create client socket");
				harness.debug(e1);
				return;
			} catch (IOException e1) {
				harness.fail("can not create client socket");
				harness.debug(e1);
				return;
			}
			// Final copy so that the closer thread can capture the socket.
			final Socket socket = client;
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(10000);
						socket.close();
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
				out = client.getOutputStream();
			} catch (IOException e1) {
				harness.fail("can not get socket output stream");
				harness.debug(e1);
				return;
			}
			try {
				// The loop has no exit other than an IOException, so the close from the other
				// thread is what ends it.
				while (true) {
					out.write(1);
					try {
						// The 1 ms pause paces the writes; an interrupt only cuts that pause
						// short.
						Thread.sleep(1);
					} catch (InterruptedException e) {
					}
				}
			} catch (IOException e) {
				harness.check(true,
						e.getClass() + " : client socket is closed while a write operation was in progress");
			}
		} finally {
			try {
				// client stays null when the connect failed, so the guard skips close in that
				// case.
				if (client != null) {
					client.close();
				}
			} catch (Exception e1) {
			}
		}
	}

}
