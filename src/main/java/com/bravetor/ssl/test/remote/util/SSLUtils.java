/*
 * Builds TLS 1.2 contexts for test servers and clients from classpath resources, and reads test
 * settings from system properties when the class loads. The server context presents keys from a
 * JKS store, while the client context trusts only one certificate loaded from a separate resource.
 * readInputStream is an unrelated helper that drains a stream into a byte array.
 */
package com.bravetor.ssl.test.remote.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SSLUtils {
	
	public static final int TEST_DEFAULT_REMOTE_TIMEOUT;
	public static final String TEST_DEFAULT_LOCAL_ADDRESS;

	private static final String TEST_LOCAL_ADDRESS_PROPERTY = "local.machine.ip";
	private static final String TEST_REMOTE_TIMEOUT_PROPERTY = "remoteapp.timeout";
	
	static {
		// A missing local address property aborts class initialization, so the first use of
		// SSLUtils fails with an ExceptionInInitializerError wrapping this exception.
		TEST_DEFAULT_LOCAL_ADDRESS = System.getProperty(TEST_LOCAL_ADDRESS_PROPERTY);
		if(TEST_DEFAULT_LOCAL_ADDRESS == null) {
			throw new RuntimeException("Please set the '" + TEST_LOCAL_ADDRESS_PROPERTY + "' with the local machine address ip");
		}
		// Integer.getInteger falls back to 120000 ms when the property is absent or not a valid
		// integer.
		TEST_DEFAULT_REMOTE_TIMEOUT = Integer.getInteger(TEST_REMOTE_TIMEOUT_PROPERTY, 120000).intValue(); 
	}
	
	/* Same password as in the store */
    static final String passwd = "changeit"; 

	public static SSLContext getServerContext() throws Exception {
	    try (InputStream storeIn = SSLUtils.class.getResourceAsStream("/com/bravetor/ssl/test/remote/valid-server-chain.jks")) {
	        SSLContext c = SSLContext.getInstance("TLSv1.2");
	        KeyStore ks = KeyStore.getInstance ("JKS");
	        ks.load (storeIn, passwd.toCharArray ());
	        KeyManagerFactory kmf = KeyManagerFactory.getInstance (KeyManagerFactory.getDefaultAlgorithm ());
	        kmf.init (ks, passwd.toCharArray ());
	        // Null trust managers and a null random source select the platform defaults, so only
	        // the key managers are custom.
	        c.init (kmf.getKeyManagers (), null, null);
	        return c;
	    }
	}

	public static SSLContext getClientContext() throws Exception{
	    try(InputStream serverCertIn = SSLUtils.class.getResourceAsStream("/com/bravetor/ssl/test/remote/server_root.crt");) {
	    	CertificateFactory certificateFactory =
	    		    CertificateFactory.getInstance("x509");
	    		Certificate cert = certificateFactory.generateCertificate(serverCertIn);
	    		KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
	    		// Loading with null creates an empty store, and setCertificateEntry would throw on
	    		// a store that was never loaded.
	    		store.load(null, null);
	    		store.setCertificateEntry("server_cert", cert);

	    		TrustManagerFactory tm = TrustManagerFactory.getInstance("x509");
	    		tm.init(store);
	    		SSLContext sc = SSLContext.getInstance("TLSv1.2");

	    		// With no key managers the client offers no certificate of its own.
	    		sc.init(null, tm.getTrustManagers(), null);
	    		
	    		return sc;
	    }
	}
	

	
	/**
	 * Return the content of the given InputStream in an array of byte.
	 * The given InputStream must be fully consumed (until read return -1) !
	 * @param inputStream
	 * @return the content of the InputStream
	 * @throws IOException
	 */
	public static byte[] readInputStream(InputStream inputStream) throws IOException {
		if(inputStream == null) {
			return null;
		}
		
		byte[] byteArray = new byte[1024];
		ByteArrayOutputStream bOut = new ByteArrayOutputStream(1024); 		
		// An empty stream returns null, as a null stream does, rather than an empty array; for
		// 2500 bytes the loop copies chunks of 1024, 1024 and 452.
		int read = inputStream.read(byteArray);
		if(read == -1) {
			// No entry
			return null;
		}
		do {
			bOut.write(byteArray, 0, read);
		} while((read = inputStream.read(byteArray)) > 0);
		return bOut.toByteArray();
	}

}
