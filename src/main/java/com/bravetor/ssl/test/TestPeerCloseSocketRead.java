package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.ssl.test.util.ConnectivityHandler;
import com.bravetor.ssl.test.util.SSLUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TestPeerCloseSocketRead {

	/*
	 * Connects to a TCP SSL server, does the handshake and reads until the server closes its socket.
	 * The read must then return -1 and MUST NOT throw an IOException.
	 */
	public static void main(String[] args) throws Exception {
		CheckHelper.startCheck(TestPeerCloseSocketRead.class);
		try {
			ConnectivityHandler.init();
			// Connect to the SSL server
			int serverPort = 3999;
			// The socket factory comes from SSLUtils, not from a context built in this test.
			SSLSocketFactory factory = SSLUtils.getSocketFactory();
			SSLSocket socket = (SSLSocket) factory.createSocket(SSLUtils.TEST_DEFAULT_SERVERS_ADDRESS, serverPort);
			System.out.println("Client established TCP connection");
			try {
			try {
				// SSL Handshake
				System.out.println("Starting handshake...");
				socket.startHandshake(); // may throw IOException
			} catch (IOException e) {
				// Execution continues to the read loop even after the handshake fails.
				CheckHelper.check(TestPeerCloseSocketRead.class, "startHandshake failed", false);
			}
			System.out.println("Trying read...");
			InputStream in = socket.getInputStream();
			int nbRead = 0;
			byte[] buffer = new byte[256];
			// MUST NOT jump inside catch(Exception), if it happens the test fails.
			while ((nbRead = in.read(buffer, 0, buffer.length)) != -1) {
				System.out.println("[INFO] " + nbRead + " bytes received");
			}
			// Reached only when end of stream was seen without any exception.
			CheckHelper.check(TestPeerCloseSocketRead.class, "Test passed", true);
			} finally {
				try {
					// Close failures are ignored and record no check.
					socket.close();
				} catch (IOException e) {
					// ignore
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			CheckHelper.check(TestPeerCloseSocketRead.class, "Test failed", false);
		}
		CheckHelper.endCheck(TestPeerCloseSocketRead.class);
	}
}
