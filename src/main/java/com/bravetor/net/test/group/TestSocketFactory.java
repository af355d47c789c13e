/*
 * Connects to the test server address on port 42669 through the default SocketFactory and checks
 * the connected socket's accessors through the static harness, which main assigns before starting
 * it. The string form is compared with the resolved remote address, the requested port and the
 * assigned local port. Port, addresses, socket addresses and the connected, bound and closed flags
 * are then checked. Any Throwable during connect or the checks is reported as one failure.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public class TestSocketFactory implements IRunnableTest {

	private static NetTestHarness harness;

	public static void main(String[] args) throws Exception {
		harness = new NetTestHarness(new TestSocketFactory());
		harness.run();
	}

	public void run() {
		SocketFactory sf = SocketFactory.getDefault();
		String host = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE;
		int port = 42669;
		Socket sock;
		try {
			sock = sf.createSocket(host, port);
			InetSocketAddress isa = new InetSocketAddress(host, port);

			System.out.println(sock.toString());
			System.out.println("port = " + port);
			System.out.println("addr = " + isa.getAddress());
			System.out.println("localport = " + sock.getLocalPort());

			// The expected suffix uses an address resolved separately from the host string, so it
			// passes only if both resolutions print the same address.
			harness.check(sock.toString() != null && sock.toString().endsWith("[addr=" + isa.getAddress()
					+ ",port=" + port + ",localport=" + sock.getLocalPort() + "]"), "toString()");

			// Test of Socket methods on connected Socket
			System.out.println(sock.getPort());
			harness.check(sock.getPort() == port, "getPort() on connected socket");
			// getLocalPort returns -1 when unbound, so this only checks that a local port was
			// assigned.
			harness.check(sock.getLocalPort() > -1, "getLocalPort() on connected socket");
			harness.check(sock.getInetAddress() != null, "getInetAddress() on connected socket");
			harness.check(sock.getLocalAddress() != null, "getLocalAddress() on connected socket");
			harness.check(sock.getRemoteSocketAddress().equals(new InetSocketAddress(sock.getInetAddress(), port)),
					"getRemoteSocketAddress() on connected socket");
			harness.check(sock.getLocalSocketAddress().equals(new InetSocketAddress(sock.getLocalAddress(),
					sock.getLocalPort())), "getLocalSocketAddress() on connected socket");
			harness.check(sock.isConnected(), true, "isConnected() on connected socket");
			harness.check(sock.isBound(), true, "isBound() on connected socket");
			harness.check(sock.isClosed(), false, "isClosed() on connected socket");

			sock.close();
		} catch (Throwable t) {
			harness.debug(t);
			harness.fail("Unexpected Throwable in createSocket(host, port);");
		}
	}

}
