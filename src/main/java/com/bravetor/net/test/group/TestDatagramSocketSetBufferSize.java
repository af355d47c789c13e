/*
 * Sets the receive and send buffer sizes on a UDP socket bound and connected to the same local
 * address on port 42667. After each set it checks that the getter returns the value just given.
 * The original send size is then restored and checked again. Bad arguments and socket errors each
 * record one failure and return, an outer catch handles any other Throwable, and finally closes
 * the socket on every path.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * Test methods setSendBufferSize and setReceiveBufferSize on DatagramSocket.
 * 
 */
public class TestDatagramSocketSetBufferSize implements IRunnableTest {

	/**
	 * Test launcher.
	 * 
	 * @param args
	 */
	public static void main(String [] args){
		harness=new NetTestHarness(new TestDatagramSocketSetBufferSize());
		harness.run();

	}

	/**
	 * Test harness.
	 */
	private static NetTestHarness harness;
	/**
	 * UDP port.
	 */
	private static final int PORT = 42667;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.bravetor.net.test.util.IRunnableTest#run()
	 */
	@Override
	public void run() {

		System.out.println("\n=====WARNING=====\n" //
				+ "These test may not work if the system does not apply exactly the values given to the set method (e.g. on Linux).\n"//
				+ "This is not an issue because the set method javadoc specifies that the buffer size value is just a hint.\n" //
				+ "=================\n");
		// Declared outside the try so finally can reach it; it stays null if address creation or
		// binding throws, hence the null test there.
		DatagramSocket sock = null;
		String localAddr = NetTestTools.retrieveLocalAddress();
		System.out.println("Local IP address=" + localAddr);
		try { 
			// Uses the retrieved local IP rather than a wildcard so the same address can serve as
			// both the bind and the connect target.
			InetSocketAddress isa = new InetSocketAddress(localAddr, PORT);
			sock = new DatagramSocket(isa);
			// Connecting to its own bound address limits the socket to datagrams from itself.
			sock.connect(isa);
			try {
				sock.setReceiveBufferSize(2048);
				harness.check(sock.getReceiveBufferSize(), 2048,
				"getReceiveBufferSize() after setReceiveBufferSize(2048)");

				// The current size is saved so it can be restored and that restore checked,
				// leaving the socket as it was found.
				int sendBufferSize = sock.getSendBufferSize();
				sock.setSendBufferSize(2048);
				harness.check(sock.getSendBufferSize(), 2048,
				"getSendBufferSize() after setSendBufferSize(2048)");
				sock.setSendBufferSize(sendBufferSize);
				harness.check(sock.getSendBufferSize(), sendBufferSize,
				"getSendBufferSize() after setSendBufferSize(" + sendBufferSize + ")");
			} catch (IllegalArgumentException iae) {
				harness.fail("Some properties arguments are wrong");
				harness.debug(iae);
				return;
			} catch (SocketException se) {
				harness.debug(se);
				// Tells a closed socket, which makes these calls throw SocketException, apart from
				// other socket errors in the report.
				if (sock.isClosed()) {
					harness.fail("Socket is close when it should not, end of test");
					return;
				}
				harness.fail("Unknown error on properties");
				return;
			}
		} catch (Throwable t) {
			harness.debug(t);
			harness.fail("unexpected error: " + t.getMessage());
			return;
		} finally {
			// Also runs after the early returns in the catch blocks, so the port is released on
			// every exit.
			if (sock != null) {
				sock.close();
			}
		}

	}

}
