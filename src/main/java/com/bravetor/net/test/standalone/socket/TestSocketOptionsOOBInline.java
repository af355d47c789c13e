/*
 * Exercises the out-of-band-inline option on an unconnected Socket: it reads the default, switches
 * the option on and then off, and reads it back after each change. It then closes the socket and
 * expects every later setOOBInline and setSoLinger call to throw SocketException. main wraps an
 * instance in a NetTestHarness and stores it in the static field, and run relies on that field for
 * every check.
 */
package com.bravetor.net.test.standalone.socket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

public class TestSocketOptionsOOBInline implements IRunnableTest {

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSocketOptionsOOBInline());
		harness.run();
	}

	@Override
	public void run() {
		Socket sock = null;
		boolean soOOBInline;
		try {
			sock = new Socket();

			// test get OOBInline
			soOOBInline = sock.getOOBInline();
			harness.check(soOOBInline == false, "OOBInline is disabled by default");

			// enable OOBInline
			sock.setOOBInline(true);
			soOOBInline = sock.getOOBInline();
			harness.check(soOOBInline, "OOBInline can be enabled");

			// disable OOBInline
			sock.setOOBInline(false);
			soOOBInline = sock.getOOBInline();
			harness.check(soOOBInline == false, "OOBInline can be disabled");

			// Closing here turns the calls below into closed-socket cases. Reaching harness.fail
			// after a setter means no exception was thrown.
			sock.close();
			
			try {
				sock.setOOBInline(true);
				harness.fail("setOOBInline(true) on closed socket");
			} catch (SocketException e) {
				harness.check(true, "setOOBInline(true) on closed socket");
			}
			try {
				sock.setOOBInline(false);
				harness.fail("setOOBInline(false) on closed socket");
			} catch (SocketException e) {
				harness.check(true, "setOOBInline(false) on closed socket");
			}

			try {
				// Both enabled and disabled linger are tried against the closed socket. 1000 is an
				// ordinary non-negative linger time, so only the closed state can make these calls
				// fail.
				sock.setSoLinger(true, 1000);
				harness.fail("setSoLinger(true) on closed socket");
			} catch (SocketException e) {
				harness.check(true, "setSoLinger(true) on closed socket");
			}
			try {
				sock.setSoLinger(false, 1000);
				harness.fail("setSoLinger(false) on closed socket");
			} catch (SocketException e) {
				harness.check(true, "setSoLinger(false) on closed socket");
			}

		} catch (Throwable t) {
			// An exception from the open-socket steps is logged and recorded as a single failure,
			// and the remaining steps are skipped.
			harness.debug(t);
			harness.fail("unexpected error: " + t.getMessage());
		} finally {
			// This also runs after the explicit close, and the IOException is ignored.
			try {
				if (sock != null) {
					sock.close();
				}
			} catch (IOException e) {
			}
		}
	}

}
