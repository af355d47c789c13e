/*
 * Exercises how trust-store contents decide whether a TLSv1.2 client may talk to the server on
 * port 4430. main runs three scenarios in order: an empty trust store, a trust store holding only
 * orphan.crt, and a trust store holding the server root. The first two must make both write and
 * read fail, and the last must send a line and read one back. Each scenario builds its own
 * KeyStore, TrustManagerFactory and SSLContext and reports through CheckHelper. No client key is
 * used in any of them.
 */
package com.bravetor.ssl.test;

import com.is2t.testsuite.support.CheckHelper;
import com.bravetor.ssl.test.util.ConnectivityHandler;
import com.bravetor.ssl.test.util.SSLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class TestKeystoreManipulation {

	/**
	 * Null until main assigns it, so both test methods rely on main having run first.
	 */
	private static String SERVER;

	private static final int PORT = 4430;

	private static final String TLS_VERSION = "TLSv1.2"; //$NON-NLS-1$

	public static void main(String[] args) {

		CheckHelper.startCheck(TestKeystoreManipulation.class);
		ConnectivityHandler.init();
		SERVER = SSLUtils.TEST_DEFAULT_SERVERS_ADDRESS;

		// test using an empty trust store
		testUnTrustedServer(true);

		// test using a trust store that does not trust the server
		testUnTrustedServer(false);

		// test using a trust store that trusts the server certificate
		testTrustedServer();
		CheckHelper.endCheck(TestKeystoreManipulation.class);
	}

	/**
	 * With true, the trust store has no entries. With false, it holds only orphan.crt. In both
	 * cases every check expects the write and the read to fail.
	 */
	public static void testUnTrustedServer(boolean withEmptyTrustStore) {

		KeyStore truststore;
		try {
			truststore = KeyStore.getInstance(KeyStore.getDefaultType());
			truststore.load(null, null);
			if (!withEmptyTrustStore) {
				CertificateFactory cf = CertificateFactory.getInstance("X509"); //$NON-NLS-1$
				// The stream is closed by hand in the finally block, and the null check skips
				// close when the resource is missing.
				InputStream in = TestKeystoreManipulation.class.getResourceAsStream("orphan.crt"); //$NON-NLS-1$
				try {
					Certificate cert = cf.generateCertificate(in);
					truststore.setCertificateEntry("orphan", cert); //$NON-NLS-1$
				} finally {
					if (in != null) {
						in.close();
					}
				}
			}
		} catch (Exception e) {
			// A store setup failure aborts this scenario, so no connection is attempted.
			CheckHelper.check(TestKeystoreManipulation.class, "trust store initialization error", false); //$NON-NLS-1$
			e.printStackTrace();
			return;
		}

		TrustManagerFactory tm = null;
		SSLContext ctx;
		try {
			tm = TrustManagerFactory.getInstance("X509"); //$NON-NLS-1$
			tm.init(truststore);
			ctx = SSLContext.getInstance(TLS_VERSION);
			// With no key managers, only server authentication is tested, and it is decided by the
			// trust managers alone.
			ctx.init(null, tm.getTrustManagers(), null);
		} catch (Exception e) {
			CheckHelper.check(TestKeystoreManipulation.class, "SSL Context initialization error", false); //$NON-NLS-1$
			e.printStackTrace();
			return;
		}

		SSLSocketFactory factory = ctx.getSocketFactory();
		SSLSocket client = null;
		try {
			try {
				// createSocket opens the connection but does not handshake, so trust is first
				// checked on the write below.
				client = (SSLSocket) factory.createSocket(SERVER, PORT);
			} catch (IOException e) {
				CheckHelper.check(TestKeystoreManipulation.class, "Connection failed", false); //$NON-NLS-1$
				e.printStackTrace();
				return;
			}

			// Sending data to our untrusted server
			System.out.println("Sending data to our untrusted server..."); //$NON-NLS-1$
			// send some data
			try {
				OutputStream os = client.getOutputStream();
				// The write starts the handshake implicitly. With no trusted issuer for the server
				// certificate, the write should throw, so a successful write is recorded as
				// failure.
				os.write("Hello my untrusted server!\n".getBytes()); //$NON-NLS-1$
				CheckHelper.check(TestKeystoreManipulation.class, "Data sent to the untrusted server", false); //$NON-NLS-1$
			} catch (IOException e) {
				CheckHelper.check(TestKeystoreManipulation.class, "Send data to the untrusted server failed", true); //$NON-NLS-1$
				System.out.println("WRITE NOK"); //$NON-NLS-1$
			}

			// Reading data from our untrusted server
			System.out.println("Reading data from our untrusted server..."); //$NON-NLS-1$
			try {
				InputStream is = client.getInputStream();
				// The read must also throw, and any Exception type counts as the expected failure.
				is.read();
				CheckHelper.check(TestKeystoreManipulation.class, "Read data from the untrusted server", false); //$NON-NLS-1$
			} catch (Exception e) {
				CheckHelper.check(TestKeystoreManipulation.class, "Read data from the untrusted failed", true); //$NON-NLS-1$
				System.out.println("READ NOK"); //$NON-NLS-1$
			}
		} finally {
			// The early return after a failed connection still passes through here with client
			// null, which is why the null check is needed.
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}

	/**
	 * Builds the trust store from server_root.crt and expects the write and the line read to
	 * succeed against the same port.
	 */
	public static void testTrustedServer() {

		KeyStore truststore;
		TrustManagerFactory tm;
		try {
			truststore = KeyStore.getInstance(KeyStore.getDefaultType());
			truststore.load(null, null);

			CertificateFactory cf = CertificateFactory.getInstance("X509"); //$NON-NLS-1$
			InputStream in = TestKeystoreManipulation.class.getResourceAsStream("server_root.crt"); //$NON-NLS-1$
			try {
				Certificate cert = cf.generateCertificate(in);
				// Trusting the server root lets the server certificate chain validate during the
				// handshake.
				truststore.setCertificateEntry("server_root", cert); //$NON-NLS-1$
			} finally {
				if (in != null) {
					in.close();
				}
			}
			tm = null;
		} catch (Exception e) {
			CheckHelper.check(TestKeystoreManipulation.class, "truststore initialization error", false); //$NON-NLS-1$
			e.printStackTrace();
			return;
		}

		SSLContext ctx;
		try {
			tm = TrustManagerFactory.getInstance("X509"); //$NON-NLS-1$
			tm.init(truststore);
			ctx = SSLContext.getInstance(TLS_VERSION);
			ctx.init(null, tm.getTrustManagers(), null);
		} catch (Exception e) {
			CheckHelper.check(TestKeystoreManipulation.class, "SSL Context initialization error", false); //$NON-NLS-1$
			e.printStackTrace();
			return;
		}

		SSLSocketFactory factory = ctx.getSocketFactory();
		SSLSocket client = null;
		try {
			try {
				client = (SSLSocket) factory.createSocket(SERVER, PORT);
			} catch (IOException e) {
				CheckHelper.check(TestKeystoreManipulation.class, "Connection failed", false); //$NON-NLS-1$
				e.printStackTrace();
				return;
			}

			// Sending data to our trusted server
			System.out.println("Sending data to our trusted server..."); //$NON-NLS-1$
			try {
				OutputStream os = client.getOutputStream();
				os.write("Hello my trusted server!\n".getBytes()); //$NON-NLS-1$
				// The flush pushes the line out before the client blocks waiting for the reply.
				os.flush();
				CheckHelper.check(TestKeystoreManipulation.class, "Data sent to the trusted server", true); //$NON-NLS-1$
				System.out.println("WRITE OK"); //$NON-NLS-1$
			} catch (IOException e) {
				CheckHelper.check(TestKeystoreManipulation.class, "Send data to the trusted server failed", false); //$NON-NLS-1$
				// A failed write skips the read, and the finally block still closes the socket.
				return;
			}

			// Reading data from our trusted server
			System.out.println("Reading data from our trusted server..."); //$NON-NLS-1$
			try {
				StringBuffer sb = new StringBuffer();
				InputStream is = client.getInputStream();
				int data = 0;
				// Reads byte by byte and stops on a newline, on end of stream (-1), or on a zero
				// byte, because the test is > 0. For example, the bytes "OK\n" leave sb holding
				// "OK", and the newline itself is not appended.
				while ((data = is.read()) > 0) {
					char c = (char) data;
					if (c == '\n') {
						break;
					}
					sb.append(c);
				}
				// Recorded as a pass even when no bytes arrived; only an exception fails this
				// check.
				CheckHelper.check(TestKeystoreManipulation.class, "Read data from the trusted server", true); //$NON-NLS-1$
				System.out.println("READ OK : " + sb); //$NON-NLS-1$
			} catch (Exception e) {
				CheckHelper.check(TestKeystoreManipulation.class, "Read data from the trusted failed", false); //$NON-NLS-1$
			}
		} finally {
			if (client != null) {
				try {
					// Close errors are ignored because all checks for this scenario have already
					// been recorded.
					client.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}
}
