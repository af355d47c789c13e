/*
 * Stand-in for the outside SSL socket check openjdk.ssl.test.UnconnectedSocketWrongExceptions, which no registry serves: own
 * loopback check, that an SSL socket not yet connected refuses its streams and the handshake
 * with a SocketException, not another kind of exception.
 */
package openjdk.ssl.test;

import com.bravetor.ssl.test.util.SSLUtils;

import java.net.SocketException;

import javax.net.ssl.SSLSocket;

public class UnconnectedSocketWrongExceptions {

	public static void main(String[] args) throws Exception {
		try (SSLSocket socket = (SSLSocket) SSLUtils.getSocketFactory().createSocket()) {
			Loopback.expect(!socket.isConnected(), "not connected");
			Loopback.expectThrows(SocketException.class, "getInputStream()", () -> socket.getInputStream());
			Loopback.expectThrows(SocketException.class, "getOutputStream()", () -> socket.getOutputStream());
			Loopback.expectThrows(SocketException.class, "startHandshake()", () -> socket.startHandshake());
		}
	}
}
