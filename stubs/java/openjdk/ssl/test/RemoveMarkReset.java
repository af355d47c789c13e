/*
 * Stand-in for the outside SSL socket check openjdk.ssl.test.RemoveMarkReset, which no registry serves: own
 * loopback check, on 127.0.0.1, that the input stream of an SSL socket supports no mark and refuses
 * reset.
 */
package openjdk.ssl.test;

import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.SSLSocket;

public class RemoveMarkReset {

	public static void main(String[] args) throws Exception {
		try (Loopback loopback = new Loopback(s -> s.getOutputStream().write(1)); SSLSocket socket = loopback.connect()) {
			InputStream in = socket.getInputStream();
			Loopback.expect(!in.markSupported(), "markSupported() is false");
			in.mark(10);
			Loopback.expect(in.read() == 1, "data read after mark()");
			Loopback.expectThrows(IOException.class, "reset()", () -> in.reset());
		}
	}
}
