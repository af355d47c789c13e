/*
 * Connects to the default test server on PORT, reads an int length prefix, then that many data
 * bytes, and compares a sum of those bytes with an int checksum the server sends after them. Any
 * exception, including end of stream inside a readInt, is reported as a failure.
 */
package com.bravetor.net.test.integration.group;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.DataInputStream;
import java.net.Socket;

public class TestSocketReliability01 implements IRunnableTest {

	public static final int TIMEOUT = 100000;
	private static final int BUFFER_SIZE = 1024;

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSocketReliability01());
		harness.run();
	}

	private static final int PORT = 14025;

	/*
	 * (non-Javadoc)
	 * @see com.bravetor.net.test.util.IRunnableTest#run()
	 */
	@Override
	public void run() {
		byte[] buffer = new byte[BUFFER_SIZE];
		try (Socket sock = new Socket(NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, PORT);
				DataInputStream dis = new DataInputStream(sock.getInputStream())) {
			int dataLength = dis.readInt();
			// A length of -1 is taken as an error code from the server.
			if (dataLength != -1) {
				int nbRead = 0;
				int dataReadPtr = 0;
				int checksum = 0;
				// start the receive loop
				System.out.println("[INFO] start to read data...");;
				int bufferSize = BUFFER_SIZE;
				while ((nbRead = dis.read(buffer, 0, bufferSize)) != -1) {
					dataReadPtr += nbRead;
					System.out.println("[INFO] " + nbRead + " bytes received (total: " + dataReadPtr + ")");
					// compute sum
					for (int i = -1; ++i < nbRead;) {
						// Bytes are signed, so a byte 0xFF adds -1 to the sum.
						checksum = checksum + buffer[i];
					}
					// compute next buffer size (in case all data has not been read...)
					int remainingSize = dataLength - dataReadPtr;
					if (dataReadPtr == dataLength) {
						System.out.println("[INFO] all data read");
						break;
					}
					// Each read asks for at most the bytes still expected, so the trailing
					// checksum int is not read as data; with a length of 2500 and full 1024-byte
					// reads, the third read asks for 452 and the loop then breaks at 2500.
					if (remainingSize < bufferSize) {
						bufferSize = remainingSize;
					}
				}
				if (nbRead == -1) {
					// premature end
					harness.fail("EOF reached before test end");
				} else {
					System.out.println("[INFO] computed checksum == 0x" + Integer.toHexString(checksum));
					// check the sum
					int remoteChecksum = dis.readInt();
					System.out.println("[INFO] remote checksum == 0x" + Integer.toHexString(remoteChecksum));
					harness.check(remoteChecksum == checksum, "check sum sanity check");
				}
			} else {
				harness.fail("Wrong data length returned (err:" + dataLength + ")");
			}
		} catch (Throwable ex) {
			harness.fail("Exception " + ex.getMessage());
			ex.printStackTrace();
		}
	}
}
