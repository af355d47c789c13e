/*
 * Runs a scripted exchange with one client on port 4006. Each step writes bytes, blocks on
 * single-byte reads and checks through the harness that the replies equal the expected
 * acknowledgments 10 through 70.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class TestSocketTimeout extends RemoteAppTest {

	private static Harness harness;

	public static void main(String[] args) {
		harness = new Harness(new TestSocketTimeout());
		harness.run();
	}

	/*
	 * Timeout in MS.
	 */
	public static final int TIMEOUT = 10 * 1000;

	/*
	 * Server port.
	 */
	final static int PORT = 4006;

	/**
	 * Constructor.
	 */
	public TestSocketTimeout() {
		super(PORT);
	}

	@Override
	public void executeClientTest(final Socket client) {
		
		try {
			try (OutputStream os = client.getOutputStream()) {
				try (InputStream is = client.getInputStream()) {
					int data; // data read

					///// Test //////////////////////
					os.write(1);
					data = is.read();
					harness.check(data == 10, "Ack #1: data=" + data);

					///// Test //////////////////////
					Thread.sleep(1 * 1000);
					// Written after a one-second pause, so the peer sees a gap between the first
					// and second sends.
					os.write(2);
					data = is.read();
					harness.check(data == 20, "Ack #2: data=" + data);

					///// Test //////////////////////
					os.write(new byte[10]);
					// Ten zero bytes go out in one write, and one acknowledgment byte is expected
					// back.
					data = is.read();
					harness.check(data == 30, "Ack #3: data=" + data);

					///// Test //////////////////////
					Thread.sleep(1 * 1000);
					os.write(new byte[10]);
					// For this batch the peer must answer with three bytes, 40, 50 and 60, each
					// taken by its own blocking read.
					data = is.read();
					harness.check(data == 40, "Ack #4: data=" + data);
					data = is.read();
					harness.check(data == 50, "Ack #5: data=" + data);
					data = is.read();
					harness.check(data == 60, "Ack #6: data=" + data);

					///// Test //////////////////////
					os.write(new byte[5]);
					// The last write sends five zero bytes; if the peer closes instead, read
					// returns -1 and the check fails.
					data = is.read();
					harness.check(data == 70, "Ack #7: data=" + data);
				}
			}
		} catch (IOException e) {
			// An exception ends the script early, so the checks after it never run.
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
