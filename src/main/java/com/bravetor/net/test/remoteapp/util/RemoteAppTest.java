/*
 * Serves a test on one TCP port. run opens a server socket, accepts clients in a loop and hands
 * each one to executeClientTest through launchTest. A resource manager collects the server and
 * client sockets, so stop or the end of run closes them all. In local mode a watchdog calls stop
 * after the timeout, and only the first client is tested, inline. Otherwise each client gets its
 * own thread.
 */
package com.bravetor.net.test.remoteapp.util;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetUtils;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Timer;

/**
 * Base class of a remote test application: opens a server socket on a given port and runs the test for each
 * connected client.
 */
public abstract class RemoteAppTest implements IRunnableTest {

	protected static final String TESTS_LOGGING_HOST_PROPERTY = "remoteapp.logging.host";
	protected static final String TESTS_LOGGING_PORT_PROPERTY = "remoteapp.logging.port";
	protected static final String TESTS_REMOTE_TIMEOUT_PROPERTY = "remoteapp.timeout";
	protected static final String loggingHost = System.getProperty(TESTS_LOGGING_HOST_PROPERTY, "localhost");
	protected static final int loggingPort = Integer.getInteger(TESTS_LOGGING_PORT_PROPERTY, 0);
	/**
	 * This is in milliseconds and serves as both the watchdog delay and the accept timeout, so a
	 * blocked accept wakes up to recheck the stop flag.
	 */
	protected static final int RemoteTimeout = Integer.getInteger(TESTS_REMOTE_TIMEOUT_PROPERTY, 120_000);
	protected final int port;
	private volatile boolean stop = false;
	private ServerSocket server;
	private final boolean isLocal;
	private final ResourceManager resourceManager;
	protected final PrintStream out = buildLogger(loggingHost, loggingPort);

	/**
	 * Holds the address of the most recently accepted client. Datagram replies are sent there.
	 */
	public InetAddress remoteAddr;

	public RemoteAppTest(int port) {
		this.port = port;
		this.isLocal = NetUtils.TESTSUITE_ISLOCAL;
		this.resourceManager = new ResourceManager();
	}

	private PrintStream buildLogger(final String host, final int portNumber) {
		if (loggingPort != 0) {
			try {
				// With a nonzero logging port, logs go to that socket. If the socket cannot be
				// opened, output falls back to standard output.
				return new PrintStream(new Socket(loggingHost, loggingPort).getOutputStream());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return System.out;
	}

	@Override
	public void run() {
		Timer timer = null;
		// Watchdog for Local, no Watchdog for remote server test which is a service connecting to Host
		if (isLocal) {
			timer = new Timer("ServerTest Timer");
			timer.schedule(new WatchdogTimerTask(this), RemoteTimeout);
		}
		try {
			// open a server with port and waits until connection (client) is available
			out.println("[INFO] trying to open server on port " + port + " (\"" + this.getClass().getName() + "\")...");
			this.server = new ServerSocket(port);
			out.println("[INFO] server opened on port " + port + " (\"" + this.getClass().getName() + "\")");
			server.setSoTimeout(RemoteTimeout);
			resourceManager.register(server);
			while (!stop) {

				// fetch the connection & test
				Socket client = null;
				try {
					client = server.accept();
					client.setReuseAddress(true);
				} catch (SocketTimeoutException e) {
					// noop: retry until stopped
				}
				// A timed-out accept leaves client null, so the loop only checks the stop flag
				// again.
				if (client != null) {
					remoteAddr = client.getInetAddress();
					out.println("[INFO] new client (\"" + remoteAddr + "\") connected on port " + port);
					resourceManager.register(client);
					launchTest(client);
					// In local mode, only one connection is accepted
				}
			}
		} catch (IOException e) {
			e.printStackTrace(out);
		} finally {
			if (isLocal && timer != null) {
				timer.cancel();
			}
			resourceManager.closeAll();
		}
	}

	public abstract void executeClientTest(Socket client);

	public void launchTest(Socket client) {
		ClientTestExecutor clientExec = new ClientTestExecutor(this, client);
		if (isLocal) {
			clientExec.run();
			// Setting stop after the inline run ends the accept loop after this single client.
			stop = true;
		} else {
			new Thread(new ClientTestExecutor(this, client)).start();
		}
	}

	/**
	 * Sleeps for delay milliseconds and then closes the socket. If the sleep is interrupted, the
	 * socket is left open here.
	 */
	public void waitAndCloseClient(Socket client, int delay) {
		if (client != null) {
			try {
				Thread.sleep(delay);
				client.close();
			} catch (InterruptedException | IOException e) {
				// noop
			}
		}
	}

	/**
	 * Closing the server socket makes a blocked accept throw, which ends run through its
	 * IOException handler and finally block.
	 */
	public void stop() {
		this.stop = true;
		resourceManager.closeAll();
	}
}
