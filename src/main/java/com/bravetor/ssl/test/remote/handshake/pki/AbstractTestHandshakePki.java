/*
 * Runs a TLS server that presents one key and its certificate chain for a set number of
 * handshakes. runWithTrustStore builds a TLSv1.2 context whose key managers come from the given
 * store. waitForConnection then binds the port and handshakes each accepted client under a
 * watchdog.
 */
package com.bravetor.ssl.test.remote.handshake.pki;

import com.bravetor.ssl.test.remote.util.SSLUtils;
import com.bravetor.ssl.test.remote.util.Watchdog;

import java.io.IOException;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;

/**
 * Handshake tests using PKI Tests.
 */
abstract class AbstractTestHandshakePki {

	static {
		// Set in the static initializer so JSSE handshake tracing is on before any context is
		// created here.
		System.setProperty("javax.net.debug", "ssl");
	}

	protected final void runWithTrustStore(int port, KeyStore trustStore, int nbTests)
			throws GeneralSecurityException, UnknownHostException, IOException {
		SSLContext sslContext = SSLContext.getInstance(PkiTest.SSL_VERSION);

		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		// Uses the same password the subclasses pass to setKeyEntry; if they differ, key recovery
		// fails.
		kmf.init(trustStore, PkiTest.PASSWORD);

		// Null trust managers and a null random source select the platform defaults.
		sslContext.init(kmf.getKeyManagers(), null, null);

		waitForConnection(port, sslContext, nbTests);
	}

	private static void waitForConnection(int port, SSLContext sslContext, int nbTests)
			throws UnknownHostException, IOException {
		// start a watchdog timer for both accept and handshake
		Watchdog wdTimer = new Watchdog(Thread.currentThread(), SSLUtils.TEST_DEFAULT_REMOTE_TIMEOUT);
		SSLServerSocketFactory ssf = sslContext.getServerSocketFactory();
		try (SSLServerSocket ss = (SSLServerSocket) ssf.createServerSocket(port)) {
			wdTimer.register(ss);

			for (int i = 0; i < nbTests; i++) {
				// A failed handshake is only printed, yet still counts toward nbTests.
				try (SSLSocket socket = (SSLSocket) ss.accept()) {
					wdTimer.register(socket);
					socket.startHandshake();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} finally {
			// Runs whether the loop ends normally or the server socket throws.
			wdTimer.interrupt();
		}
	}
}
