/*
 * Stand-in for the outside SSL socket check openjdk.ssl.test.CloseSocketException, which no registry serves: own
 * loopback check, on 127.0.0.1, that a peer closing the connection during the handshake gives the client an
 * IOException, after which closing the socket throws nothing.
 */
package openjdk.ssl.test;

import java.io.IOException;

import javax.net.ssl.SSLSocket;

public class CloseSocketException {

	public static void main(String[] args) throws Exception {
		// A plain TCP peer that closes at once, without a handshake.
		try (Loopback loopback = new Loopback(false, s -> s.close())) {
			SSLSocket socket = loopback.connect();
			Loopback.expectThrows(IOException.class, "handshake with a peer that closes",
					() -> socket.startHandshake());
			socket.close();
			Loopback.expect(socket.isClosed(), "isClosed() after close()");
		}
	}
}
