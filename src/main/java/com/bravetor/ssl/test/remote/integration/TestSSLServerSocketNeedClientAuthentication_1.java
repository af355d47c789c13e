/*
 * Tests mutual-TLS client authentication by connecting to a remote server and completing one
 * handshake with an encrypted client key and a two-certificate chain. The trust store holds only
 * the server root certificate. The PKCS12 key store gets the raw PKCS#8 key bytes plus the end and
 * intermediate certificates, and the key manager decrypts that key with a fixed password. The
 * connect loop sleeps 10 seconds before each attempt and makes up to 150 attempts, then performs a
 * single handshake and sends no application data.
 */
package com.bravetor.ssl.test.remote.integration;

import com.bravetor.ssl.test.remote.util.SSLUtils;
import com.bravetor.ssl.test.remote.util.ServerTestCase;
import com.bravetor.ssl.test.remote.util.Watchdog;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class TestSSLServerSocketNeedClientAuthentication_1 extends ServerTestCase {

	/**
	 * Passed to ServerTestCase, whose use of it lies in the superclass.
	 */
	private static final int LOCAL_PORT =  13000;
	
	private static final int SERVER_PORT =  4010;
	
	/**
	 * Must match the password the client's PKCS#8 key file was encrypted with, or key recovery
	 * fails.
	 */
	private static final String keyPassword = "123456";
	
	public static void main(String[] args) {

		// Enable socket logs
		System.setProperty("javax.net.debug", "ssl");

		TestSSLServerSocketNeedClientAuthentication_1 test = new TestSSLServerSocketNeedClientAuthentication_1();
		test.run();
	}

	public TestSSLServerSocketNeedClientAuthentication_1() {
		super(LOCAL_PORT);
	}
	
	@Override
	public void run(Watchdog wdTimer, String remoteAddressIP) {
		launchTest(wdTimer, remoteAddressIP, SERVER_PORT);
	}
	
	/**
	 * Being static and taking the port, this can target any server port without an instance; run
	 * passes 4010.
	 */
	public static void launchTest(Watchdog wdTimer, String remoteAddressIP, int port) {

		SSLSocket socket = null;
		// Case encrypted client key and multiple cert in the chain
		try (InputStream clientKeyIn = TestSSLServerSocketNeedClientAuthentication_1.class.getResourceAsStream("/com/bravetor/ssl/test/remote/client2_end.rem.pk8");
				InputStream clientCertIn = TestSSLServerSocketNeedClientAuthentication_1.class.getResourceAsStream("/com/bravetor/ssl/test/remote/client2_end.crt");
				InputStream clientInterCertIn = TestSSLServerSocketNeedClientAuthentication_1.class.getResourceAsStream("/com/bravetor/ssl/test/remote/client2_inter.crt");
				InputStream serverCertIn = TestSSLServerSocketNeedClientAuthentication_1.class.getResourceAsStream("/com/bravetor/ssl/test/remote/server_root.crt")) {
			
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");

			//create server truststore ,and put the CA  which issued the server certificate to the truststore
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Initialises an empty store so the server root can be added.
			trustStore.load(null, null);
			Certificate serverCert = certificateFactory.generateCertificate(serverCertIn);
			trustStore.setCertificateEntry("serverCA", serverCert);

			// X509 names the trust manager algorithm used to check the server's chain against this
			// store.
			TrustManagerFactory tm = TrustManagerFactory.getInstance("X509");
			tm.init(trustStore);

			//create a keystore ,put client certificate(s) and client key to keystore
			KeyStore keystore = KeyStore.getInstance("PKCS12");
			keystore.load(null, null);

			// Order matters: index 0 must be the end certificate matching the private key,
			// followed by its issuer. The root is left out and must be trusted by the server.
			Certificate [] cchain = new Certificate[2];
			cchain[1] = certificateFactory.generateCertificate(clientInterCertIn);
			cchain[0] = certificateFactory.generateCertificate(clientCertIn);
			
			// The byte[] form of setKeyEntry takes the key already protected, so the encrypted
			// PKCS#8 bytes are stored as they are.
			byte[] key = SSLUtils.readInputStream(clientKeyIn);
			keystore.setKeyEntry("clientkey", key, cchain);

			KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// A wrong password here throws, and the outer catch prints it and returns.
			km.init(keystore, keyPassword.toCharArray());

			SSLContext context = SSLContext.getInstance("TLSv1.2");
			context.init(km.getKeyManagers(), tm.getTrustManagers(), null);

			SSLSocketFactory socketFactory = context.getSocketFactory();
			
			boolean retry = true;
			// The pre-decrement gives at most 150 attempts, each preceded by a 10-second sleep.
			int nbRetry = 150;
			int timeout = 10000;
			
			do {
				try {
					Thread.sleep(timeout);
				} catch (InterruptedException e1) {
					retry = false;
					e1.printStackTrace();
				}
				
				try {
					System.out.println("Connect " + remoteAddressIP + " " + port); 
					socket = (SSLSocket) socketFactory.createSocket(remoteAddressIP, port);
					wdTimer.register(socket);
					retry = false;
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// After a successful connect the handshake runs exactly once. Even if it fails,
				// retry is already false, so the loop ends.
				if (!retry) {

					try {
						System.out.println("start handshake");
						socket.startHandshake();
					} catch (IOException e) {
						e.printStackTrace();
						System.out.println("Handshake failed!!");
					}

				}

			} while (retry && --nbRetry > 0);

		} catch (Exception ex) {
			System.out.println("Unexpected error...");
			ex.printStackTrace();
			return;
		} finally {
			try {
				// If no connection was made, socket is null, and the resulting
				// NullPointerException is caught and printed.
				socket.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			wdTimer.interrupt();
		}

		return;
	}

}
