/*
 * Tests normal Socket and ServerSocket use against the remote application, first as client, then
 * as server. The ports are crossed with the remote side, whose LOCAL_SERVER_PORT 4020 is
 * REMOTE_SERVER_PORT here and whose REMOTE_SERVER_PORT 4021 is LOCAL_SERVER_PORT here. Order
 * matters: the remote side echoes the client's line and waits for end of stream before it connects
 * to the server. Both phases share one IOException handler, so a failure in the client phase skips
 * the server phase.
 */
package com.bravetor.net.test.standalone.socket;

import com.bravetor.net.test.util.IRunnableTest;
import com.bravetor.net.test.util.NetTestHarness;
import com.bravetor.net.test.util.NetTestTools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Client and server both side normal usage of Socket and ServerSocket, with the remote application
 * remoteapp.socketNormalUsage: this side connects to REMOTE_SERVER_PORT, sends a line and reads it
 * back; then the remote application connects to LOCAL_SERVER_PORT, sends a line and reads it back.
 */
public class socketNormalUsage implements IRunnableTest {

	public static final int LOCAL_SERVER_PORT = 4021;
	public static final int REMOTE_SERVER_PORT = 4020;
	public static final String CLIENT_MESSAGE = "hello from the client";
	public static final String SERVER_MESSAGE = "hello from the server";
	private static final int TIMEOUT = 10000;

	private static NetTestHarness harness;

	public static void main(String[] args) {
		harness = new NetTestHarness(new socketNormalUsage());
		harness.run();
	}

	@Override
	public void run() {
		// Listens first, so that the remote application can connect back without retrying.
		try (ServerSocket server = new ServerSocket(LOCAL_SERVER_PORT)) {
			// accept waits at most 10 s for the remote application to connect back, then throws
			// SocketTimeoutException.
			server.setSoTimeout(TIMEOUT);
			harness.check(server.isBound(), "ServerSocket.isBound()");
			harness.check(server.getLocalPort(), LOCAL_SERVER_PORT, "ServerSocket.getLocalPort()");

			harness.debug("CLIENT SIDE");
			try (Socket socket = new Socket()) {
				// A socket built with no address is unconnected until connect is called.
				harness.check(socket.isConnected(), false, "isConnected() before connect()");
				// TEST_DEFAULT_SERVERS_ADDRESS_VALUE comes from remote.machine.ip; the 10 s
				// connect timeout limits how long an unreachable peer can block.
				socket.connect(new InetSocketAddress(NetTestTools.TEST_DEFAULT_SERVERS_ADDRESS_VALUE, REMOTE_SERVER_PORT),
						TIMEOUT);
				socket.setSoTimeout(TIMEOUT);
				harness.check(socket.isConnected(), "isConnected() after connect()");
				harness.check(socket.getPort(), REMOTE_SERVER_PORT, "getPort()");
				OutputStream out = socket.getOutputStream();
				out.write((CLIENT_MESSAGE + '\n').getBytes());
				out.flush();
				String line = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
				harness.check(line, CLIENT_MESSAGE, "line echoed by the server");
				// Shutting down only the output tells the remote side it has reached end of
				// stream; it then closes, which is the -1 that the next read expects.
				socket.shutdownOutput();
				harness.check(socket.isOutputShutdown(), "isOutputShutdown() after shutdownOutput()");
				harness.check(socket.getInputStream().read(), -1, "read() at end of stream");
			}

			harness.debug("SERVER SIDE");
			// By now the remote side has closed its first connection and is connecting to this
			// port.
			try (Socket socket = server.accept()) {
				socket.setSoTimeout(TIMEOUT);
				harness.check(socket.getLocalPort(), LOCAL_SERVER_PORT, "getLocalPort() of an accepted socket");
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				String line = in.readLine();
				harness.check(line, SERVER_MESSAGE, "line received by the server");
				OutputStream out = socket.getOutputStream();
				out.write((line + '\n').getBytes());
				out.flush();
				// The remote side closes its socket after reading the echo, so this read returns
				// -1 instead of timing out.
				harness.check(in.read(), -1, "read() once the client closed");
				// Closed explicitly so isClosed can be checked before try-with-resources closes it
				// again.
				socket.close();
				harness.check(socket.isClosed(), "isClosed() after close()");
			}
		} catch (IOException e) {
			harness.fail("unexpected IOException");
			harness.debug(e);
		}
	}
}
