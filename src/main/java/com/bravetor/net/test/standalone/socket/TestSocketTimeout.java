/*
 * Connects to a test server on port 4006 and times reads on a socket with a read timeout of
 * TIMEOUT. Each block reads, checks the elapsed time, then writes one byte (10, 20, up to 70)
 * before the next block. The first four blocks expect data and must finish within 2000 ms. The
 * last three expect no data and must throw SocketTimeoutException after at least TIMEOUT - 1 ms
 * and before TIMEOUT + 1000 ms. The checks only hold if the peer sends data in exactly the order
 * these reads expect.
 */
package com.bravetor.net.test.standalone.socket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import ej.bon.Util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Test timeout on Socket read() operations.
 *
 */
public class TestSocketTimeout implements IRunnableTest {

	/**
	 * This is the read timeout in milliseconds set on the socket. The reads that expect no data
	 * are bounded by it from both sides.
	 */
	public static final int TIMEOUT = 10000;
	private static NetTestHarness harness;
	private static final int PORT = 4006;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSocketTimeout());
		harness.run();
	}

	@Override
	public void run() {
		Socket sock = null;
		try {
			Thread.sleep(1000);
			sock = new Socket(NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, PORT);
			sock.setSoTimeout(TIMEOUT);
			DataInputStream is = new DataInputStream(sock.getInputStream());
			OutputStream os = sock.getOutputStream();

			{
				Thread.sleep(1000); // wait for the server to send 1 byte
				long t0 = Util.platformTimeMillis();
				// The one-second sleep lets the byte arrive first, so this read should return
				// quickly. The 2000 ms bound is far below TIMEOUT.
				int data = is.read();
				long t1 = Util.platformTimeMillis();
				checkNoTimeout(harness, t0, t1, 2000);
				harness.check(data == 1, "Test #1: data=" + data);
				os.write(10);
			}
			{
				// There is no sleep here, so the read itself waits for the byte. An elapsed time
				// of, say, 150 ms passes; 2000 ms or more fails.
				long t0 = Util.platformTimeMillis();
				int data = is.read();
				long t1 = Util.platformTimeMillis();
				checkNoTimeout(harness, t0, t1, 2000);
				harness.check(data == 2, "Test #2: data=" + data);
				os.write(20);
			}
			{
				Thread.sleep(1000); // wait for the server to send 10 bytes
				long t0 = Util.platformTimeMillis();
				// readFully repeats reads until all 10 bytes arrive. A SocketTimeoutException on
				// any of those reads aborts the block into the outer catch.
				is.readFully(new byte[10]);
				long t1 = Util.platformTimeMillis();
				checkNoTimeout(harness, t0, t1, 2000);
				os.write(30);
			}
			{
				long t0 = Util.platformTimeMillis();
				is.readFully(new byte[10]);
				long t1 = Util.platformTimeMillis();
				checkNoTimeout(harness, t0, t1, 2000);
				os.write(40);
			}
			{
				boolean ok = false;
				long t0 = Util.platformTimeMillis();
				try {
					is.read();
					harness.fail("Test #5: read done");
				} catch (SocketTimeoutException e) {
					// A bytesTransferred of 0 shows that nothing was consumed before the timeout.
					harness.check(e.bytesTransferred == 0, "Test #5: " + e.bytesTransferred + " bytes transferred.");
					ok = true;
				}
				long t1 = Util.platformTimeMillis();
				// With TIMEOUT at 10000, an elapsed time from 9999 to 10999 ms passes both checks.
				checkTimeout(harness, t0, t1, TIMEOUT - 1);
				checkNoTimeout(harness, t0, t1, TIMEOUT + 1000);
				harness.check(ok, "Test #5");
				os.write(50);
			}
			{
				boolean ok = false;
				long t0 = Util.platformTimeMillis();
				try {
					// This reads through the socket stream directly rather than the
					// DataInputStream wrapper, so the array read is timed as well. The wrapper
					// does no buffering of its own.
					int i = sock.getInputStream().read(new byte[10]);
					harness.fail("Test #6: read done = " + i);
				} catch (SocketTimeoutException e) {
					harness.check(e.bytesTransferred == 0, "Test #6: " + e.bytesTransferred + " bytes transferred.");
					ok = true;
				}
				long t1 = Util.platformTimeMillis();
				checkTimeout(harness, t0, t1, TIMEOUT - 1);
				checkNoTimeout(harness, t0, t1, TIMEOUT + 1000);
				harness.check(ok, "Test #6");
				os.write(60);
			}
			{
				boolean ok = false;
				long t0 = Util.platformTimeMillis();
				try {
					is.readFully(new byte[10]);
					harness.fail("Test #7: read done");
				} catch (SocketTimeoutException e) {
					ok = true;
				}
				long t1 = Util.platformTimeMillis();
				checkTimeout(harness, t0, t1, TIMEOUT - 1);
				checkNoTimeout(harness, t0, t1, TIMEOUT + 1000);
				harness.check(ok, "Test #7");
				os.write(70);
			}

		} catch (Throwable e) {
			// Any exception, including a timeout in the first four blocks, ends the whole sequence
			// here.
			harness.fail("Exception " + e.getMessage());
			e.printStackTrace();
		} finally {
			if (sock != null) {
				try {
					sock.close();
				} catch (IOException e) {
					// nothing more to do
				}
			}
		}
	}

	/**
	 * Both helpers compare the elapsed milliseconds t1 - t0 with a bound and include the elapsed
	 * time in the message. This one needs the time strictly below the bound; checkTimeout needs it
	 * at or above.
	 */
	public void checkNoTimeout(NetTestHarness harness, long t0, long t1, long timeout) {
		harness.check(t1 - t0 < timeout, "Timeout " + (t1 - t0));
	}

	public void checkTimeout(NetTestHarness harness, long t0, long t1, long timeout) {
		harness.check(t1 - t0 >= timeout, "Timeout " + (t1 - t0));
	}

}
