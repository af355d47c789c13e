/*
 * Holds shared setup for the SSL tests. The static initializer sets the platform clock from a
 * property or a fixed day. It then reads the remote server address and network interface name, and
 * class initialization fails if either is missing. The class lazily builds and caches a TLSv1.2
 * client factory that trusts one bundled root certificate. It also builds a server factory holding
 * a bundled key with a two-certificate chain, and it provides stream-reading and local-address
 * helpers.
 */
package com.bravetor.ssl.test.util;

import ej.bon.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Calendar;
import java.util.Enumeration;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SSLUtils {
    private static final String TEST_SERVERS_ADDRESS_PROPERTY = "remote.machine.ip";
    public static final String TESTS_NETIF_NAME_PROPERTY = "netif.name"; 
    public static final String TESTS_INIT_SERVICE_PROPERTY = "init.service"; 

    public static final String TESTS_INIT_DATE_MS_PROPERTY = "init.datems"; 

    /**
     * Assigned only in the static block; after initialization succeeds it is neither null nor
     * blank.
     */
    public static final String TEST_DEFAULT_SERVERS_ADDRESS;
    public static final String TEST_NETIF_NAME_VALUE;

    /**
     * Cache filled by getSocketFactory. Because it is public and non-final, assigning it directly
     * changes what later calls return.
     */
    public static SSLSocketFactory sslSocketFactory;
    private static SSLServerSocketFactory sslServerSocketFactory;

    private static String keyPassword = "123456";

    static {

    	// set system date time from the property, or to a fixed date otherwise
    	Calendar calendar = Calendar.getInstance();
    	// Long.getLong yields null when the property is absent or not a valid long, and that
    	// selects the fixed day.
    	Long datems = Long.getLong(TESTS_INIT_DATE_MS_PROPERTY);
		if (datems == null) {
			// Setting only year, month and day keeps the time of day that getInstance returned.
			calendar.set(2025,Calendar.NOVEMBER, 9);
		}
		else {
			calendar.setTimeInMillis(datems);
		}
    	Util.setCurrentTimeMillis(calendar.getTime());

        TEST_DEFAULT_SERVERS_ADDRESS = System.getProperty(TEST_SERVERS_ADDRESS_PROPERTY);
        // A whitespace-only value is rejected like a missing one. The RuntimeException fails class
        // initialization, so every later use of SSLUtils also fails.
        if (TEST_DEFAULT_SERVERS_ADDRESS == null || TEST_DEFAULT_SERVERS_ADDRESS.trim().length() == 0) {
            throw new RuntimeException("Please set the '" + TEST_SERVERS_ADDRESS_PROPERTY +
                "' property with the remote machine address ip");
        }
        TEST_NETIF_NAME_VALUE = System.getProperty(TESTS_NETIF_NAME_PROPERTY);
        if (TEST_NETIF_NAME_VALUE == null) {
            throw new RuntimeException(
                    "[ERROR] No network interface defined. Please set the system property \'" +
                    TESTS_NETIF_NAME_PROPERTY + "\'.");
        }
    }

    /**
     * Builds a context with no key managers whose trust store holds only the bundled root
     * certificate. Server chains are checked against that one entry.
     */
    private static SSLSocketFactory sslSocketFactory() throws Exception {
        try (   InputStream certIn = SSLUtils.class
                .getResourceAsStream("/com/bravetor/ssl/test/server_root.crt");) {

            CertificateFactory certificateFactory = CertificateFactory.getInstance("x509");
            Certificate cert = certificateFactory.generateCertificate(certIn);

            KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) creates an empty store; entries cannot be added before a KeyStore
            // is loaded.
            store.load(null, null);
            store.setCertificateEntry("server_cert", cert);

            TrustManagerFactory tm = TrustManagerFactory.getInstance("x509");
            tm.init(store);

            SSLContext context = SSLContext.getInstance("TLSv1.2");
            context.init(null, tm.getTrustManagers(), null);

            return context.getSocketFactory();
        }
    }

    /**
     * Nested try-with-resources close the key, end certificate and intermediate certificate
     * streams even when parsing throws.
     */
    private static SSLServerSocketFactory sslServerSocketFactory() throws Exception {
        try (   InputStream serverKeyIn = SSLUtils.class
                .getResourceAsStream("/com/bravetor/ssl/test/server_end.emb.pk8");) {
            try (   InputStream serverCertIn = SSLUtils.class
                    .getResourceAsStream("/com/bravetor/ssl/test/server_end.crt");) {
                try (   InputStream serverInterCertIn = SSLUtils.class
                        .getResourceAsStream("/com/bravetor/ssl/test/server_inter.crt");) {

                    CertificateFactory certificateFactory = CertificateFactory.getInstance("x509");
                    Certificate cert = certificateFactory.generateCertificate(serverCertIn);
                    Certificate certInter = certificateFactory.generateCertificate(serverInterCertIn);

                    // The key bytes are stored as read and are not decoded here. readInputStream
                    // gives null for a missing or empty resource.
                    byte[] key = readInputStream(serverKeyIn);
                    KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
                    store.load(null, null);
                    // The chain lists the end certificate first, then the intermediate.
                    store.setKeyEntry("server_credentials", key, new Certificate[] { cert, certInter });

                    KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                    km.init(store, keyPassword.toCharArray());

                    SSLContext context = SSLContext.getInstance("TLSv1.2");
                    context.init(km.getKeyManagers(), null, null);
                    return context.getServerSocketFactory();
                }
            }
        }
    }

    /**
     * Builds the factory on the first call and reuses it afterwards. If building throws, the field
     * stays null and the next call tries again.
     */
    public static synchronized SSLSocketFactory getSocketFactory() throws Exception {
        if (sslSocketFactory == null) {
            sslSocketFactory = sslSocketFactory();
        }
        return sslSocketFactory;
    }

    public static synchronized SSLServerSocketFactory getServerSocketFactory() throws Exception {
        if (sslServerSocketFactory == null) {
            sslServerSocketFactory = sslServerSocketFactory();
        }
        return sslServerSocketFactory;
    }

    /**
     * Reads 1024-byte chunks until read returns 0 or -1. It returns null for a null stream or for
     * one that is empty at the first read, never an empty array. Example: 2500 bytes arriving as
     * 1024, 1024 and 452 produce a 2500-byte array once the next read gives -1.
     */
    public static byte[] readInputStream(InputStream stream) throws IOException {
        if (stream == null) {
            return null;
        }
        byte[] data = new byte[1024];
        ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
        int len = stream.read(data);
        if (len == -1) {
            return null;
        }
        do {
            out.write(data, 0, len);
        } while ((len = stream.read(data)) > 0);
        return out.toByteArray();
    }

    /**
     * Returns the text form of a local address, preferring the interface named by the netif
     * property. It returns null, after printing a message, when no address is found.
     */
    public static String retrieveLocalAddress(){
        InetAddress inetAddr = getLocalAddress(TEST_NETIF_NAME_VALUE);
        if( inetAddr != null ){
            return inetAddr.getHostAddress();
        }
        System.out.println("Cannot find local address");
        return null;
    }

    /**
     * Tries the preferred interface first, then each interface in enumeration order, and returns
     * the first address of the first interface that is up and not loopback. A SocketException is
     * caught as an IOException, printed, and gives null.
     */
    private static InetAddress getLocalAddress(String preferredNetworkInterface) {
        InetAddress address;
        try {
            if (preferredNetworkInterface != null) {
                NetworkInterface networkInterface = NetworkInterface.getByName(preferredNetworkInterface);
                if (networkInterface != null && (address = getLocalAddress(networkInterface)) != null) {
                    return address;
                }
            }
            for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces(); networkInterfaces.hasMoreElements();) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                if ((address = getLocalAddress(networkInterface)) != null) {
                    return address;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static InetAddress getLocalAddress(NetworkInterface networkInterface) throws SocketException {
        if (networkInterface.isUp() && !networkInterface.isLoopback()) {
            for (Enumeration<InetAddress> addresses = networkInterface.getInetAddresses(); addresses.hasMoreElements();) {
                // The loop body returns on its first pass, so this gives the first listed address
                // of any family, or null when there are none.
                return addresses.nextElement();
            }
        }
        return null;
    }
}
