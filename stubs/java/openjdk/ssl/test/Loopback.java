/*
 * Helper of the stand-ins for the outside SSL socket checks (package openjdk.ssl.test), which no
 * registry serves: a TLS server on 127.0.0.1 serving the device's credentials, and a client that
 * trusts them, both from com.bravetor.ssl.test.util.SSLUtils.
 */
package openjdk.ssl.test;

import com.bravetor.ssl.test.util.SSLUtils;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

/**
 * A loopback server whose peer serves each accepted connection in turn, and the checks of the
 * stand-ins.
 */
final class Loopback implements Closeable {

	/**
	 * Bound of every wait, in milliseconds.
	 */
	static final int TIMEOUT = 10000;

	interface Peer {
		void serve(Socket socket) throws Exception;
	}

	interface Action {
		void run() throws Exception;
	}

	private final ServerSocket server;
	private final Thread thread;
	private volatile Exception failure;

	/**
	 * Starts a TLS server, or a plain TCP one when secure is false.
	 */
	Loopback(boolean secure, final Peer peer) throws Exception {
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		this.server = secure ? SSLUtils.getServerSocketFactory().createServerSocket(0, 5, loopback)
				: new ServerSocket(0, 5, loopback);
		this.thread = new Thread(() -> {
			while (!this.server.isClosed()) {
				try (Socket socket = this.server.accept()) {
					socket.setSoTimeout(TIMEOUT);
					peer.serve(socket);
				} catch (Exception e) {
					if (!this.server.isClosed()) {
						this.failure = e;
					}
				}
			}
		}, "loopback server");
		this.thread.start();
	}

	Loopback(Peer peer) throws Exception {
		this(true, peer);
	}

	int getPort() {
		return this.server.getLocalPort();
	}

	/**
	 * Connects a TLS client, which trusts the server's root.
	 */
	SSLSocket connect() throws Exception {
		SSLSocket socket = (SSLSocket) SSLUtils.getSocketFactory().createSocket("127.0.0.1", getPort());
		socket.setSoTimeout(TIMEOUT);
		return socket;
	}

	/**
	 * Stops the server once its peer is done; throws what the peer threw.
	 */
	@Override
	public void close() throws IOException {
		this.server.close();
		try {
			this.thread.join(TIMEOUT);
		} catch (InterruptedException e) {
			throw new IOException(e);
		}
		if (this.thread.isAlive()) {
			throw new IOException("loopback peer still running after " + TIMEOUT + " ms");
		}
		if (this.failure != null) {
			throw new IOException("loopback peer failed", this.failure);
		}
	}

	static void expect(boolean condition, String what) throws Exception {
		if (!condition) {
			throw new Exception("expected: " + what);
		}
	}

	/**
	 * Checks that the action throws the given type of exception.
	 */
	static void expectThrows(Class<? extends Throwable> type, String what, Action action) throws Exception {
		try {
			action.run();
		} catch (Throwable e) {
			if (type.isInstance(e)) {
				return;
			}
			throw new Exception("expected " + type.getSimpleName() + ": " + what, e);
		}
		throw new Exception("expected " + type.getSimpleName() + ", none thrown: " + what);
	}
}
