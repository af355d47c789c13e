package com.bravetor.net.test.integration.group;

import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import ej.bon.Util;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Accepts THREADS_COUNT connections from the remote server. Each connection gets its own writer
 * thread sending a distinct byte value.
 */
public class TestSocketConcurrent extends ServerTestCase {

	private static NetTestHarness harness;
	/**
	 * Where to listen on the local machine.
	 */
	public static final int LOCAL_PORT = 40010;

	/**
	 * Port of the remote test server.
	 */
	public static final int REMOTE_PORT = 40011;

	/**
	 * The number of threads.
	 */
	public static final int THREADS_COUNT = 2;

	/**
	 * The first data value.<br>
	 * The data value is incremented at each new thread.
	 */
	private static final int FIRST_DATA = 65;


	/**
	 * the duration of the test.
	 */
	public static final long DURATION_MS = 10000; // = 10 sec

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSocketConcurrent());
		harness.run();
	}

	public TestSocketConcurrent() {
		super(null, NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, REMOTE_PORT);
	}

	@Override
	public void runTest() {
		try (ServerSocket server = new ServerSocket(LOCAL_PORT)) {
			Thread[] writeThreads = new Thread[THREADS_COUNT];
			for (int i = 0; i < THREADS_COUNT; i++) {
				// Connections are accepted one after another, so thread i starts before connection
				// i+1 is accepted.
				Socket client = server.accept();
				System.out.println("Client connected " + i);

				// Thread i sends FIRST_DATA + i, so the values are 65 and 66 for two threads.
				writeThreads[i] = new Thread(new WriterTest(client, FIRST_DATA + i));
				writeThreads[i].start();
			}

			for (int i = 0; i < THREADS_COUNT; i++) {
				try {
					writeThreads[i].join();
				} catch (InterruptedException ie) {
					harness.fail("InterruptedException " + ie.getMessage());
					ie.printStackTrace();
				}
			}
		} catch (IOException ex) {
			harness.fail("IOException1 " + ex.getMessage());
			ex.printStackTrace();
		}
	}

	static class WriterTest implements Runnable {

		/**
		 * the data the thread will send.
		 */
		private final int data;
		/**
		 * the socket of the current thread.<br>
		 * The same socket is used to send and to received data.
		 */
		private final Socket client;

		/**
		 * @param data
		 */
		public WriterTest(Socket client, int data) {
			this.data = data;
			this.client = client;
		}

		@Override
		public void run() {
			try (OutputStream os = client.getOutputStream(); DataInputStream dis = new DataInputStream(client.getInputStream())) {
				// default values
				long byteSentCount = 0;
				// end of the send data loop
				long tEnd = Util.platformTimeMillis() + DURATION_MS;
				// Each write waits for one reply byte, so exactly one byte is in flight per
				// thread.
				while (Util.platformTimeMillis() < tEnd) {
					os.write(data);
					byteSentCount++;
					int receivedData = dis.read();
					// expected: receive minus the last send value.
					harness.check(receivedData == ((-data) & 0xFF), "read wrong data(1)");
				}
				// final byte, answered by the server with the received byte count
				os.write(0);
				byteSentCount++;
				int receivedData = dis.read();
				harness.check(receivedData == ((-data) & 0xFF), "read wrong data(2)");
				// The count from the server covers the end-marker byte as well.
				long byteReceivedCount = dis.readLong();
				// check that all data were received
				System.out.println(byteSentCount + " bytes sent by the client, " + byteReceivedCount + " bytes received by the server");
				harness.check(byteReceivedCount == byteSentCount, "data sent/receive count");
			} catch (IOException ex) {
				harness.fail("IOException2 " + ex.getMessage());
				ex.printStackTrace();
			}
			try {
				client.close();
			} catch (IOException ex) {
				// ignored
			}
		}
	}

}
