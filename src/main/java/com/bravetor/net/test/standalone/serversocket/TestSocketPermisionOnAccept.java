/*
 * Checks that an installed SecurityManager filters ServerSocket.accept by the peer's address and
 * port. A ServerSocket on PORT accepts twice with a 10 s timeout. The first connection, expected
 * from port 4001 of the test server, must be refused with SecurityException. The second, from port
 * 5001, must be allowed. MySecurityManager holds the only permitted accept target and rejects any
 * accept permission that does not imply it.
 */
package com.bravetor.net.test.standalone.serversocket;

import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketPermission;
import java.security.Permission;

/**
 * Test in this class are designed to test permission implications for socket's accept from clients running on host.
 *
 */
public class TestSocketPermisionOnAccept extends ServerTestCase {

	/**
	 * Local port on which test1 listens for the two incoming connections.
	 */
	private static final int PORT = 6000;

	/**
	 * Remote port handed to the ServerTestCase superclass.
	 */
	private static final int REMOTE_TEST_PORT = 14020;

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSocketPermisionOnAccept());
		harness.run();
	}

	public TestSocketPermisionOnAccept() {
		super(harness, NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, REMOTE_TEST_PORT);
	}

	@Override
	public void runTest() {
		// The manager stays installed for the rest of the JVM, so later code in the same process
		// is also subject to its accept rule.
		System.setSecurityManager(new MySecurityManager());
		test1();
	}

	/**
	 * Test that the accept is allowed only for connections from port 5001 of the test server
	 */
	public void test1() {

		ServerSocket server = null;

		try {
			server = new ServerSocket(PORT);
			server.setSoTimeout(10000);
		} catch (IOException e1) {
			harness.fail("Could not create server socket on port " + PORT);
			e1.printStackTrace();
			return;
		}
		try {
			// A SecurityException thrown by the manager for the 4001 peer lands in the catch
			// block, which records the expected refusal. Returning normally records a failure.
			@SuppressWarnings("unused")
			Socket s = server.accept();
			harness.check(false, "No permission to accept connection from "
					+ NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE + ":4001");
			s.close();
		} catch (IOException e) {
			harness.fail("Unexpected IOExeption(1)");
			e.printStackTrace();
		} catch (SecurityException e) {
			harness.check(true, "No permission to accept connection from "
					+ NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE + ":4001");
		}

		try {
			// This accept needs a peer whose address and port imply the host:5001 permission. A
			// timeout after 10 s is reported as an IOException failure.
			Socket s = server.accept();
			harness.check(true,
					"Permission to accept connection from " + NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE + ":5001");
			s.close();
		} catch (IOException e) {
			harness.fail("Unexpected IOExeption(2)");
			e.printStackTrace();
		} catch (SecurityException e) {
			harness.check(false,
					"Permission to accept connection from " + NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE + ":5001");
		}

		try {
			server.close();
		} catch (Exception e) {
		}

	}

	public class MySecurityManager extends SecurityManager {

		private SocketPermission acceptPerm = null;

		public MySecurityManager() {
			// The literal IP form is used so that the permission names the same address string the
			// requested accept permission carries.
			acceptPerm = new SocketPermission(
					NetTestTools.getLiteralIpAddressFormat(NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE) + ":5001", //$NON-NLS-1$
					"accept"); //$NON-NLS-1$
		}

		@Override
		public void checkPermission(Permission perm) {
			// Only permissions whose actions include "accept" are filtered. Every other check
			// returns without throwing, so all other operations are permitted.
			if (perm instanceof SocketPermission && (perm.getActions().contains("accept"))) { //$NON-NLS-1$

				System.out.println(perm.getName());
				// The requested permission is compared against the stored one. For example,
				// host:4001 does not imply host:5001, so the connection is refused, while
				// host:5001 passes.
				if (!perm.implies(acceptPerm)) {
					throw new SecurityException();
				}
			}
		}

	}

}
