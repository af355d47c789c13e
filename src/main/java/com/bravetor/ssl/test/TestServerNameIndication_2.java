/*
 * Runs one client-side TLS check against the test server on port 4041. It builds a trust store
 * holding the server root certificate and a key store holding the client key with its certificate,
 * then creates a TLSv1.2 context from both. It opens a socket from host and port alone, without
 * setting any SSLParameters, and records whether the handshake completes. Exceptions thrown while
 * loading resources or building the context are recorded as a single "unexpected error" failure,
 * and the run still ends with endCheck.
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.ssl.test.util.ConnectivityHandler;
import com.bravetor.ssl.test.util.SSLUtils;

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

/**
 * Creates a client socket, and do not provide the server hostname to the SSLParameters.
 */
public class TestServerNameIndication_2 {

	/**
	 * Port of the server instance used by this check; the mismatched-name variant uses 4042.
	 */
	private static final int SERVER_PORT=4041;
	private static String keyPassword = "123456";
	/**
	 * Serves both as the CheckHelper report key and as the base for the relative resource lookups
	 * below.
	 */
	private static Class<TestServerNameIndication_2> clazz = TestServerNameIndication_2.class;

	public static void main(String[] args) throws Exception {	
		// startCheck opens the report before any check call, and endCheck at the end of main
		// closes it even after a caught failure.
		CheckHelper.startCheck(clazz);
		ConnectivityHandler.init();

		try {

			// Try-with-resources closes all three streams once startHandShake returns or setup
			// throws.
			try (InputStream clientKeyIn = clazz.getResourceAsStream("client1_end.emb.pk8");
					InputStream clientSelfSignCertIn=clazz.getResourceAsStream("client1_end.crt");
					InputStream serverRootCertIn=clazz.getResourceAsStream("server_root.crt");) {
				CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
				KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				// Loading with a null stream initialises an empty store; setCertificateEntry on an
				// unloaded KeyStore throws KeyStoreException.
				trustStore.load(null, null);

				Certificate serverRootCert = certificateFactory.generateCertificate(serverRootCertIn);
				// set the certificate in trusted store for peer authentication.
				trustStore.setCertificateEntry("rootCA", serverRootCert);

				KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
				keystore.load(null, null);
				Certificate clientSelfSignCert = certificateFactory.generateCertificate(clientSelfSignCertIn);

				// The raw key bytes go to setKeyEntry(alias, byte[], chain), which takes a key
				// already in protected form, with the client certificate as a one-element chain.
				byte[] key = SSLUtils.readInputStream(clientKeyIn);
				keystore.setKeyEntry("clientkey", key, new Certificate[] { clientSelfSignCert });

				TrustManagerFactory tm = TrustManagerFactory.getInstance("X509");
				tm.init(trustStore);
				KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				// The password must match the protection of the stored key bytes, or init fails
				// and the outer catch records it.
				km.init(keystore, keyPassword.toCharArray());;
				SSLContext context = SSLContext.getInstance("TLSv1.2");
				// A null SecureRandom makes the context use its default randomness source.
				context.init(km.getKeyManagers(), tm.getTrustManagers(), null);

				// Handshake failures are recorded inside startHandShake, so only setup errors
				// reach the outer catch.
				startHandShake(context);
			} 
		}catch(Exception e){
			CheckHelper.check(clazz, "unexpected error", false);
			e.printStackTrace();
		}

		CheckHelper.endCheck(clazz);
	}

	/**
	 * Records up to three outcomes in order: socket creation, handshake, close. If creation fails
	 * it returns early, so neither the handshake check nor the close check is recorded.
	 */
	private static void startHandShake(SSLContext context) {
		SSLSocket  socket=null;
		SSLSocketFactory sslsf = context.getSocketFactory();

		//create a socket connection
		try {
			System.out.println("[INFO] Let's create a socket to "+SSLUtils.TEST_DEFAULT_SERVERS_ADDRESS);
			// createSocket(host, port) connects at once, so an unreachable server shows up here as
			// an IOException rather than at handshake time.
			socket=(SSLSocket) sslsf.createSocket(SSLUtils.TEST_DEFAULT_SERVERS_ADDRESS, SERVER_PORT);
			CheckHelper.check(clazz, "Create SSL Socket", true);
		} catch (IOException e) {
			CheckHelper.check(clazz, "Create SSL Socket", false);
			e.printStackTrace();
			return;
		}

		try {
			// Blocks until negotiation finishes; a failure is recorded as false without printing
			// the exception.
			socket.startHandshake();
			CheckHelper.check(clazz, "Handshake (client does not provide the server hostname)", true);
		}catch( IOException e){
			CheckHelper.check(clazz, "Handshake (client does not provide the server hostname)", false);
		}
		finally {
			// The socket is closed whether the handshake passed or failed, and the close result is
			// checked separately.
			if( socket!=null) {
				try {
					socket.close();
					CheckHelper.check(clazz, "Close socket", true);
				} catch (IOException e1) {
					CheckHelper.check(clazz, "Close socket", false);
					e1.printStackTrace();
				}
			}
		}
	}
}
