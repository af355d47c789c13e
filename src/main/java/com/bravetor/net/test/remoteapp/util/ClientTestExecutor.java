/*
 * Wraps one test and one accepted socket as a Runnable, so a client test can run inline or on its
 * own thread.
 */
package com.bravetor.net.test.remoteapp.util;

import java.net.Socket;

public class ClientTestExecutor implements Runnable {

	private final RemoteAppTest test;
	private final Socket client;

	public ClientTestExecutor(RemoteAppTest test, Socket client) {
		this.test = test;
		this.client = client;
	}

	@Override
	public void run() {
		test.executeClientTest(client);
	}

}
