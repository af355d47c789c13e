/*
 * Checks that closing a client socket from another thread interrupts a read() blocked on it. The
 * test connects to the default test server on port 4005, starts a thread that closes the socket
 * after ten seconds, then blocks in read(). An IOException is the expected outcome; any returned
 * value, including -1, is recorded as a failure.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.UnknownHostException;

public class TestCloseSocket1 implements IRunnableTest {

	public static final String ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE;
	public final int PORT = 4005;
	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestCloseSocket1());
		harness.run();
	}

	@Override
	public void run() {
		Socket client = null;
		try {
			try {
				System.out.println(ADDRESS);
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
			InputStream in = null;
			try {
				in = client.getInputStream();
			} catch (IOException e) {
				harness.fail("can not get socket input stream");
				harness.debug(e);
				return;
			}
			try {
				// Reaching the next line means read() returned instead of throwing, which counts
				// as a failure whatever the value.
				int i = in.read();
				harness.fail("client socket is closed while a read operation was in progress = " + i);
			} catch (IOException e) {
				harness.check(true, e.getClass() + " : client socket is closed while a read operation was in progress");
			}
		} finally {
			try {
				// By this point the closer thread may already have closed the socket; closing a
				// closed Socket again has no effect.
				client.close();
			} catch (Exception e1) {
			}
		}
	}

}
