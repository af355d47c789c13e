package com.bravetor.net.test.standalone.serversocket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.SocketException;

public class ServerSocketReuseAddress implements IRunnableTest {

	public static final int PORT = 6666;

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new ServerSocketReuseAddress());
		harness.run();
	}

	@Override
	public void run() {
		// no problem with same action after server socket bind
		try {
			try (ServerSocket server = new ServerSocket(PORT)) {
				// The initial value is not fixed, so each flip is checked against it instead of
				// against a constant.
				boolean reuseAddress = server.getReuseAddress();

				// boolean set and get ok after server socket bind
				server.setReuseAddress(!reuseAddress);
				harness.check(server.getReuseAddress() == !reuseAddress, "setReuseAddress() flipped after bind()");

				// boolean set and get second ok after server socket bind
				server.setReuseAddress(reuseAddress);
				harness.check(server.getReuseAddress() == reuseAddress,
						"setReuseAddress() flipped twice after bind()");

				// Closed explicitly inside try-with-resources so the closed-socket checks can run.
				// The automatic close at the end of the block then acts on a socket that is
				// already closed.
				server.close();

				// boolean set fails if socket closed
				try {
					server.setReuseAddress(!reuseAddress);
					harness.fail("setReuseAddress() didn't fail on a closed socket");
				} catch (SocketException e) {
					harness.check(true, "setReuseAddress() must fail if socket is closed");
				}

				// boolean get fails if socket closed
				try {
					server.getReuseAddress();
					harness.fail("getReuseAddress() didn't fail on a closed socket");
				} catch (SocketException e) {
					harness.check(true, "getReuseAddress() must fail if socket is closed");
				}
			}
		} catch (IOException e) {
			// Also reached if binding PORT fails, which skips every check in this block.
			harness.check(false, "no ioexception expected");
		}

		// no problem with same action before server socket bind
		try {
			// No-argument constructor: the socket is unbound, so the same option must also work
			// before bind.
			try (ServerSocket server = new ServerSocket()) {
				boolean reuseAddress = server.getReuseAddress();

				// boolean set and get ok before server socket bind
				server.setReuseAddress(!reuseAddress);
				harness.check(server.getReuseAddress() == !reuseAddress, "setReuseAddress() flipped before bind");

				// boolean set and get second ok before server socket bind
				server.setReuseAddress(reuseAddress);
				harness.check(server.getReuseAddress() == reuseAddress, "setReuseAddress() flipped twice before bin");

				// After this close, setReuseAddress must throw SocketException, the same as for
				// the bound socket.
				server.close();

				// boolean set fails if socket closed
				try {
					server.setReuseAddress(!reuseAddress);
					harness.fail("setReuseAddress() didn't fail on a closed socket");
				} catch (SocketException e) {
					harness.check(true, "setReuseAddress() must fail if socket is closed");
				}
			}
		} catch (IOException e) {
			harness.check(false, "no ioexception expected");
		}
	}

}
