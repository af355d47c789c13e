/*
 * Runs a request/reply loop with one connected peer: a subclass builds its transport from the
 * accepted socket in initialize, then every received message equal to the expected text is
 * answered with the reply text. The loop ends on the first other message or when a read or send
 * throws. close runs only if initialize completed.
 */
package com.bravetor.net.test.remoteapp.dual;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;

import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;

public abstract class AbstractTestDualStackRemote extends RemoteAppTest implements Closeable {

	private final String messageToSend;
	private final String expectedReceivedMessage;

	public AbstractTestDualStackRemote(int port, String messageToSend, String expectedReceivedMessage) {
		super(port);
		this.messageToSend = messageToSend;
		this.expectedReceivedMessage = expectedReceivedMessage;
	}

	@Override
	public void executeClientTest(Socket client) {
		try {
			initialize(client);
			try {
				for (;;) {
					String message = readMessage();
					if (!expectedReceivedMessage.equals(message)) {
						return;
					}
					sendMessage(messageToSend);
				}
			} finally {
				close();
			}
		} catch (IOException e) {
			// IOExceptions are printed here, including the one a socket read throws when the peer
			// closes the connection.
			e.printStackTrace();
		}
	}

	public abstract void initialize(Socket client) throws IOException;

	public abstract void sendMessage(String messageToSend) throws IOException;

	public abstract String readMessage() throws IOException;
}
