/*
 * Checks what a server socket reports before and after binding to port 9999 on the wildcard
 * address: local port, bound flag, address, local socket address and toString(). clear() closes
 * the socket at the end whether the checks passed or not.
 */
package com.bravetor.net.test.standalone.serversocket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

public class TestServerSocketMethods implements IRunnableTest {

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestServerSocketMethods());
		harness.run();
	}

	@Override
	public void run() {
		ServerSocket s;
		try {
			s = new ServerSocket();
		} catch (IOException e) {
			harness.fail("Can't create server socket");
			harness.debug(e);
			return;
		}

		// An unbound server socket reports -1 for its port and null for its addresses.
		harness.check(s.getLocalPort(), -1, "getLocalPort() on unbound socket");
		harness.check(Boolean.valueOf(s.isBound()), Boolean.valueOf(false), "isBound() on unbound socket");
		harness.check(s.getInetAddress(), null, "getInetAddress() on unbound socket");
		harness.check(s.toString(), "ServerSocket[unbound]", "toString() on unbound socket");
		harness.check(s.getLocalSocketAddress(), null, "getLocalSocketAddress() on unbound socket");

		try {
			s.bind(new InetSocketAddress(9999));

			Thread.sleep(3000);
			System.out.println(s.toString());

			// Any of three renderings of the wildcard address is accepted: two IPv4 forms and one
			// IPv6 form. port=0 appears because a listening socket has no remote peer.
			harness.check(s.toString().equals("ServerSocket[addr=0.0.0.0/0.0.0.0,port=0,localport=9999]")
					|| s.toString().equals("ServerSocket[addr=/0.0.0.0,port=0,localport=9999]")
					|| s.toString().equals("ServerSocket[addr=/0:0:0:0:0:0:0:0,port=0,localport=9999]"),
					"toString() on bound socket");

			// InetSocketAddress(9999) is the wildcard address with that port, so equality holds
			// only if the socket is bound to the wildcard address on 9999.
			harness.check(s.getLocalSocketAddress(), new InetSocketAddress(9999), "getLocalSocketAddress() bound socket");

		} catch (IllegalArgumentException e) {
			harness.fail("Can't bind socket");
			harness.debug(e);
		} catch (IOException e) {
			harness.fail("Can't bind socket");
			harness.debug(e);
		} catch (InterruptedException e) {
			harness.fail("Interrupted sleep");
			harness.debug(e);
		}
		clear(s);
	}

	/**
	 * Close errors are ignored because every check has already been recorded.
	 */
	private void clear(ServerSocket s) {
		try {
			s.close();
		} catch (IOException e) {
			// no cleanup to do
		}
	}

}
