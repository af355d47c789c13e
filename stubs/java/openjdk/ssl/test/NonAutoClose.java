/*
 * Stand-in for the outside SSL socket check openjdk.ssl.test.NonAutoClose, which no registry serves: own
 * loopback check, on 127.0.0.1, that an SSL socket layered over a connected socket without auto-close
 * leaves that socket open when closed, and closes it with auto-close.
 */
package openjdk.ssl.test;

import com.bravetor.ssl.test.util.SSLUtils;

import java.net.Socket;

import javax.net.ssl.SSLSocket;

public class NonAutoClose {

	public static void main(String[] args) throws Exception {
		try (Loopback loopback = new Loopback(s -> s.getOutputStream().write(s.getInputStream().read()))) {
			for (boolean autoClose : new boolean[] { false, true }) {
				try (Socket plain = new Socket("127.0.0.1", loopback.getPort())) {
					SSLSocket socket = (SSLSocket) SSLUtils.getSocketFactory().createSocket(plain, "127.0.0.1",
							loopback.getPort(), autoClose);
					socket.setSoTimeout(Loopback.TIMEOUT);
					socket.getOutputStream().write(7);
					Loopback.expect(socket.getInputStream().read() == 7, "data over the layered socket");
					socket.close();
					Loopback.expect(socket.isClosed(), "layered socket closed");
					Loopback.expect(plain.isClosed() == autoClose, "underlying socket closed only with auto-close "
							+ autoClose);
				}
			}
		}
	}
}
