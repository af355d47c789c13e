package com.bravetor.net.test.standalone.socket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

/**
 * Socket Linger tests. Checks that the {@link Socket#setSoLinger(boolean, int)}, {@link Socket#getSoLinger()} behave
 * as expected. It is not possible to check the behaviour of an actually closing connection when Linger is enabled:
 * there is no way to check that the content will actually be sent in foreground.
 *
 */
public class TestSocketOptionsLinger implements IRunnableTest {

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSocketOptionsLinger());
		harness.run();
	}

	@Override
	public void run() {
		Socket sock = null;
		try {
			// check default socket option : SO_LINGER is disabled
			sock = new Socket();
			// getSoLinger returns -1 while the option is disabled and otherwise the linger time in
			// seconds.
			int linger = sock.getSoLinger();
			harness.check(linger == -1, "Linger is disabled by default"); //$NON-NLS-1$

			// Enable linger and check value
			sock.setSoLinger(true, 10);
			linger = sock.getSoLinger();
			harness.check(linger == 10, "Linger can be enabled"); //$NON-NLS-1$

			// Enable linger with zero linger time and check value
			sock.setSoLinger(true, 0);
			// Zero is a valid enabled value, distinct from the -1 meaning disabled.
			linger = sock.getSoLinger();
			harness.check(linger == 0, "Linger can be enabled and set to zero"); //$NON-NLS-1$

			// Disable linger and check value
			sock.setSoLinger(false, 10);
			// When disabling, the time argument 10 is ignored and the getter reports -1 again.
			linger = sock.getSoLinger();
			harness.check(linger == -1, "Linger can be disabled"); //$NON-NLS-1$

			// Close the socket and check that setting the option will throw an exception on an enabled linger option.
			sock.close();
			try {
				// Once closed, the setter must throw whatever the value; both the enabling and the
				// disabling call are checked.
				sock.setSoLinger(true, 1000);
				harness.fail("setSoLinger(true) on closed socket"); //$NON-NLS-1$
			} catch (SocketException e) {
				harness.check(true, "setSoLinger(true) on closed socket"); //$NON-NLS-1$
			}

			// Check that setting the option will throw an exception on a disabled linger option.
			try {
				sock.setSoLinger(false, 1000);
				harness.fail("setSoLinger(false) on closed socket"); //$NON-NLS-1$
			} catch (SocketException e) {
				harness.check(true, "setSoLinger(false) on closed socket"); //$NON-NLS-1$
			}

		} catch (Throwable t) {
			// Throwable also catches runtime errors, so any failure is recorded as a check instead
			// of ending the run.
			harness.debug(t);
			harness.fail("unexpected error: " + t.getMessage()); //$NON-NLS-1$
		} finally {
			try {
				// sock is null only if the constructor threw; closing an already closed socket has
				// no effect.
				if (sock != null) {
					sock.close();
				}
			} catch (IOException e) {
				// ignore
			}
		}
	}

}
