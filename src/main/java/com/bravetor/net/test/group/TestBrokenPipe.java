/*
 * Connects to the default test server on port 4000 from a separate thread and checks how the
 * socket reports a peer that has dropped the connection. The client first expects read() to return
 * -1. It then writes single bytes in an endless loop until a write throws, and that IOException is
 * recorded as a pass. run() starts the client thread and joins it, so the test finishes only after
 * the client has closed its socket.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/*
 * Broken Pipe (EPIPE): This error is sent when a write() call is done on a pipe or socket which is shutdown for
 * writing. Under Unix, this also causes the SIGPIPE signal to be sent out to the offending process.
 */
public class TestBrokenPipe implements IRunnableTest {

	private final static int PORT = 4000;
	private final static String ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE;

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestBrokenPipe());
		harness.run();
	}

	@Override
	public void run() {
		Thread client = null;
		try {
			client = new Thread(new Client());
			client.start();
		} finally {
			try {
				client.join();
			} catch (Exception e) {
			}
		}
	}

	public class Client implements Runnable {

		@Override
		public void run() {
			Socket client = null;
			try {
				try {
					client = new Socket(ADDRESS, PORT);
					InputStream in = null;
					OutputStream out = null;
					try {
						in = client.getInputStream();
						out = client.getOutputStream();
					} catch (IOException e1) {
						harness.fail("can not get socket input/output stream");
						harness.debug(e1);
						return;
					}
					try {
						// A return of -1 means the peer ended the stream; an exception here is
						// reported as a failure, but the write phase still runs.
						int i = in.read();
						harness.check(i == -1, "Read while connection reset by the peer returns -1");
					} catch (IOException e) {
						harness.fail("Read while connection reset by the peer returns must -1");
					}
					try {
						// The loop has no exit other than an IOException, so it ends only when the
						// broken connection makes a write fail.
						while (true) {
							out.write(1);
						}
					} catch (IOException e) {
						harness.check(true, e.getClass() + "(" + e.getMessage()
								+ ") : Connection reset by the server while write operation was in progress");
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
}
