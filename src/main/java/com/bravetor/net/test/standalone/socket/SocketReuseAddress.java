package com.bravetor.net.test.standalone.socket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

public class SocketReuseAddress implements IRunnableTest {

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new SocketReuseAddress());
		harness.run();
	}

	@Override
	public void run() {
		try (Socket sock = new Socket()) {
			// The default is not fixed here, so the test flips whatever value is current instead
			// of expecting one.
			boolean reuseAddress = sock.getReuseAddress();

			// Check that the value can be flipped
			sock.setReuseAddress(!reuseAddress);
			harness.check(sock.getReuseAddress() == !reuseAddress, "setReuseAddress() flipped"); //$NON-NLS-1$

			// Check that the value can be flipped twice
			sock.setReuseAddress(reuseAddress);
			harness.check(sock.getReuseAddress() == reuseAddress, "setReuseAddress() flipped twice"); //$NON-NLS-1$

			// The socket changes the state. Checks that calling setReuseAddress() and getReuseAddress()
			// on a closed socket will throw an Exception.
			sock.close();
			// Closing inside try-with-resources is allowed; the implicit second close at the end
			// of the block has no effect.
			try {
				sock.setReuseAddress(!reuseAddress);
				harness.fail("setReuseAddress() didn't fail on a closed socket"); //$NON-NLS-1$
			} catch (SocketException e) {
				harness.check(true, "setReuseAddress() must fail if socket is closed"); //$NON-NLS-1$
			}

			// The getter must fail on a closed socket as well, not only the setter.
			try {
				sock.getReuseAddress();
				harness.fail("getReuseAddress() didn't fail on a closed socket"); //$NON-NLS-1$
			} catch (SocketException e) {
				harness.check(true, "getReuseAddress() must fail if socket is closed"); //$NON-NLS-1$
			}

		} catch (IOException e) {
			harness.fail("no ioexception expected"); //$NON-NLS-1$
			harness.debug(e);
		}
	}

}
