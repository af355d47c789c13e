/*
 * Waits the given delay in milliseconds, then opens and at once closes one TCP connection to the
 * default test server address on a fixed port. Any exception is reported to the harness as a
 * failure.
 */
package com.bravetor.net.test.standalone.serversocket;

import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.net.Socket;

class ServerConnector implements Runnable {

	

	private final long timeout;

	private final NetTestHarness harness;

	

	public ServerConnector(NetTestHarness harness, long timeout) {
		this.harness = harness;
		this.timeout = timeout;
	}

	

	@Override
	public void run() {		
		try {		
			Thread.sleep(this.timeout);
			Socket sock = new Socket(NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, 42667);
			sock.close();		
		} catch (Throwable t) {
			harness.fail("Exception " + t.getMessage());
			t.printStackTrace();
		}
	}
	
}
