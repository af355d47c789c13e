/*
 * Checks that buffer sizes set on an unconnected Socket read back exactly: receive 2048, send
 * 2048, then the send size restored to its original value. The printed warning covers platforms
 * that adjust the requested values, since that makes these equality checks fail.
 */
package com.bravetor.net.test.standalone.socket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.Socket;

public class TestSocketOptionsSendRecvBuffer2 implements IRunnableTest {

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSocketOptionsSendRecvBuffer2());
		harness.run();
	}

	@Override
	public void run() {
		System.out.println("\n=====WARNING=====\n" + "These test may not work if the system does not apply exactly the "
				+ "values given to the set method (e.g. on Linux).\n"
				+ "This is not an issue because the set method javadoc specifies that the buffer "
				+ "size value is just a hint.\n=================\n");
		Socket sock = null;
		try {
			sock = new Socket();

			// set receive buffer size
			sock.setReceiveBufferSize(2048);

			// test get buffer size
			harness.check(sock.getReceiveBufferSize(), 2048,
					"getReceiveBufferSize() after setReceiveBufferSize(2048)");

			// The original size is saved before the change so the last check can compare against
			// it. For example, if this reads 8192, the restore must read 8192 back.
			int bufferSize = sock.getSendBufferSize();

			// test set send buffer size
			sock.setSendBufferSize(2048);
			harness.check(sock.getSendBufferSize(), 2048,
					"getSendBufferSize() after setSendBufferSize(2048)");
			
			sock.setSendBufferSize(bufferSize);
			harness.check(sock.getSendBufferSize(), bufferSize,
					"getSendBufferSize() after setSendBufferSize(" + bufferSize + ")");
			
			sock.close();
			
		} catch (Throwable t) {
			harness.debug(t);
			harness.fail("unexpected error: " + t.getMessage());
		} finally {
			try {
				if (sock != null) {
					sock.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
