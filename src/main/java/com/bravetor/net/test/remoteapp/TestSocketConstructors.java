/*
 * Harness test that starts one thread per SocketConstructors instance, four in all, each on its
 * own port. run then joins every thread before returning.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.util.Harness;
import com.bravetor.net.test.util.IRunnableTest;

import java.util.ArrayList;

/**
 * @test
 */
public class TestSocketConstructors implements IRunnableTest {

	private static int PORT = 4016;
	private static Harness harness;
	private static final int NB_SERVERS = 4;

	public static void main(String[] args) {
		harness = new Harness(new TestSocketConstructors());
		harness.run();
	}

	@Override
	public void run() {
		final ArrayList<Thread> threadList = new ArrayList<>();
		// Starting at -1 with pre-increment gives i = 0..3; PORT++ advances the static field, so
		// the threads get 4016, 4017, 4018 and 4019.
		for (int i = -1; ++i < NB_SERVERS;) {
			final Thread t = new Thread(new SocketConstructors(PORT++));
			threadList.add(t);
			t.start();
		}

		for (final Thread e : threadList) {
			try {
				e.join();
			} catch (final InterruptedException e1) {
				e1.printStackTrace();
			}
		}
	}

}
