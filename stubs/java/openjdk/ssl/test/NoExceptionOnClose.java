/*
 * Stand-in for the outside SSL socket check openjdk.ssl.test.NoExceptionOnClose, which no registry serves: own
 * loopback check, on 127.0.0.1, that closing an SSL socket the peer has already closed, twice, and
 * closing one never connected, throw nothing.
 */
package openjdk.ssl.test;

import com.bravetor.ssl.test.util.SSLUtils;

import javax.net.ssl.SSLSocket;

public class NoExceptionOnClose {

	public static void main(String[] args) throws Exception {
		try (Loopback loopback = new Loopback(s -> ((SSLSocket) s).startHandshake())) {
			SSLSocket socket = loopback.connect();
			socket.startHandshake();
			Loopback.expect(socket.getInputStream().read() == -1, "end of stream once the peer closed");
			socket.close();
			socket.close();
			Loopback.expect(socket.isClosed(), "isClosed() after close()");
		}
		SSLUtils.getSocketFactory().createSocket().close();
	}
}
