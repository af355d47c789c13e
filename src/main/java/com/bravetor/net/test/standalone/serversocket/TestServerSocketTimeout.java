/*
 * Measures how long ServerSocket.accept blocks when each socket has a 10-second SO_TIMEOUT. Three
 * sockets are opened up front on ports 42668–42670, and their accepts run in order. The first two
 * must return a client in under 2 s, and the third must time out after roughly TIMEOUT. Timings
 * come from Util.platformTimeMillis differences passed to checkNoTimeout/checkTimeout. The finally
 * block closes all three sockets whichever path is taken.
 */
package com.bravetor.net.test.standalone.serversocket;

import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import ej.bon.Util;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class TestServerSocketTimeout extends ServerTestCase {

	/**
	 * Accept timeout in milliseconds applied by newServer to every socket; Test #3 derives its
	 * bounds from it.
	 */
	public static final int TIMEOUT = 10000;

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestServerSocketTimeout());
		harness.run();
	}

	public TestServerSocketTimeout() {
		super(harness, NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, 42667);
	}

	// try the following ports
	// 42668 - connection will be established in time
	// 42669 - connection will be established in time
	// 42670 - no connection will be established
	@Override
	public void runTest() {

		// These start as null so that closeQuietly can be called on sockets that were never
		// created.
		ServerSocket serv1 = null;
		ServerSocket serv2 = null;
		ServerSocket serv3 = null;
		try {
			serv1 = newServer(42668);
			serv2 = newServer(42669);
			serv3 = newServer(42670);
		} catch (IOException e1) {
			harness.fail("Exception " + e1.getMessage()); //$NON-NLS-1$
			e1.printStackTrace();
			// If serv3 failed to open, serv1 and serv2 are already open and must be released;
			// serv3 is still null here.
			closeQuietly(serv1);
			closeQuietly(serv2);
			return;
		}

		try {
			// Test #1

			// sleep a little bit before accepting
			Thread.sleep(1000);
			// start the checking loop
			long t0 = Util.platformTimeMillis();
			// A peer must connect to 42668 within the timeout, or SocketTimeoutException reaches
			// the outer catch and Test #2 is skipped.
			Socket sock = serv1.accept();
			long t1 = Util.platformTimeMillis();

			checkNoTimeout(harness, t0, t1, 2000);

			sock.close();
			serv1.close();
			// Test #2
			// start the checking loop
			t0 = Util.platformTimeMillis();
			sock = serv2.accept();
			t1 = Util.platformTimeMillis();
			checkNoTimeout(harness, t0, t1, 2000);

			sock.close();
			serv2.close();

			// Test #3
			t0 = Util.platformTimeMillis();
			try {
				sock = serv3.accept();
				harness.fail("Test #3"); //$NON-NLS-1$
			} catch (SocketTimeoutException e) {
			}

			t1 = Util.platformTimeMillis();
			// With TIMEOUT 10000, an elapsed time of 9999 ms or more passes. The 1 ms slack allows
			// for clock granularity.
			checkTimeout(harness, t0, t1, TIMEOUT - 1L);
			// Upper bound: the timeout must fire before 11000 ms, so elapsed time is bracketed in
			// [9999, 11000).
			checkNoTimeout(harness, t0, t1, 11000);

			serv3.close();
		} catch (Throwable e) {
			harness.fail("Exception " + e.getMessage()); //$NON-NLS-1$
			e.printStackTrace();
		} finally {
			closeQuietly(serv1);
			closeQuietly(serv2);
			closeQuietly(serv3);
		}

	}

	/**
	 * Binds immediately to the given port, so a port already in use throws IOException.
	 */
	public ServerSocket newServer(int port) throws IOException {
		ServerSocket serv = new ServerSocket(port);
		serv.setSoTimeout(TIMEOUT);
		return serv;
	}

	public void launchConnectionIn(NetTestHarness harness, long timeout) {
		ServerConnector conn = new ServerConnector(harness, timeout);
		new Thread(conn).start();
	}

	public void checkNoTimeout(NetTestHarness harness, long t0, long t1, long timeout) {
		// The message carries the measured duration, e.g. "Timeout 1500".
		harness.check(t1 - t0 < timeout, "Timeout " + (t1 - t0)); //$NON-NLS-1$
	}

	public void checkTimeout(NetTestHarness harness, long t0, long t1, long timeout) {
		harness.check(t1 - t0 >= timeout, "Timeout " + (t1 - t0)); //$NON-NLS-1$
	}

	/**
	 * Accepts null so that it can follow a partial setup; the finally block also calls it on
	 * sockets already closed.
	 */
	private static void closeQuietly(ServerSocket serv) {
		if (serv != null) {
			try {
				serv.close();
			} catch (IOException e) {
				// nothing more to do
			}
		}
	}

}
