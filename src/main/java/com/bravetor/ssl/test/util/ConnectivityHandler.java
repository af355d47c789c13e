/*
 * Gets the network ready before the SSL tests run. If a system property names an INetInit class,
 * that class is instantiated and initialized first. waitNetifInit then polls until the interface
 * named in SSLUtils exists. After that, the loop in init polls until the interface holds a
 * non-zero address. Both waits poll every 500 ms and throw a RuntimeException after about 60 s.
 */
package com.bravetor.ssl.test.util;

import com.bravetor.net.test.util.INetInit;

import ej.bon.Util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class ConnectivityHandler {
	/**
	 * Both loops compare the elapsed time with this limit after each scan and before the sleep.
	 * The real wait can therefore exceed it by up to one scan plus one sleep.
	 */
	private static final int NETIF_POLLING_TIMEOUT_MS = 60 * 1000;
	private static final int NETIF_POLLING_TIME_MS = 500;
	
	public static void init() {
		//Does the following in case an initializer must be called:
		final String initServiceClassName = System.getProperty(SSLUtils.TESTS_INIT_SERVICE_PROPERTY);
		if (initServiceClassName != null) {
			try {
				// The named class must implement INetInit and have an accessible no-argument
				// constructor. A failed cast throws ClassCastException, which is not caught here
				// and escapes init.
				final INetInit netInitServiceInstance = (INetInit) Class.forName(initServiceClassName).newInstance();
				netInitServiceInstance.initialize();
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
				System.out.println("Required init service not found (" + initServiceClassName + ") : " + e.getMessage());
				e.printStackTrace();
				// Returning here skips both waits. An IOException from initialize is only printed,
				// and the waits still run.
				return;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Does the following to verify that connection is initialized:
		try {
			boolean isUpAndConfigured = false;

			System.out.println("[INFO] Waiting for NetIf initialisation (netif=" + SSLUtils.TEST_NETIF_NAME_VALUE + ") ...");

			// Its result is ignored because it either returns after finding the interface or
			// throws.
			waitNetifInit(SSLUtils.TEST_NETIF_NAME_VALUE);
			System.out.println("[INFO] Waiting for IP assignment on NetIf \"" + SSLUtils.TEST_NETIF_NAME_VALUE + "\"...");

			NetworkInterface n;
			long pollingStart = Util.platformTimeMillis();
			do {
            	n = NetworkInterface.getByName(SSLUtils.TEST_NETIF_NAME_VALUE);
            	for (final Enumeration<InetAddress> netifAddrEnum = n.getInetAddresses();
 				        netifAddrEnum.hasMoreElements(); /* */) {
				    final InetAddress a = netifAddrEnum.nextElement();
            		if (!isZeroIPAddr(a.getAddress())) {
            			isUpAndConfigured = true;
				        System.out.println("[INFO] IP address assigned (netif:" + n.getName() + ", ip="+a.getHostAddress()+")");
            		}
            	}
				long pollingDuration =  Util.platformTimeMillis()-pollingStart;
            	if(pollingDuration>NETIF_POLLING_TIMEOUT_MS) {
					throw new RuntimeException("[ERROR] No valid Java Network Interface found after" + NETIF_POLLING_TIMEOUT_MS + " ms, bailing out.");            		
            	}
				// This sleep also runs on the pass that finds an address, so success costs one
				// extra 500 ms.
				Thread.sleep(NETIF_POLLING_TIME_MS);
            } while(!isUpAndConfigured);
		} catch (SocketException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
	}
	
    /**
     * Scans from the last byte down and returns false at the first non-zero byte. An empty array
     * returns true.
     */
    private static boolean isZeroIPAddr(final byte[] address) {
        for (int i = address.length; --i >= 0; /* */) {
            if (address[i] != 0) {
                return false;
            }
        }
        return true;
    }
	
	/**
	 * Polls NetworkInterface.getByName until it gives non-null, listing every current interface
	 * name on each miss. A SocketException is treated as the network not being up yet. The method
	 * returns true whenever it returns at all.
	 */
	private static boolean waitNetifInit(final String netifName) {
		boolean initDone = false;

		long pollingStart = Util.platformTimeMillis();
		while(!initDone) {
			try {
				if(NetworkInterface.getByName(netifName) != null) {
					initDone = true;
					break;
				}
				System.out.println("[INFO] interface not found yet.");
		        final Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces();
		        if(e != null && e.hasMoreElements()) {
					System.out.println("[INFO] Available interfaces:");
		        	while(e.hasMoreElements()) {
					System.out.println("[INFO] \""+e.nextElement().getName()+"\"");
		        	}
		        }
				long pollingDuration =  Util.platformTimeMillis()-pollingStart;
		        if(pollingDuration>NETIF_POLLING_TIMEOUT_MS) {
					throw new RuntimeException("[ERROR] No Java Network Interface named \"" + netifName + "\" found after" + NETIF_POLLING_TIMEOUT_MS + " ms, bailing out.");
		        }
			}catch(SocketException e) {
				System.out.println("[INFO] network not initialized yet.");
			}
			try {
				// An interrupt is swallowed and polling goes on.
				Thread.sleep(NETIF_POLLING_TIME_MS);
			} catch (InterruptedException e) {
			}

		}
        return initDone;
    }

}
