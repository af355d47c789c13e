/*
 * Connects one client socket to the default test server address on port 8000 and starts a reader
 * thread that blocks on single-byte reads and prints each byte as a character. After a five-second
 * pause, the calling thread writes the same message ten times, one second apart, then closes the
 * socket. Both threads use the same socket, and the final close is what normally releases the
 * blocked reader.
 */
package com.bravetor.net.test.group;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class TestBlockingRead01 implements IRunnableTest {
	/**
	 * Class token that each CheckHelper.check call here passes as its reporting context.
	 */
	public static final Class<TestBlockingRead01> C = TestBlockingRead01.class;

	public static final String ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE;
	public final int PORT = 8000;

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestBlockingRead01());
		harness.run();
	}

	@Override
	public void run() {
		final Socket s;
		try {
			s = new Socket(ADDRESS, PORT);
		} catch (Throwable t) {
			CheckHelper.check(C, "Unexpected Socket", false); //$NON-NLS-1$
			throw new AssertionError(t);
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final InputStream is = s.getInputStream();
					while (true) {
						System.out.println("Reading a byte"); //$NON-NLS-1$
						// read() returns 0 to 255 for a byte and -1 at end of stream; -1 becomes
						// an EOFException so that the outer catch ends the loop without reporting
						// anything.
						int i = is.read();
						if (i == -1)
							// end of stream
							throw new EOFException();
						System.out.println((char) i);
					}
				} catch (EOFException e) {

				} catch (IOException e) {
					if (s.isClosed())
						// the writer closed the socket once it was done
						return;
					CheckHelper.check(C, "Unexpected IO READ", false); //$NON-NLS-1$
					throw new AssertionError(e);
				}
			}
		}).start();

		// let enough time to start the thread
		try {
			Thread.sleep(5 * 1000);
		} catch (InterruptedException e1) {
		}

		final OutputStream os;
		try {
			os = s.getOutputStream();
		} catch (IOException e1) {
			CheckHelper.check(C, "Unexpexted IO GET OS", false); //$NON-NLS-1$
			throw new AssertionError(e1);
		}

		// Counts i from 9 down to 0, so the body runs ten times.
		for (int i = 10; --i >= 0;) {
			System.out.println("Sending message"); //$NON-NLS-1$
			try {
				os.write("Hello from device".getBytes()); //$NON-NLS-1$
				os.flush();
			} catch (IOException e) {
				// Closing before failing makes the reader thread's blocked read() throw, and it
				// then returns on the isClosed() branch.
				closeSocket(s);
				CheckHelper.check(C, "Unexpected IO WRITE", false); //$NON-NLS-1$
				throw new AssertionError(e);
			}
			try {
				Thread.sleep(1 * 1000);
			} catch (InterruptedException e1) {
			}
		}
		closeSocket(s);

	}

	/**
	 * Any IOException from close() is ignored; this runs on both the write-failure path and normal
	 * completion.
	 */
	private static void closeSocket(Socket s) {
		try {
			s.close();
		} catch (IOException e) {
		}
	}

}
