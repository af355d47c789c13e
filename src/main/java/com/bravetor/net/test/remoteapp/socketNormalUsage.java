/*
 * Plays the remote peer of the device's socket test, on crossed ports: 4020 here is the device's
 * REMOTE_SERVER_PORT and 4021 is its LOCAL_SERVER_PORT. The base class gets 4020 and hands the
 * accepted client to executeClientTest, which echoes the device's line and waits for its end of
 * stream. It then connects back to the device's server, which has been listening since before the
 * device connected.
 */
package com.bravetor.net.test.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Remote side of standalone.socket.socketNormalUsage: echoes the line of the device's client, then
 * connects to the device's server, sends a line and checks that it comes back.
 */
public class socketNormalUsage extends RemoteAppTest {

	public static final int LOCAL_SERVER_PORT = 4020;
	public static final int REMOTE_SERVER_PORT = 4021;
	public static final String SERVER_MESSAGE = "hello from the server";
	private static final int TIMEOUT = 10000;

	private static Harness harness;

	public static void main(String[] args) {
		harness = new Harness(new socketNormalUsage());
		harness.run();
	}

	public socketNormalUsage() {
		super(LOCAL_SERVER_PORT);
	}

	@Override
	public void executeClientTest(Socket client) {
		try {
			// Bounds each read at 10 s, so a silent device raises a SocketTimeoutException,
			// reported by the IOException branch, instead of a hang.
			client.setSoTimeout(TIMEOUT);
			BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
			String line = in.readLine();
			harness.check(line != null, "line received from the device's client");
			OutputStream out = client.getOutputStream();
			out.write((line + '\n').getBytes());
			out.flush();
			// -1 arrives once the device calls shutdownOutput; closing right after is what lets
			// the device's own read() see -1.
			harness.check(in.read(), -1, "read() once the device's client shut its output down");
			client.close();

			try (Socket socket = new Socket(remoteAddr, REMOTE_SERVER_PORT)) {
				socket.setSoTimeout(TIMEOUT);
				out = socket.getOutputStream();
				out.write((SERVER_MESSAGE + '\n').getBytes());
				out.flush();
				in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				// Leaving this try-with-resources closes the socket, which is the end of stream
				// the device's server waits for.
				harness.check(in.readLine(), SERVER_MESSAGE, "line echoed by the device's server");
			}
		} catch (IOException e) {
			harness.fail("unexpected IOException");
			harness.debug(e);
		}
	}
}
