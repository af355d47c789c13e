/*
 * Checks that a receive buffer size set on an unbound ServerSocket reads back unchanged, using the
 * shared harness for reporting. A socket creation failure is reported and ends the run before any
 * check.
 */
package com.bravetor.net.test.standalone.serversocket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.SocketException;

/**
 * Socket Buffer size tests, checks that the {@link ServerSocket#setReceiveBufferSize(int)} behave as expected.
 *
 */
public class TestServerSocketSetBufferSize implements IRunnableTest {

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestServerSocketSetBufferSize());
		harness.run();
	}

	@Override
	public void run() {

		// The banner is printed first so that the warning comes before any mismatch the check
		// below may report on platforms that adjust the requested size.
		System.out.println(
				"\n" + "=====WARNING=====" + "\n" + "These test may not work if the system does not apply exactly " //$NON-NLS-1$ //$NON-NLS-2$
						+ "the values given to the set method (e.g. on Linux)." + "\n" //$NON-NLS-1$ //$NON-NLS-2$
						+ "This is not an issue because the set method javadoc specifies that the buffer size value is just a hint." + "\n" //$NON-NLS-1$ //$NON-NLS-2$
						+ "=================" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$

		ServerSocket s;

		try {
			s = new ServerSocket();
		} catch (IOException e) {
			harness.fail("Can't create server socket"); //$NON-NLS-1$
			harness.debug(e);
			return;
		}

		// setReceiveBufferSize
		try {
			// The exact-equality check on the next line passes only if the platform keeps 8192 as
			// given, so a rounded or doubled value is counted as a failure.
			s.setReceiveBufferSize(8192);
			harness.check(s.getReceiveBufferSize(), 8192, "setReceiveBufferSize(8192)"); //$NON-NLS-1$
		} catch (SocketException e) {
			harness.fail("setReceiveBufferSize(8192)"); //$NON-NLS-1$
			harness.debug(e);
		}

		// Close errors are ignored because every check has already been recorded.
		try {
			s.close();
		} catch (IOException e) {
		}
	}
}
