/*
 * Stand-in for the outside SSL socket check openjdk.ssl.test.NewSocketMethods, which no registry serves: own
 * loopback check, on 127.0.0.1, that an SSL socket serves the socket options and addresses of a plain
 * socket, and refuses urgent data.
 */
package openjdk.ssl.test;

import java.net.InetAddress;
import java.net.SocketException;

import javax.net.ssl.SSLSocket;

public class NewSocketMethods {

	public static void main(String[] args) throws Exception {
		try (Loopback loopback = new Loopback(s -> s.getOutputStream().write(s.getInputStream().read()));
				SSLSocket socket = loopback.connect()) {
			Loopback.expect(socket.isConnected() && socket.isBound(), "connected and bound");
			Loopback.expect(socket.getInetAddress().equals(InetAddress.getByName("127.0.0.1")), "remote address");
			Loopback.expect(socket.getPort() == loopback.getPort(), "remote port");
			Loopback.expect(socket.getLocalPort() > 0, "local port");
			socket.setTcpNoDelay(true);
			Loopback.expect(socket.getTcpNoDelay(), "TCP_NODELAY");
			socket.setKeepAlive(true);
			Loopback.expect(socket.getKeepAlive(), "SO_KEEPALIVE");
			socket.setSoTimeout(1234);
			Loopback.expect(socket.getSoTimeout() == 1234, "SO_TIMEOUT");
			Loopback.expectThrows(SocketException.class, "sendUrgentData", () -> socket.sendUrgentData(1));
			socket.getOutputStream().write(42);
			Loopback.expect(socket.getInputStream().read() == 42, "data still exchanged");
		}
	}
}
