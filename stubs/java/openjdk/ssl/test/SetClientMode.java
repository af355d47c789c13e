/*
 * Stand-in for the outside SSL socket check openjdk.ssl.test.SetClientMode, which no registry serves: own
 * loopback check, on 127.0.0.1, that client and server sockets report their mode, and that the mode
 * can be set before the handshake only.
 */
package openjdk.ssl.test;

import com.bravetor.ssl.test.util.SSLUtils;

import javax.net.ssl.SSLSocket;

public class SetClientMode {

	public static void main(String[] args) throws Exception {
		try (Loopback loopback = new Loopback(s -> {
			Loopback.expect(!((SSLSocket) s).getUseClientMode(), "accepted socket in server mode");
			s.getOutputStream().write(1);
		}); SSLSocket socket = loopback.connect()) {
			Loopback.expect(socket.getUseClientMode(), "connected socket in client mode");
			Loopback.expect(socket.getInputStream().read() == 1, "data after the handshake");
			Loopback.expectThrows(IllegalArgumentException.class, "mode change after the handshake",
					() -> socket.setUseClientMode(false));
		}
		try (SSLSocket socket = (SSLSocket) SSLUtils.getSocketFactory().createSocket()) {
			socket.setUseClientMode(false);
			Loopback.expect(!socket.getUseClientMode(), "mode set before the handshake");
		}
	}
}
