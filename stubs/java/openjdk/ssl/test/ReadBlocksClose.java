/*
 * Stand-in for the outside SSL socket check openjdk.ssl.test.ReadBlocksClose, which no registry serves: own
 * loopback check, on 127.0.0.1, that closing an SSL socket while another thread is blocked reading it
 * returns at once and ends that read.
 */
package openjdk.ssl.test;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocket;

public class ReadBlocksClose {

	public static void main(String[] args) throws Exception {
		// The peer sends nothing and waits for the client to go.
		try (Loopback loopback = new Loopback(s -> s.getInputStream().read())) {
			final SSLSocket socket = loopback.connect();
			socket.startHandshake();
			final CountDownLatch readEnded = new CountDownLatch(1);
			Thread reader = new Thread(() -> {
				try {
					socket.getInputStream().read();
				} catch (IOException e) {
					// expected: the socket was closed under the read
				}
				readEnded.countDown();
			});
			reader.start();
			// Lets the reader block in read(); the check below holds even if it has not yet.
			Thread.sleep(500);
			long start = System.currentTimeMillis();
			socket.close();
			Loopback.expect(System.currentTimeMillis() - start < Loopback.TIMEOUT / 2, "close() returns while a read blocks");
			Loopback.expect(readEnded.await(Loopback.TIMEOUT / 2, TimeUnit.MILLISECONDS), "blocked read ends on close()");
		}
	}
}
