/*
 * Stand-in for the outside SSL socket check openjdk.ssl.test.CloseSocket, which no registry serves: own
 * loopback check, on 127.0.0.1, that a closed SSL socket refuses reading, writing and handshaking.
 */
package openjdk.ssl.test;

import java.io.IOException;

import javax.net.ssl.SSLSocket;

public class CloseSocket {

	public static void main(String[] args) throws Exception {
		try (Loopback loopback = new Loopback(s -> s.getInputStream().read())) {
			SSLSocket socket = loopback.connect();
			socket.startHandshake();
			socket.close();
			Loopback.expect(socket.isClosed(), "isClosed() after close()");
			Loopback.expectThrows(IOException.class, "read after close", () -> socket.getInputStream().read());
			Loopback.expectThrows(IOException.class, "write after close", () -> socket.getOutputStream().write(1));
			Loopback.expectThrows(IOException.class, "handshake after close", () -> socket.startHandshake());
		}
	}
}
