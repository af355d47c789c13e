/*
 * Exercises the receive buffer size and accept timeout options of an unbound server socket, first
 * while it is open and then after close(). Invalid values must raise IllegalArgumentException
 * rather than SocketException: -1 and 0 for the buffer size, and -1 for the timeout. A valid
 * timeout of 1000 ms must read back unchanged. After close, each getter and setter tried must
 * throw SocketException. Those closed-socket checks run only if isClosed() confirms that the close
 * took effect.
 */
package com.bravetor.net.test.standalone.serversocket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.SocketException;

public class TestServerSocketProperties implements IRunnableTest {

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestServerSocketProperties());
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

		// Buffers
		try {
			// Only whether the call throws is checked; the returned size is not compared with
			// anything.
			s.getReceiveBufferSize();
			harness.check(true, "getReceiveBufferSize()");
		} catch (SocketException e) {
			harness.fail("getReceiveBufferSize()");
			harness.debug(e);
		}

		try {
			// A negative size must be rejected as an illegal argument; a SocketException here
			// counts as a failure.
			s.setReceiveBufferSize(-1);
			harness.fail("setReceiveBufferSize(-1) should throw IllegalArgumentException");
		} catch (SocketException e) {
			harness.fail("setReceiveBufferSize(-1)");
			harness.debug(e);
		} catch (IllegalArgumentException e) {
			harness.check(true, "setReceiveBufferSize(-1)");
		}

		try {
			// Zero is rejected like negative values, so the buffer size must be strictly positive.
			s.setReceiveBufferSize(0);
			harness.fail("setReceiveBufferSize(0) should throw IllegalArgumentException");
		} catch (SocketException e) {
			harness.fail("setReceiveBufferSize(0)");
			harness.debug(e);
		} catch (IllegalArgumentException e) {
			harness.check(true, "setReceiveBufferSize(0)");
		}

		try {
			// 8192 is a valid size, so no exception is expected; the value is not read back.
			s.setReceiveBufferSize(8192);
		} catch (SocketException e) {
			harness.fail("setReceiveBufferSize(8192)");
			harness.debug(e);
		}

		try {
			// As with the buffer size, only the absence of an exception is checked here.
			s.getSoTimeout();
			harness.check(true, "getSoTimeout()");
		} catch (IOException e) {
			harness.fail("getSoTimeout()");
			harness.debug(e);
		}

		try {
			// A negative timeout is invalid and must raise IllegalArgumentException.
			s.setSoTimeout(-1);
			harness.fail("setSoTimeout(-1) should throw IllegalArgumentException");
		} catch (SocketException e) {
			harness.fail("setSoTimeout(-1)");
			harness.debug(e);
		} catch (IllegalArgumentException e) {
			harness.check(true, "setSoTimeout(-1)");
		}

		try {
			// Reading the value back confirms that the setter stored exactly 1000 ms.
			s.setSoTimeout(1000);
			harness.check(s.getSoTimeout(), 1000, "setSoTimeout(1000)");
		} catch (SocketException e) {
			harness.fail("setSoTimeout(1000)");
			harness.debug(e);
		} catch (IOException e) {
			harness.fail("setSoTimeout(1000)");
			harness.debug(e);
		}

		try {
			// A failed close is ignored here; the isClosed() guard below then skips the
			// closed-socket checks.
			s.close();
		} catch (IOException e) {}

		// Every call in this block uses a value that is otherwise valid, so any SocketException
		// comes from the closed state.
		if (s.isClosed()) {
			try {
				s.getReceiveBufferSize();
				harness.fail("getReceiveBufferSize() on closed server socket");
			} catch (SocketException e) {
				harness.check(true, "getReceiveBufferSize() on closed server socket");
			}

			try {
				s.getReuseAddress();
				harness.fail("getReuseAddress() on closed server socket");
			} catch (SocketException e) {
				harness.check(true, "getReuseAddress() on closed server socket");
			}

			try {
				s.getSoTimeout();
				harness.fail("getSoTimeout() on closed server socket");
			} catch (SocketException e) {
				harness.check(true, "getSoTimeout() on closed server socket");
			} catch (IOException e) {
				harness.fail("getSoTimeout() on closed server socket");
				harness.debug(e);
			}

			try {
				// 2048 is a valid size, so an exception here is caused by the closed socket and
				// not by the value.
				s.setReceiveBufferSize(2048);
				harness.fail("setReceiveBufferSize() on closed server socket");
			} catch (SocketException e) {
				harness.check(true, "setReceiveBufferSize() on closed server socket");
			}

			try {
				s.setReuseAddress(true);
				harness.fail("setReuseAddress() on closed server socket");
			} catch (SocketException e) {
				harness.check(true, "setReuseAddress() on closed server socket");
			}

			try {
				// 5 ms is also a valid timeout, which isolates the failure caused by the closed
				// socket.
				s.setSoTimeout(5);
				harness.fail("setSoTimeout() on closed server socket");
			} catch (SocketException e) {
				harness.check(true, "setSoTimeout() on closed server socket");
			}
		}
	}
}
