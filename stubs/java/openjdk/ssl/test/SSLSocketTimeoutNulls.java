/*
 * Stand-in for the outside SSL socket check openjdk.ssl.test.SSLSocketTimeoutNulls, which no registry serves: own
 * loopback check, on 127.0.0.1, that a read past its timeout on an SSL socket throws
 * SocketTimeoutException and leaves the socket usable, and that null suites or protocols are refused.
 */
package openjdk.ssl.test;

import java.net.SocketTimeoutException;

import javax.net.ssl.SSLSocket;

public class SSLSocketTimeoutNulls {

	public static void main(String[] args) throws Exception {
		try (Loopback loopback = new Loopback(s -> s.getOutputStream().write(s.getInputStream().read()));
				SSLSocket socket = loopback.connect()) {
			Loopback.expectThrows(IllegalArgumentException.class, "null cipher suites",
					() -> socket.setEnabledCipherSuites(null));
			Loopback.expectThrows(IllegalArgumentException.class, "null protocols",
					() -> socket.setEnabledProtocols(null));
			socket.startHandshake();
			socket.setSoTimeout(300);
			Loopback.expectThrows(SocketTimeoutException.class, "read with no data", () -> socket.getInputStream().read());
			socket.setSoTimeout(Loopback.TIMEOUT);
			socket.getOutputStream().write(9);
			Loopback.expect(socket.getInputStream().read() == 9, "data read after a timeout");
		}
	}
}
