/*
 * Stand-in for the outside SSL socket check openjdk.ssl.test.LoopbackSSLSocket, which no registry serves: own
 * loopback check, that data written on an SSL socket on 127.0.0.1 comes back unchanged from an echoing peer.
 */
package openjdk.ssl.test;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;

import javax.net.ssl.SSLSocket;

public class LoopbackSSLSocket {

	private static final int SIZE = 20000;

	public static void main(String[] args) throws Exception {
		try (Loopback loopback = new Loopback(LoopbackSSLSocket::echo); SSLSocket socket = loopback.connect()) {
			byte[] sent = new byte[SIZE];
			for (int i = 0; i < SIZE; i++) {
				sent[i] = (byte) (i * 31);
			}
			socket.getOutputStream().write(sent);
			byte[] received = new byte[SIZE];
			new DataInputStream(socket.getInputStream()).readFully(received);
			Loopback.expect(Arrays.equals(sent, received), "echoed data equals the data sent");
			Loopback.expect("TLSv1.2".equals(socket.getSession().getProtocol()), "TLSv1.2 session");
		}
	}

	private static void echo(Socket socket) throws Exception {
		InputStream in = socket.getInputStream();
		OutputStream out = socket.getOutputStream();
		byte[] buffer = new byte[1024];
		int total = 0;
		while (total < SIZE) {
			int len = in.read(buffer);
			Loopback.expect(len > 0, "data from the client");
			out.write(buffer, 0, len);
			total += len;
		}
	}
}
