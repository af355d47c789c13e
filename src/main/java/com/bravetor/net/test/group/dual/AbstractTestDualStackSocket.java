package com.bravetor.net.test.group.dual;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Factorization of the creation of a connected socket and basic communication test.
 */
public abstract class AbstractTestDualStackSocket extends AbstractTestDualStack {

	/**
	 * Stays "unknown" until initialize() has created the socket. toString() returns it, and it
	 * labels every check message in run().
	 */
	private String remoteAddress = "unknown";

	private Socket socket;
	private DataOutputStream os;
	private DataInputStream is;

	/**
	 * Construct a test that sends messages and wait for responses.
	 * 
	 * @param testClass
	 *            the test class, used to register test results.
	 * @param messageToSend
	 *            a message to send to the server.
	 * @param expectedReceivedMessage
	 *            an expected response from the server.
	 */
	public AbstractTestDualStackSocket(Class<?> testClass, String messageToSend, String expectedReceivedMessage) {
		super(testClass, messageToSend, expectedReceivedMessage);
	}

	@Override
	public String toString() {
		return remoteAddress;
	}

	/**
	 * Create the socket.
	 * 
	 * @return the created and configured socket.
	 * @throws IOException
	 *             when an error occurs.
	 */
	public abstract Socket createSocket() throws IOException;

	/**
	 * Initialize component.
	 * 
	 * @throws IOException
	 *             when an error occurs.
	 */
	@Override
	public void initialize() throws IOException {
		this.socket = createSocket();
		// Read right after createSocket(), so every later check message names the connected peer.
		remoteAddress = this.socket.getRemoteSocketAddress().toString();
		is = new DataInputStream(this.socket.getInputStream());
		// The DataInput and DataOutput wrappers fix the framing. Both sides must use
		// writeUTF/readUTF.
		os = new DataOutputStream(this.socket.getOutputStream());
	}

	/**
	 * Close all opened resources.
	 * 
	 * @throws IOException
	 *             when an error occurs.
	 */
	@Override
	public void close() throws IOException {
		// Buffered output is flushed before any stream or the socket is closed.
		os.flush();
		is.close();
		os.close();
		socket.close();
	}

	@Override
	public void sendMessage(String message) throws IOException {
		// writeUTF writes a two-byte length and then modified UTF-8. An encoded message longer
		// than 65535 bytes throws UTFDataFormatException.
		os.writeUTF(message);
	}

	@Override
	public String readMessage() throws IOException {
		return is.readUTF();
	}

}
