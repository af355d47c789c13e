/*
 * Stresses many client sockets against the test server on port 8123 from several threads for a set
 * duration, then checks success ratios for connecting, sending and receiving. Each worker either
 * creates a session while time remains and the count is below the limit, or takes a random idle
 * session, advances it one step and returns it to the idle list unless that step closed it. A
 * session alternates between sending a random-length byte ramp and reading the same ramp back,
 * closing at random or once time runs out. Three shared BooleanMetric counters gather results and
 * are checked after all threads join.
 */
package com.bravetor.net.test.group;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Tests with parallel Sockets
 */
public class TestSocketParallel implements IRunnableTest {

	private static NetTestHarness harness;
	/**
	 * Each limit can be overridden by an integer system property; the second argument is used when
	 * the property is absent or not an integer.
	 */
	private static final int MAX_NB_SOCKETS = Integer.getInteger("testsocketparallel.nbsockets", 4);
	private static final int NB_THREADS = Integer.getInteger("testsocketparallel.nbthreads", 3);
	private static final int DURATION_SECONDS = Integer.getInteger("testsocketparallel.duration", 300);
	private static final int CHANCE_CLOSE_SOCKET_PERCENT = Integer.getInteger("testsocketparallel.chanceclosesocketpercent", 5);


	/**
	 * Minimum success ratios in percent, divided by 100 to match the 0 to 1 range of score; with
	 * the default 0, any recorded ratio passes.
	 */
	private static final int MIN_SCORE_CONNECTION_PERCENT = Integer.getInteger("testsocketparallel.minscore.connection", 0);
	private static final int MIN_SCORE_TX_PERCENT = Integer.getInteger("testsocketparallel.minscore.transmissions", 0);
	private static final int MIN_SCORE_RX_PERCENT = Integer.getInteger("testsocketparallel.minscore.receptions", 0);

	private static final int SOCK_TIMEOUT_MS = 15000;

	public static final String ADDRESS = NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE;
	public static final int PORT = 8123;
	
	private final Random rng = new Random();
	/**
	 * allSessionsSet holds every live session and bounds creation, while idleSessionsList holds
	 * those no thread is stepping; each collection is locked on itself.
	 */
	private final Set<TestSession> allSessionsSet = new HashSet<>(MAX_NB_SOCKETS);
	private final List<TestSession> idleSessionsList = new ArrayList<>(MAX_NB_SOCKETS);
	private final BooleanMetric connections = new BooleanMetric("connections", MIN_SCORE_CONNECTION_PERCENT / 100.0f);
	private final BooleanMetric transmissions = new BooleanMetric("transmissions", MIN_SCORE_TX_PERCENT / 100.0f);
	private final BooleanMetric receptions = new BooleanMetric("receptions", MIN_SCORE_RX_PERCENT / 100.0f);

	public static void main(String[] args) {
		harness = new NetTestHarness(new TestSocketParallel());
		harness.run();
	}

	public void run() {
		List<Thread> threads = new ArrayList<>();
		final long start = System.nanoTime();
		harness.debug("Starting TestSocketParallel to run for " + DURATION_SECONDS + "s");
		for (int i = 0; i < NB_THREADS; i++) {
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					boolean expired = false;
					Set<TestSession> allSessionsSet = TestSocketParallel.this.allSessionsSet;
					List<TestSession> idleSessionsList = TestSocketParallel.this.idleSessionsList;
					try {
						// After expiry the loop goes on while any session remains, so leftover
						// sessions are stepped with politeClose true and closed; a thread leaves
						// earlier if it finds no idle session.
						while (!expired || allSessionsSet.size() > 0) {
							TestSession s = null;
							// The product is a double, so 300 seconds gives 3.0e11 nanoseconds
							// with no int overflow.
							expired = (System.nanoTime() - start) > (DURATION_SECONDS * 1e9);
							synchronized (allSessionsSet) {
								int size = allSessionsSet.size();
								harness.debug("loop expired: " + expired + " nb_sockets: " + size);
								// Checking the size and adding under one lock keeps all threads
								// together at no more than MAX_NB_SOCKETS sessions.
								if (!expired && size < MAX_NB_SOCKETS) {
									s = new TestSession();
									allSessionsSet.add(s);
									harness.debug("add new client");
								}
							}
							if (s == null) {
								synchronized (idleSessionsList) {
									int size = idleSessionsList.size();
									if (size <= 0) {
										harness.debug("no more work, ending thread");
										break;
									}
									// Removing the session under the lock means only this thread
									// steps it until it is added back.
									int diceRoll = rng.nextInt(idleSessionsList.size());
									s = idleSessionsList.remove(diceRoll);
								}
							}
							if (s != null) {
								boolean closed = s.step(expired);
								if (closed) {
									synchronized (allSessionsSet) {
										harness.debug("removed client " + s.sock.getLocalPort());
										allSessionsSet.remove(s);
									}
									continue;
								} else {
									synchronized (idleSessionsList) {
										idleSessionsList.add(s);
									}
								}
							}
						}
					} catch (Exception e) {
						harness.fail("Test failed with exception: " + e.getMessage());
						return;
					}
				}
			});
			t.start();
			threads.add(t);
		}
		try {
			for (Thread t : threads) {
				t.join();
			}
		} catch (InterruptedException e) {
			harness.fail("Failed waiting for threads with exception: " + e.getMessage());
		}

		for (BooleanMetric t : new BooleanMetric[] {connections, transmissions, receptions}) {
			harness.check(t.passed(), "Metric " + t.name + " failed");
			harness.debug(t.report());
		}

	}

	/**
	 * A Client testing session: process the state of the client socket by waiting for a packet.
	 * Several TestSession can interleave on the same thread.
	 * A TestSession cannot run on more than one thread.
	 */
	private class TestSession {

		private final Socket sock;
		private InputStream is;
		private OutputStream os;
		private int sent_count = 0;
		private int localPort = -1;

		public TestSession() throws IOException {
			this.sock = new Socket();
			// A read waiting over 15 seconds throws SocketTimeoutException, an IOException, which
			// makes step close the session.
			sock.setSoTimeout(SOCK_TIMEOUT_MS);
		}

		@Override
		public String toString() {
			if (localPort < 0) {
				localPort = sock.getLocalPort();
			}
			return "client " + localPort;
		}
		
		private void connect() throws IOException {
			try {
				sock.connect(new InetSocketAddress(ADDRESS, PORT));
				is = sock.getInputStream();
				os = sock.getOutputStream();
				connections.addSuccess();
			} catch (IOException e) {
				harness.debug(this + " failed to connect");
				connections.addFail();
				throw e;
			}
		}

		private int doSend() throws IOException {
			// The length is 1 to 16384, and byte i holds i truncated to 8 bits, so the ramp
			// repeats every 256 bytes; byte 300 holds 44.
			int count = rng.nextInt(16384) + 1;
			byte[] b = new byte[count];
			for (int i = 0; i < count; i++) {
				b[i] = (byte) i;
			}
			harness.debug(this + " sends " + count + " bytes");
			try {
				os.write(b);
				transmissions.addSuccess();
			} catch (IOException e) {
				harness.debug(this + " failed to send");
				transmissions.addFail();
				throw e;
			}
			return count;
		}
		
		private boolean doReceive(int count) throws IOException {
			int recv_count = 0;
			boolean closed = false;
			byte[] buf = new byte[count];
			harness.debug("client " + sock.getLocalPort() + " waits for " + count + " bytes");
			try {
				// Reads repeat until count bytes arrive or the stream ends, and each byte must
				// equal the running total truncated to a byte, matching the ramp doSend wrote.
				while (recv_count < count) {
					int nb_read = is.read(buf);
					if (nb_read < 0) {
						closed = true;
						break;
					}
					receptions.addSuccess();
					for (int i = 0; i < nb_read; i++) {
						if (!CheckHelper.check(TestSocketParallel.class, "Wrong received value", buf[i], (byte) recv_count)) {
							throw new AssertionError();
						}
						recv_count++;
					}
					harness.debug(this + " received " + recv_count + "/" + count + " bytes");
				}
			} catch (IOException e) {
				harness.debug(this + " failed to receive");
				receptions.addFail();
				throw e;
			}
			if (recv_count != count) {
				harness.debug(this + " did not received enough data: " + recv_count + "/" + count +  " bytes");
			}
			return closed;
		}

		/**
		 * Connects if needed, then does one action: close, send a new ramp, or read the reply to
		 * the last send; true means the socket was closed and the caller drops the session.
		 * politeClose only replaces a new send, so a pending reply is still read first.
		 */
		public boolean step(boolean politeClose) {
			boolean requestClose = false;
			try {
				if (!sock.isConnected()) {
					connect();
				}
				if (sent_count == 0) {
					if (politeClose || rng.nextInt(100) < CHANCE_CLOSE_SOCKET_PERCENT) {
						requestClose = true;
					} else {
						sent_count = doSend();
					}
				} else {
					if (doReceive(sent_count)) {
						requestClose = true;
					}
					sent_count = 0;
				}
			} catch (IOException e) {
				requestClose = true;
			}
			if (requestClose) {
				try {
					sock.close();
					connections.addSuccess();
				} catch (IOException e) {
					harness.debug(this +  " failed to close");
					connections.addSuccess();
				}
			}
			return requestClose;
		}
	}

	private class BooleanMetric {
		private volatile int failCount = 0;
		private volatile int successCount = 0;
		private final String name;
		private final float minimumScore;
		public BooleanMetric(String name, float minimumScore) {
			this.name = name;
			this.minimumScore = minimumScore;
		}
		public synchronized void addFail() {
			this.failCount++;
		}
		public synchronized void addSuccess() {
			this.successCount++;
		}
		/**
		 * With no results recorded this is 0/0, giving NaN, which compares false against any
		 * minimum, so passed then returns false.
		 */
		public synchronized float score() {
			return ((float) successCount) / (successCount + failCount);
		}
		public boolean passed() {
			if (this.score() >= minimumScore)
				return true;
			else
				return false;
		}
		public String report() {
			return name + ": " + score() + " (fail)" + failCount + "/" + (successCount + failCount) + " (total)";				
		}
	}
}
