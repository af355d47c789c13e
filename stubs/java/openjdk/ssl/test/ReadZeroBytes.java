/*
 * Stand-in for the outside SSL socket check openjdk.ssl.test.ReadZeroBytes, which no registry serves: own
 * loopback check, on 127.0.0.1, that reading zero bytes from an SSL socket returns 0 at once, with or
 * without data waiting.
 */
package openjdk.ssl.test;

import java.io.InputStream;

import javax.net.ssl.SSLSocket;

public class ReadZeroBytes {

	public static void main(String[] args) throws Exception {
		try (Loopback loopback = new Loopback(s -> s.getOutputStream().write(s.getInputStream().read()));
				SSLSocket socket = loopback.connect()) {
			socket.startHandshake();
			// A read that blocks fails with a timeout instead of returning 0.
			socket.setSoTimeout(2000);
			InputStream in = socket.getInputStream();
			byte[] buffer = new byte[8];
			Loopback.expect(in.read(buffer, 0, 0) == 0, "zero-byte read with no data waiting");
			socket.getOutputStream().write(new byte[0]);
			socket.getOutputStream().write(5);
			Loopback.expect(in.read(buffer, 0, 1) == 1 && buffer[0] == 5, "one byte echoed");
			Loopback.expect(in.read(buffer, 0, 0) == 0, "zero-byte read after data");
		}
	}
}
