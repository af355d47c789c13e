/*
 * Supplies the transport hooks over a TCP socket with data streams, so each message travels as a
 * length-prefixed modified UTF-8 string and the peer must frame its messages the same way.
 */
package com.bravetor.net.test.remoteapp.dual;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public abstract class AbstractTestDualStackSocketRemote extends AbstractTestDualStackRemote {

	private Socket client;
	private DataInputStream is;
	private DataOutputStream os;

	public AbstractTestDualStackSocketRemote(int port, String messageToSend, String expectedReceivedMessage) {
		super(port, messageToSend, expectedReceivedMessage);
	}

	@Override
	public void initialize(Socket client) throws IOException {
		this.client = client;
		is = new DataInputStream(client.getInputStream());
		os = new DataOutputStream(client.getOutputStream());
	}

	@Override
	public void sendMessage(String messageToSend) throws IOException {
		os.writeUTF(messageToSend);
	}

	@Override
	public String readMessage() throws IOException {
		return is.readUTF();
	}

	@Override
	public void close() throws IOException {
		// Closes both streams and then the socket, using the fields that initialize sets.
		is.close();
		os.close();
		client.close();
	}
}
