/*
 * Exercises the java.net.Socket constructors against a peer at the default test server. Each
 * connecting case uses the next remote port, starting at PEER_PORT. A local address from
 * NetTestTools is resolved first, and the run stops if it cannot be resolved. Every case closes
 * its socket in a finally block, and a failed close ends the whole run. Connecting cases after the
 * first wait five seconds before connecting.
 */
package com.bravetor.net.test.standalone.socket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class TestSocketConstructors implements IRunnableTest {

	private static NetTestHarness harness;
	/**
	 * Base remote port; the connecting cases use 4016 through 4019 in order.
	 */
	private static final int PEER_PORT = 4016;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSocketConstructors());
		harness.run();
	}

	@Override
	public void run() {
		// The local address is later bound explicitly by the two four-argument constructors.
		String localAddr = NetTestTools.retrieveLocalAddress();
		System.out.println("Local IP address=" + localAddr); //$NON-NLS-1$

		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
		}

		String hostName = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE;
		int serverPort = PEER_PORT;
		// The host is resolved here, once; the InetAddress-based cases reuse that result.
		InetSocketAddress serverAddress = new InetSocketAddress(hostName, serverPort);

		// Local port for the first explicitly bound socket; the last case uses the next port,
		// 8001.
		int socketPort = 8000;
		InetAddress socketAddress;

		try {
			socketAddress = InetAddress.getByName(localAddr);
		} catch (UnknownHostException e) {
			harness.fail("Cannot find IP address for host, end of test"); //$NON-NLS-1$
			harness.debug(e);
			return;
		}

		// Socket()
		Socket s = new Socket();
		harness.check(s != null, "Socket()"); //$NON-NLS-1$
		// The check compares boxed values, so the expected value is passed as Boolean.FALSE as
		// well.
		harness.check(Boolean.valueOf(s.isConnected()), Boolean.FALSE, "Should not be connected"); //$NON-NLS-1$

		try {
			s.close();
		} catch (IOException e) {
			harness.fail("Could not close socket, end of test"); //$NON-NLS-1$
			harness.debug(e);
			return;
		}

		// Socket(host, port)
		try {
			// This connects to 4016, and the post-increment leaves serverPort at 4017 for the next
			// cases.
			s = new Socket(hostName, serverPort++);
			harness.check(s != null, "Socket(host, port)"); //$NON-NLS-1$
			harness.check(s.isConnected(), "Should be connected"); //$NON-NLS-1$
		} catch (UnknownHostException e) {
			harness.fail("Socket(host, port)"); //$NON-NLS-1$
			harness.debug(e);
		} catch (IOException e) {
			harness.fail("Socket(host, port) exception"); //$NON-NLS-1$
			harness.debug(e);
		} finally {
			try {
				s.close();
			} catch (IOException e) {
				harness.fail("Could not close socket, end of test"); //$NON-NLS-1$
				harness.debug(e);
				return;
			}
		}

		// Socket(invalidHost, port)
		try {
			// Resolving the host should fail before any connection, so serverPort is not
			// incremented. If it throws, s still refers to the socket closed above, and the
			// finally block closes it again.
			s = new Socket("nonvalidhost", serverPort); //$NON-NLS-1$
			harness.fail("Socket(nonvalidhost, port)"); //$NON-NLS-1$
		} catch (UnknownHostException e) {
			harness.check(true, "Socket(nonvalidhost, port)"); //$NON-NLS-1$
		} catch (IOException e) {
			harness.fail("Socket(nonvalidhost, port) exception"); //$NON-NLS-1$
			harness.debug(e);
		} finally {
			try {
				s.close();
			} catch (IOException e) {
				harness.fail("Could not close socket, end of test"); //$NON-NLS-1$
				harness.debug(e);
				return;
			}
		}

		// Socket(host, port, localAddress, localPort)
		try {
			Thread.sleep(5000);
			System.out.println("Trying to connect to \"" + hostName + "\":" + serverPort + " localAddress=" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ socketAddress + " localPort=" + socketPort); //$NON-NLS-1$
			// The remote port is 4017 and the local port is 8000; afterwards serverPort is 4018.
			s = new Socket(hostName, serverPort++, socketAddress, socketPort);
			harness.check(s != null, "Socket(host, port, localAddress, localPort)"); //$NON-NLS-1$
			harness.check(s.isConnected(), "Should be connected"); //$NON-NLS-1$
			harness.check(s.isBound(), "Should be bound"); //$NON-NLS-1$

		} catch (IOException | InterruptedException e) {
			harness.fail("Socket(host, port, localAddress, localPort) exception"); //$NON-NLS-1$
			harness.debug(e);
		} finally {
			try {
				s.close();
			} catch (IOException e) {
				harness.fail("Could not close socket, end of test"); //$NON-NLS-1$
				harness.debug(e);
				return;
			}
		}

		// Socket(InetAddress, port)
		try {
			Thread.sleep(5000);
			InetAddress serverInetAddress = serverAddress.getAddress();
			System.out.println("Trying to connect to \"" + serverInetAddress + "\":" + serverPort + ""); //$NON-NLS-1$
			// This connects to 4018 and leaves serverPort at 4019.
			s = new Socket(serverInetAddress, serverPort++);
			harness.check(s != null, "Socket(InetAddress, port)"); //$NON-NLS-1$
			harness.check(s.isConnected(), "Should be connected"); //$NON-NLS-1$
		} catch (IOException | InterruptedException e) {
			harness.fail("Socket(InetAddress, port) exception"); //$NON-NLS-1$
			harness.debug(e);
		} finally {
			try {
				s.close();
			} catch (IOException e) {
				harness.fail("Could not close socket, end of test"); //$NON-NLS-1$
				harness.debug(e);
				return;
			}
		}

		// Socket(remoteAddress, remotePort, localAddress, localPort)
		try {
			Thread.sleep(5000);
			InetAddress serverInetAddress = serverAddress.getAddress();
			// The pre-increment makes this bind use 8001 rather than the 8000 bound two cases
			// earlier.
			int port = ++socketPort;
			System.out.println("Trying to connect to \"" + serverInetAddress + "\":" + serverPort + " localAddress=" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ socketAddress + " localPort=" + port); //$NON-NLS-1$
			// The remote port is 4019. There is no increment because this is the last connecting
			// case.
			s = new Socket(serverInetAddress, serverPort, socketAddress, port);
			harness.check(s != null, "Socket(remoteAddress, remotePort, localAddress, localPort)"); //$NON-NLS-1$
			harness.check(s.isConnected(), "Should be connected"); //$NON-NLS-1$
			harness.check(s.isBound(), "Should be bound"); //$NON-NLS-1$
		} catch (IOException | InterruptedException e) {
			harness.fail("Socket(remoteAddress, remotePort, localAddress, localPort) exception"); //$NON-NLS-1$
			harness.debug(e);
		} finally {
			try {
				s.close();
			} catch (IOException e) {
				harness.fail("Could not close socket, end of test"); //$NON-NLS-1$
				harness.debug(e);
				return;
			}
		}

		// This closes s only if it is still open after the last case.
		if (s != null && !s.isClosed()) {
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}

}
