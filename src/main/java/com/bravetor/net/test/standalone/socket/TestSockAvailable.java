package com.bravetor.net.test.standalone.socket;

import com.bravetor.net.test.group.util.ServerTestCase;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Checks InputStream.available() on an accepted socket: the remote application connects to
 * LOCAL_SERVER_PORT, sends "available!!!" and waits for one byte or the close.
 */
public class TestSockAvailable extends ServerTestCase {

	public static final int LOCAL_SERVER_PORT = 5880;
	public static final int REMOTE_SERVER_PORT = 5881;
	private static final String MESSAGE = "available!!!";
	/**
	 * Time given to the data to arrive, in ms.
	 */
	private static final int TIMEOUT = 10000;

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSockAvailable());
		harness.run();
	}

	public TestSockAvailable() {
		super(harness, NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, REMOTE_SERVER_PORT);
	}

	@Override
	public void runTest() {
		try (ServerSocket server = new ServerSocket(LOCAL_SERVER_PORT)) {
			server.setSoTimeout(TIMEOUT);
			try (Socket socket = server.accept()) {
				InputStream in = socket.getInputStream();
				long end = System.currentTimeMillis() + TIMEOUT;
				// available() never blocks: poll until the whole message is there
				int available = in.available();
				while (available < MESSAGE.length() && System.currentTimeMillis() < end) {
					Thread.sleep(10);
					available = in.available();
				}
				harness.check(available, MESSAGE.length(), "available() once the message is received");
				byte[] data = new byte[MESSAGE.length()];
				int read = in.read(data);
				harness.check(new String(data, 0, Math.max(read, 0)), MESSAGE, "read() message");
				harness.check(in.available(), 0, "available() once the message is read");
				socket.getOutputStream().write(0);
			}
		} catch (IOException e) {
			harness.fail("unexpected IOException");
			harness.debug(e);
		} catch (InterruptedException e) {
			harness.fail("unexpected InterruptedException");
			harness.debug(e);
		}
	}
}
