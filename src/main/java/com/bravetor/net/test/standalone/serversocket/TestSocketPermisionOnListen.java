/*
 * Checks that an installed SecurityManager filters ServerSocket binding by listen permission.
 * test1 tries to bind port 4000, which must throw SecurityException, and then port 5000, which
 * must succeed. MySecurityManager allows only a listen request that implies localhost:5000.
 */
package com.bravetor.net.test.standalone.serversocket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.SocketPermission;
import java.security.Permission;

/**
 * Test in this class are designed to test permission implications for socket's listen on localhost.
 *
 */
public class TestSocketPermisionOnListen implements IRunnableTest {

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSocketPermisionOnListen());
		harness.run();
	}

	@Override
	public void run() {
		// Installing the manager before test1 makes both ServerSocket constructors pass through
		// checkPermission.
		System.setSecurityManager(new MySecurityManager());
		test1();
	}

	/**
	 * Test that the listen is allowed only on the local port 5000
	 */
	public void test1() {

		ServerSocket server = null;

		try {
			// The expected outcome is SecurityException from the manager; reaching the next line
			// means the bind was allowed and is recorded as a failure.
			server = new ServerSocket(4000);
			harness.check(false, "No permission to listen on port 4000");
		} catch (IOException e) {
			harness.fail("Unexpected IOExeption");
		} catch (SecurityException e) {
			harness.check(true, "No permission to listen on port 4000");
		} finally {
			try {
				// When the constructor threw, server is still null, and the resulting
				// NullPointerException is absorbed by the catch-all.
				server.close();
			} catch (Exception e) {
			}
		}

		try {
			server = new ServerSocket(5000);
			harness.check(true, "Permission to listen on port 5000");
		} catch (IOException e) {
			harness.fail("Unexpected IOExeption");
		} catch (SecurityException e) {
			harness.check(false, "Permission to listen on port 5000");
		} finally {
			try {
				server.close();
			} catch (Exception e) {
			}
		}
	}

	public class MySecurityManager extends SecurityManager {

		private SocketPermission listenPerm = null;

		public MySecurityManager() {
			// This is the single listen target that any requested listen permission must imply.
			listenPerm = new SocketPermission("localhost:5000", "listen"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		@Override
		public void checkPermission(Permission perm) {
			if (perm instanceof SocketPermission && (perm.getActions().contains("listen"))) { //$NON-NLS-1$
				SocketPermission _perm = (SocketPermission) perm;

				System.err.println("perm.getActions() = " + perm.getActions());
				System.out.println(_perm.getName() + " " + "" + _perm.implies(this.listenPerm) + " " + listenPerm.getName()); //$NON-NLS-1$

				// A request for localhost:4000 does not imply localhost:5000 and is refused. A
				// request naming port 5000 is allowed.
				if (!_perm.implies(this.listenPerm)) {
					throw new SecurityException();
				}
			}
		}

	}

}
