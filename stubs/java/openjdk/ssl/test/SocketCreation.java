/*
 * Stand-in for the outside SSL socket check openjdk.ssl.test.SocketCreation, which no registry serves: own
 * loopback check, on 127.0.0.1, that every way of creating an SSL socket and an SSL server socket gives
 * a working one.
 */
package openjdk.ssl.test;

import com.bravetor.ssl.test.util.SSLUtils;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class SocketCreation {

	public static void main(String[] args) throws Exception {
		SSLSocketFactory factory = SSLUtils.getSocketFactory();
		InetAddress loopbackAddress = InetAddress.getByName("127.0.0.1");
		try (Loopback loopback = new Loopback(s -> s.getOutputStream().write(3))) {
			int port = loopback.getPort();
			check(factory.createSocket("127.0.0.1", port), "createSocket(String, int)");
			check(factory.createSocket(loopbackAddress, port), "createSocket(InetAddress, int)");
			check(factory.createSocket("127.0.0.1", port, loopbackAddress, 0), "createSocket(String, int, InetAddress, int)");
			check(factory.createSocket(loopbackAddress, port, loopbackAddress, 0),
					"createSocket(InetAddress, int, InetAddress, int)");
			Socket unconnected = factory.createSocket();
			unconnected.connect(new InetSocketAddress(loopbackAddress, port), Loopback.TIMEOUT);
			check(unconnected, "createSocket() then connect");
			check(factory.createSocket(new Socket(loopbackAddress, port), "127.0.0.1", port, true),
					"createSocket(Socket, String, int, boolean)");
		}
		SSLServerSocketFactory serverFactory = SSLUtils.getServerSocketFactory();
		check(serverFactory.createServerSocket(0), "createServerSocket(int)");
		check(serverFactory.createServerSocket(0, 5), "createServerSocket(int, int)");
		check(serverFactory.createServerSocket(0, 5, loopbackAddress), "createServerSocket(int, int, InetAddress)");
		ServerSocket unbound = serverFactory.createServerSocket();
		unbound.bind(new InetSocketAddress(loopbackAddress, 0));
		check(unbound, "createServerSocket() then bind");
	}

	private static void check(Socket socket, String how) throws Exception {
		try (SSLSocket sslSocket = (SSLSocket) socket) {
			sslSocket.setSoTimeout(Loopback.TIMEOUT);
			Loopback.expect(sslSocket.getInputStream().read() == 3, "data over " + how);
		}
	}

	private static void check(ServerSocket server, String how) throws Exception {
		try (ServerSocket sslServer = server) {
			Loopback.expect(sslServer.isBound() && sslServer.getLocalPort() > 0, "bound server socket from " + how);
		}
	}
}
