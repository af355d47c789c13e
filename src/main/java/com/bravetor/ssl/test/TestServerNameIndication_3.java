/*
 * Runs the same client setup as the other name-indication check, on port 4042. This time it opens
 * a plain TCP socket first and layers TLS over it, passing a hostname that differs from the server
 * address. A handshake that throws IOException counts as a pass. A completed handshake is recorded
 * as a failure, followed by a check that at least one byte can be read.
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.ssl.test.util.ConnectivityHandler;
import com.bravetor.ssl.test.util.SSLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Creates a client socket layered over a plain socket, giving a server hostname
 * that does not match the server.
 *
 */
public class TestServerNameIndication_3 {
	/**
	 * Port of the server instance for this variant.
	 */
	private static final int SERVER_PORT=4042;
	private static String keyPassword = "123456";
	private static Class<TestServerNameIndication_3> clazz = TestServerNameIndication_3.class;

	public static void main(String[] args) throws Exception {	
		CheckHelper.startCheck(clazz);
		ConnectivityHandler.init();

		try {

			// All three streams are closed when the block exits, after the handshake attempt.
			try (InputStream clientKeyIn = clazz.getResourceAsStream("client1_end.emb.pk8");
					InputStream clientSelfSignCertIn=clazz.getResourceAsStream("client1_end.crt");
					InputStream serverRootCertIn=clazz.getResourceAsStream("server_root.crt");) {
				CertificateFactory certificateFactory = CertificateFactory.getInstance("X509");
				KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
				// Loading with null parameters gives an empty, usable store.
				trustStore.load(null, null);

				Certificate serverRootCert = certificateFactory.generateCertificate(serverRootCertIn);
				// set the certificate in trusted store for peer authentication.
				trustStore.setCertificateEntry("rootCA", serverRootCert);

				KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
				keystore.load(null, null);
				Certificate clientSelfSignCert = certificateFactory.generateCertificate(clientSelfSignCertIn);

				// Stored as an already protected key with the client certificate as its only chain
				// entry.
				byte[] key = SSLUtils.readInputStream(clientKeyIn);
				keystore.setKeyEntry("clientkey", key, new Certificate[] { clientSelfSignCert });

				TrustManagerFactory tm = TrustManagerFactory.getInstance("X509");
				tm.init(trustStore);
				KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				// Must match how the key bytes were protected, or init throws into the outer
				// catch.
				km.init(keystore, keyPassword.toCharArray());;
				SSLContext context = SSLContext.getInstance("TLSv1.2");
				context.init(km.getKeyManagers(), tm.getTrustManagers(), null);

				// Socket and handshake errors are recorded inside startHandShake; only setup
				// errors reach the catch below.
				startHandShake(context);
			} 
		}catch(Exception e){
			CheckHelper.check(clazz, "unexpected error", false);
			e.printStackTrace();
		}

		CheckHelper.endCheck(clazz);
	}

	/**
	 * Same check order as the other variant: creation, handshake, close. A creation failure
	 * returns before the other two checks.
	 */
	private static void startHandShake(SSLContext context) {
		SSLSocket  socket=null;
		SSLSocketFactory sslsf = context.getSocketFactory();

		//create a socket connection
		try {
			System.out.println("[INFO] Let's create a socket to "+SSLUtils.TEST_DEFAULT_SERVERS_ADDRESS);
			// The plain socket does the actual connection to the real server address.
			Socket sock = new Socket(SSLUtils.TEST_DEFAULT_SERVERS_ADDRESS, SERVER_PORT);
			// The hostname argument only names the peer for the TLS layer. autoClose true means
			// closing the SSLSocket also closes sock, so the finally block needs to close only
			// socket.
			socket=(SSLSocket) (sslsf.createSocket(sock, "www.unmacthed-servername.fr", SERVER_PORT, true));
			CheckHelper.check(clazz, "Create SSL Socket", true);
		} catch (IOException e) {
			CheckHelper.check(clazz, "Create SSL Socket", false);
			e.printStackTrace();
			return;
		}

		try {
			socket.startHandshake();
			//Server should reject the handshake
			CheckHelper.check(clazz, "Handshake (Mismatched server name indication was accepted)", false);
			// read returns the number of bytes read, or -1 at end of stream, so len>0 requires at
			// least one byte from the server.
			byte b[]=new byte[50];
			int len=socket.getInputStream().read(b);
			CheckHelper.check(clazz, "Read data from trusted server",len>0);
		}catch( IOException e){
			CheckHelper.check(clazz, "Handshake (Mismatched server name indication was not accepted)", true);
			e.printStackTrace();
		}
		finally {
			if( socket!=null) {
				try {
					// Because of autoClose, this also closes the underlying plain socket.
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
