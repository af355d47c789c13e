/*
 * Checks java.net.DatagramPacket through a NetTestHarness: constructors given a null buffer or an
 * unusable address must throw, and the offset, length, port and address getters must return what
 * was set. main builds the harness around an instance and runs it, and run reports every outcome
 * to that static harness. Each case has its own try block, so an unexpected Throwable fails only
 * that case and the later cases still run.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

public class TestDatagramPacket implements IRunnableTest {

	/**
	 * Size of every buffer in run; the offset and length cases derive their values from it.
	 */
	private static final int LEN = 10;

	/**
	 * Only stored in packets and compared back; no socket is opened, so nothing binds to this
	 * port.
	 */
	private static final int PORT = 4321;

	/** Main entry for command-line execution */
	public static void main(String [] args) throws Exception {
		harness=new NetTestHarness(new TestDatagramPacket());
		harness.run();
	}

	private static NetTestHarness harness;

	@Override
	public void run() {

		try {
			// A null buffer must raise NullPointerException; if the next line is reached, the
			// constructor accepted it and the case is recorded as failed.
			new DatagramPacket(null,LEN);
			harness.fail("new DatagramPacket(null, LEN) didn't throw a NPE");
		} catch (NullPointerException e){
			harness.check(true, "new DatagramPacket(null, LEN) did throw a NPE");
		} catch (Throwable t) {
			harness.fail("Unexpected Throwable in new DatagramPacket(null, LEN): ");
			t.printStackTrace();
		}

		try {
			new DatagramPacket(null,0,LEN);
			harness.fail("new DatagramPacket(null, 0, LEN) didn't throw a NPE");
		} catch (NullPointerException e){
			harness.check(true, "new DatagramPacket(null, 0, LEN) did throw a NPE");
		} catch (Throwable t) {
			harness.fail("Unexpected Throwable in new DatagramPacket(null, 0, LEN): ");
			t.printStackTrace();
		}

		try {
			// DatagramPacket rejects a null SocketAddress with IllegalArgumentException, not
			// NullPointerException.
			new DatagramPacket(new byte[LEN], 0, LEN, null);
			harness.fail("new DatagramSocket(nullAdress) didn't throw an IAE");
		} catch (IllegalArgumentException e){
			harness.check(true, "new DatagramSocket(nullAdress) did throw an IAE");
		} catch (Throwable t) {
			harness.fail("Unexpected Throwable in new DatagramSocket(nullAddress): ");
			t.printStackTrace();
		}

		try {
			// An anonymous SocketAddress subclass is not an InetSocketAddress, and DatagramPacket
			// rejects any other kind with IllegalArgumentException.
			new DatagramPacket(new byte[LEN], 0, LEN, new SocketAddress(){});
			harness.fail("new DatagramSocket(wrongAdress) didn't throw an IAE");
		} catch (IllegalArgumentException e){
			harness.check(true, "new DatagramSocket(wrongAdress) did throw an IAE");
		} catch (Throwable t) {
			harness.fail("Unexpected Throwable in new DatagramSocket(wrongAddress): ");
			t.printStackTrace();
		}

		// Check length/offset initial values
		try {
			byte[] buffer = new byte[LEN];
			// With LEN 10 and offset 1, len is 8, so the region covers bytes 1 to 8 and fits
			// inside the buffer (1 + 8 = 9 ≤ 10).
			int offset = 1, len = LEN-1-offset;
			DatagramPacket testPacket = new DatagramPacket(buffer, offset, len);
			harness.check(testPacket.getLength() == len, "length matches with initial value");
			harness.check(testPacket.getOffset() == offset, "offset matches with initial value");
		} catch (Throwable t) {
			harness.fail("Unexpected Throwable in new initial values");
			t.printStackTrace();
		}

		// Check length/offset user set values
		try {
			byte[] buffer = new byte[LEN];
			// Offset 2 and len 8 end exactly at the buffer end (2 + 8 = 10), the longest region
			// setData accepts for that offset.
			int offset = 2, len = LEN-offset;
			DatagramPacket testPacket = new DatagramPacket(buffer, buffer.length);
			// The two-argument constructor set offset 0, so the check below passes only if setData
			// replaced it.
			testPacket.setData(buffer, offset, len);
			harness.check(testPacket.getOffset() == offset, "offset matches with set data");
		} catch (Throwable t) {
			harness.fail("Unexpected Throwable in new initial values");
			t.printStackTrace();
		}

		// Check set/get port value
		try {
			byte[] buffer = new byte[LEN];
			DatagramPacket testPacket = new DatagramPacket(buffer, 0, LEN);
			// The port can be set before any address.
			testPacket.setPort(PORT);
			harness.check(testPacket.getPort() == PORT, "port matches with set value");
		} catch (Throwable t) {
			harness.fail("Unexpected Throwable in setPort tests");
			t.printStackTrace();
		}

		// Check set/get address value
		try {
			byte[] buffer = new byte[LEN];
			DatagramPacket testPacket = new DatagramPacket(buffer, 0, LEN);

			// check Address
			InetAddress local = InetAddress.getAllByName("127.0.0.1")[0];
			testPacket.setAddress(local);
			// Uses reference equality, so getAddress must return the very object passed to
			// setAddress.
			harness.check(testPacket.getAddress() == local, "address matches with set value");

			// check SocketAddress
			testPacket.setPort(PORT);
			SocketAddress sockAddr = testPacket.getSocketAddress();
			SocketAddress checkAddr = new InetSocketAddress(local, PORT);
			harness.check(sockAddr.equals(checkAddr), "address & port match with set value");

		} catch (Throwable t) {
			harness.fail("Unexpected Throwable in setAddress tests");
			t.printStackTrace();
		}

	}

}
