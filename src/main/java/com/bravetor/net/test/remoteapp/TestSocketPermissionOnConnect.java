/*
 * Starts one thread for each of the four ports in PORTS. Each thread runs an anonymous
 * RemoteAppTest built with that port, whose client handler logs the peer address and local port
 * and then closes the connection at once. The outer run joins every thread in start order, so it
 * returns only after all four tests' run calls have returned.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;
import com.bravetor.net.test.util.IRunnableTest;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;

public class TestSocketPermissionOnConnect implements IRunnableTest {
	private static final int[] PORTS = { 4003, 4004, 4013, 4014 };
	private static Harness harness;

	public static void main(String[] args) {
		harness = new Harness(new TestSocketPermissionOnConnect());
		harness.run();
	}

	public TestSocketPermissionOnConnect() {
	}

	@Override
	public void run() {
		ArrayList<Thread> threadList = new ArrayList<>();
		for (final int port : PORTS) {
			Thread t = new Thread(new Runnable() {
				// Copies the loop variable into the anonymous class, so each thread keeps its own
				// port.
				private final int listenPort = port;

				@Override
				public void run() {
					new RemoteAppTest(listenPort) {

						@Override
						public void executeClientTest(Socket client) {

							try {
								out.println("[INFO] closing client (\"" + client.getInetAddress() + "\") connected on port " + client.getLocalPort());
								client.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}.run();
				}
			});

			threadList.add(t);
			t.start();
		}

		for (Thread thread : threadList) {
			try {
				thread.join();
			} catch (InterruptedException e) {
				// An interrupted join is printed, and the loop moves on to the next thread.
				e.printStackTrace();
			}
		}

	}
}
