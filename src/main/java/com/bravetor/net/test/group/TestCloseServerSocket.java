/*
 * Checks that closing a ServerSocket from another thread interrupts an accept() blocked on it. The
 * test listens on local port 8501, starts a thread that closes the server socket after ten
 * seconds, then calls accept(). An IOException from accept() is the pass condition, and a returned
 * connection is recorded as a failure.
 */
package com.bravetor.net.test.group;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;

import java.io.IOException;
import java.net.ServerSocket;

public class TestCloseServerSocket implements IRunnableTest {

	public final int PORT = 8501;
	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestCloseServerSocket());
		harness.run();
	}

	@Override
	public void run() {
		ServerSocket server = null;
		try {
			try {
				server = new ServerSocket(PORT);
			} catch (IOException e1) {
				e1.printStackTrace();
				harness.fail("can not create server socket");
				return;
			}
			// Final copy so that the anonymous closer thread can capture the socket.
			final ServerSocket serverSocket = server;
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(10000);
						serverSocket.close();
					} catch (InterruptedException e) {
						harness.fail("unexpected InterruptedException");
						harness.debug(e);
					} catch (IOException e) {
						harness.fail("can not close client socket");
						harness.debug(e);
					}
				}
			}).start();
			try {
				serverSocket.accept();
				harness.fail("Server socket closed while accept operation was in progress");
			} catch (IOException e) {
				harness.check(true, e.getClass() + " : Server socket closed while accept operation was in progress");
			}
		} finally {
			try {
				server.close();
			} catch (Exception e1) {
			}
		}
	}

}
