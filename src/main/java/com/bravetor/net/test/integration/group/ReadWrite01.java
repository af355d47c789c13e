/*
 * Runs a client that connects to the default test server on PORT and exchanges two-byte messages
 * in a loop, checking that each reply carries the next two values of a counting byte sequence. The
 * main thread waits five seconds, checks that the connection was made, then waits for the client
 * thread, whose loop ends only when a write fails, a read fails or the stream ends.
 */
package com.bravetor.net.test.integration.group;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Test socket communication
 */
public class ReadWrite01 implements IRunnableTest { 

	protected static final int PORT = 40015;

	/**
	 * Only assigned in main, so run and the read/write loop rely on main being the entry point.
	 */
	private static NetTestHarness harness;

	public static boolean connecting = false; 

	public static ReadWrite RW2 = null;
	
	/**
	 * runs this test
	 * 
	 * @param args
	 */
	public static void main(String[] args) {

		harness = new NetTestHarness(new ReadWrite01());
		harness.run();
	}

	@Override
	public void run() {
		Thread clientThread1 = new Thread(new Runnable() {
			public void run() {
				try {
					System.out.println("Create socket: address: " + NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE + ", port: " + PORT);
					Socket s1 = new Socket(NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, PORT);
					// Set only once the socket constructor returns, which is what the check after
					// the five-second wait reads.
					connecting = true;
					RW2 = new ReadWrite("SLAVE", s1, true);
					RW2.run();
				} catch (Throwable e) {
					harness.fail("CLIENT");

					// traces the exception
					harness.debug(e);
				}
			}
		});

		clientThread1.start();

		// ensure that the connection can be done.
		try {
			Thread.sleep(5000);
		} catch (InterruptedException ie)
		{
			harness.fail("Thread.sleep(5000)");
			harness.debug(ie);
		}

		// check result
		harness.check(connecting, "connecting");
		try {
			// Blocks until the ReadWrite loop stops on an I/O error or end of stream.
			clientThread1.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	class ReadWrite  implements Runnable {
		private byte nextToWritePtr;
		private byte nextToReadPtr;
		private final InputStream in ;
		private final OutputStream out;
		private final Socket s;
		private final String name;

		public ReadWrite(String name, Socket s, boolean master) throws IOException {
			this.s = s;
			this.name = name;
			in = s.getInputStream();
			out = s.getOutputStream();
		}

		@Override
		public void run() {
			while (true) {
				System.out.println(name + " [WRITE]:" + nextToWritePtr);
				try {
					// Operands evaluate left to right, so with the counter at 4 this sends 4 then
					// 5 and leaves it at 6; as a byte it wraps from 127 to -128.
					out.write(new byte[] {nextToWritePtr++, nextToWritePtr++});
					out.flush();
				} catch (IOException e) {
					System.out.println("STOPPED IN WRITE");
					this.stop();
					break;
				}

				byte[] bytes = new byte[2];
				int nbRead;
				try {
					nbRead = in.read(bytes);
					System.out.println("nbRead = " + nbRead);
					// End of stream closes the streams and ends the loop.
					if (nbRead == -1) {
						System.out.println("STOPPED IN READ");
						this.stop();
						break;
					}
				} catch (IOException e) {
					System.out.println("STOPPED IN READ");
					this.stop();
					break;
				}
				System.out.println(name + " [READ]:" + nextToReadPtr);
				// The checks expect both bytes from one read, equal to the next two values of the
				// read counter, which advances like the write counter.
				harness.check(nbRead == 2, "Expected 2 bytes"); // wrong data received
				harness.check(bytes[0] == nextToReadPtr, "bytes[0]"); // wrong data received
				nextToReadPtr++;
				harness.check(bytes[1] == nextToReadPtr, "bytes[1]"); // wrong data received
				nextToReadPtr++;
			}
		}

		public void stop() {
			try {
				in.close();
				out.close();
				s.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
