/*
 * Steps one server socket through bind() cases in order: an unsupported SocketAddress type, an
 * unresolved host, null, a fixed port, a second bind on the bound socket, a competing socket on
 * the same port, and a bind after close. Each step expects a particular exception or bound state.
 * When a step leaves the socket in an unexpected state, clear() swaps in a fresh unbound socket so
 * that later steps start from a known point.
 */
package com.bravetor.net.test.standalone.serversocket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.SocketException;

public class TestServerSocketBinding implements IRunnableTest {

	private static NetTestHarness harness;
	private static int PORT = 8800;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestServerSocketBinding());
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

		try {
			// An anonymous SocketAddress is not an InetSocketAddress, so bind must reject it with
			// IllegalArgumentException and leave s unbound for the next step.
			s.bind(new SocketAddress() {
			});
			harness.fail("bind(object) should fail");
			s = clear(s);
		} catch (IOException e) {
			harness.fail("bind(object)");
			harness.debug(e);
			s = clear(s);
		} catch (IllegalArgumentException e) {
			harness.check(true, "bind(object)");
		}

		try {
			// The hostname is expected not to resolve, so binding the unresolved address must fail
			// with SocketException while s stays unbound.
			s.bind(new InetSocketAddress("fakeHostname", PORT));
			harness.fail("bind(unresolved) should fail");
			s = clear(s);
		} catch (SocketException e) {
			harness.check(true, "bind(unresolved)");
		} catch (IOException e) {
			harness.fail("bind(unresolved)");
			harness.debug(e);
			s = clear(s);
		}

		try {
			// A null address binds to the wildcard address on a system-chosen port, which is why
			// only getLocalPort() >= 0 is checked.
			s.bind(null);
			harness.check(s.isBound() && s.getLocalPort() >= 0 && s.getInetAddress().isAnyLocalAddress(), "bind(null)");
		} catch (IOException e) {
			harness.fail("bind(null)");
			harness.debug(e);
			s = clear(s);
		}

		// s is bound after bind(null), so it is replaced before PORT is bound.
		s = clear(s);

		try {
			s.bind(new InetSocketAddress(PORT));
			harness.check(s.isBound() && s.getLocalPort() == PORT && s.getInetAddress().isAnyLocalAddress(), "bind()");
		} catch (IllegalArgumentException e) {
			harness.fail("bind()");
			harness.debug(e);
			s = clear(s);
		} catch (IOException e) {
			harness.fail("bind()");
			harness.debug(e);
			s = clear(s);
		}

		try {
			// Binding an already bound socket must throw SocketException, and s keeps PORT for the
			// next step.
			s.bind(new InetSocketAddress(PORT));
			harness.fail("bind() on bound socket should fail");
			s = clear(s);
		} catch (SocketException e) {
			harness.check(true, "bind() on bound socket");
		} catch (IOException e) {
			harness.fail("bind() on bound socket");
			harness.debug(e);
			s = clear(s);
		}

		// s still holds PORT, so a second socket binding that port must get BindException;
		// try-with-resources closes s1 either way.
		try (ServerSocket s1 = new ServerSocket()) {
			s1.bind(new InetSocketAddress(PORT));
			harness.fail("bind() two server sockets on the same port");
		} catch (BindException e) {
			harness.check(true, "bind() two server sockets on the same port");
		} catch (IOException e) {
			harness.fail("bind() two server sockets on the same port");
			harness.debug(e);
			s = clear(s);
		}

		// Closing first and then binding must raise SocketException because the socket is closed.
		try {
			s.close();
			s.bind(new InetSocketAddress(PORT));
			harness.fail("bind() on closed socket should fail");
		} catch (SocketException e) {
			harness.check(true, "bind() on closed socket");
		} catch (IOException e) {
			harness.fail("bind() on closed socket");
			harness.debug(e);
		}
	}

	/**
	 * Closes s and returns a new unbound socket. If either the close or the creation throws, the
	 * old socket, possibly already closed, is returned.
	 */
	private ServerSocket clear(ServerSocket s) {
		try {
			s.close();
			return new ServerSocket();
		} catch (IOException e) {
			return s;
		}
	}

}
