package com.bravetor.ssl.test.remote.util;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Super class of the remote applications that connect to a test running on the device: the device first contacts
 * the local port, which gives its address, then the test runs against that address.
 */
public abstract class ServerTestCase {

	private final int localPort;

	public ServerTestCase(int localPort) {
		this.localPort = localPort;
	}

	/**
	 * The watchdog started here bounds both the wait for the device and the test; the test interrupts it when done.
	 */
	public void run() {
		Watchdog wdTimer = new Watchdog(Thread.currentThread(), SSLUtils.TEST_DEFAULT_REMOTE_TIMEOUT);
		String remoteAddressIP;
		try (ServerSocket server = new ServerSocket(this.localPort)) {
			wdTimer.register(server);
			System.out.println("Waiting for the device on port " + this.localPort + "...");
			try (Socket device = server.accept()) {
				remoteAddressIP = device.getInetAddress().getHostAddress();
			}
			System.out.println("Device connected from " + remoteAddressIP);
		} catch (IOException e) {
			e.printStackTrace();
			wdTimer.interrupt();
			return;
		}
		run(wdTimer, remoteAddressIP);
	}

	/**
	 * Runs the test against the device; it registers its sockets with the watchdog and interrupts it at the end.
	 */
	public abstract void run(Watchdog wdTimer, String remoteAddressIP);
}
