package com.bravetor.net.test.standalone.socket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketPermission;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * Create a java security policy to restrain
 * the Socket permissions and test if the connection is allowed or not.
 *
 */
public class TestSocketPermisionOnConnect implements IRunnableTest {

	private static NetTestHarness harness;
	private static final String REMOTE_ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSocketPermisionOnConnect());
		harness.run();
	}

	@Override
	public void run() {
		// Set security manager for the whole test
		System.setSecurityManager(new MySecurityManager());

		test1();
	}

	/**
	 * Test permission on remote hosts and ports.
	 */
	public void test1() {
		
		// test if the connect java security permission is handled for IPv4 and IPv6 address
		// TEST_DEFAULT_SERVERS_ADDRESS_VALUE can be either an IPv4 or an IPv6 address
		Thread t1 = new Thread(new Client(4003, 4013));
		// Both clients run at once. Only ports 4004 and 4014 are granted, so client 4003/4013
		// expects SecurityException twice and client 4004/4014 expects to connect. An IOException
		// fails either client.
		t1.start();
		Thread t2 = new Thread(new Client(4004, 4014));
		t2.start();

		// join waits until both clients have recorded their checks. An interrupt is ignored.
		try {
			t1.join();
			t2.join();
		} catch (Exception e) {
			
		}
	}

	public class Client implements Runnable {

		private final int remotePortA;
		private final int remotePortB;

		public Client(int portA, int portB) {
			remotePortA = portA;
			remotePortB = portB;
		}

		@Override
		public void run() {
			Socket socket = null;
			// Test socket constructor Socket()
			try {
				socket = new Socket();
				socket.connect(new InetSocketAddress(REMOTE_ADDRESS, remotePortA));
				// Reaching this line means the connect passed the permission check, which is
				// expected only for port 4004.
				harness.check(remotePortA == 4004, "Permission to connect to " + REMOTE_ADDRESS + ":" + remotePortA);
			} catch (IOException e) {
				harness.fail("Unexpected IOException");
				e.printStackTrace();
			} catch (SecurityException e) {
				harness.check(remotePortA != 4004, "No permission to connect to " + REMOTE_ADDRESS + ":" + remotePortA);
			} finally {
				try {
					socket.close();
				} catch (Exception e) {
				}
			}

			// Test constructor Socket(Inetaddress, port)
			try {
				socket = new Socket(InetAddress.getByName(REMOTE_ADDRESS), remotePortB);
				harness.check(remotePortB == 4014, "Permission to connect to " + REMOTE_ADDRESS + ":" + remotePortB);
			} catch (IOException e) {
				harness.fail("Unexpected IOExceptionnnn");
				e.printStackTrace();
			} catch (SecurityException e) {
				harness.check(remotePortB != 4014, "No permission to connect to " + REMOTE_ADDRESS + ":" + remotePortB);
			} finally {
				// If the constructor threw, socket still refers to the first socket, which is
				// already closed.
				try {
					socket.close();
				} catch (Exception e) {
				}
			}
		}

	}

	/**
	 * Checks only SocketPermissions that include the connect action. Every other permission passes
	 * unchecked.
	 */
	public class MySecurityManager extends SecurityManager {

		private final List<SocketPermission> connectPerms;

		public MySecurityManager() {

			// This security manager allows only a connection on the given remote host and port
			connectPerms = new ArrayList<>();
			// There is one grant per constructor under test: 4004 for connect() and 4014 for
			// Socket(InetAddress, int).
			connectPerms.add(new SocketPermission(
					NetTestTools.getLiteralIpAddressFormat(REMOTE_ADDRESS) + ":4004", "connect"));
			connectPerms.add(new SocketPermission(
					NetTestTools.getLiteralIpAddressFormat(REMOTE_ADDRESS) + ":4014", "connect"));

		}

		@Override
		public void checkPermission(Permission perm) {
			if (perm instanceof SocketPermission && perm.getActions().contains("connect")) {
				for (Permission connectPerm : connectPerms) {
					// The requested permission must imply a grant. For example, host:4004 with
					// "connect,resolve" implies host:4004 "connect", while a request for port 4003
					// implies neither.
					if (perm.implies(connectPerm)) {
						return; // allowed
					}
				}
				// Any connect that matches no grant is denied. The clients treat this as the
				// expected outcome for 4003 and 4013.
				throw new SecurityException();
			}
		}
	}
}
