package com.bravetor.net.test.util;

import com.is2t.testsuite.support.CheckHelper;

import ej.bon.Util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Runs one test. It calls the optional init service, then waits for the configured interface to
 * get a non-zero IP, then runs the test between the CheckHelper start and end calls.
 */
public class NetTestHarness implements Runnable {
    private static final int NETIF_POLLING_TIME_MS = 500;
    private static final int NETIF_POLLING_TIMEOUT_MS = 60000;
    private final IRunnableTest test;
    /**
     * The test's class, used as the key for every CheckHelper call, so all results are grouped per
     * test class.
     */
    private final Class clazz;

    public NetTestHarness(IRunnableTest test) {
	clazz = test.getClass();
	this.test = test;
    }

    @SuppressWarnings({"checkstyle:javadocmethod", "javadoc"})
    public void start() {
	CheckHelper.startCheck(clazz);
    }

    public void end() {
	CheckHelper.endCheck(clazz);
    }

    @SuppressWarnings({"checkstyle:javadocmethod", "javadoc"})
    public void debug(String message) {
	debug(message, true);
    }

    public void debug(String message, boolean newline) {
	if (newline) {
	    System.out.println(message);
	} else {
	    System.out.print(message);
	}
    }

    @SuppressWarnings({"checkstyle:javadocmethod", "javadoc"})
    public void check(int result, int expected, String name) {
	CheckHelper.check(clazz, name, result, expected);
    }

    @SuppressWarnings({"checkstyle:javadocmethod", "javadoc"})
    public void check(boolean result, String name) {
	CheckHelper.check(clazz, name, result);
    }

    @SuppressWarnings({"checkstyle:javadocmethod", "javadoc"})
    public void check(Object result, Object expected, String name) {
	CheckHelper.check(clazz, name, result, expected);
    }

    @SuppressWarnings({"checkstyle:javadocmethod", "javadoc"})
    public void checkPoint(String name) {
	throw new RuntimeException("Not implemented yet!");
    }

    @SuppressWarnings({"checkstyle:javadocmethod", "javadoc"})
    public void fail(String name) {
	// Records a false check under the given name. It does not throw, so the caller goes on to its
	// next checks.
	CheckHelper.check(clazz, name, false);
    }

    @SuppressWarnings({"checkstyle:javadocmethod", "javadoc"})
    public void debug(Throwable ex) {
	ex.printStackTrace();
    }

    public void doChecks() {
	test.run();
    }

    @Override
    public void run() {
	/*
	 * Network init. if defined as service.
	 */
	init();
	/*
	 * Normal run.
	 */
	start();
	// init() runs before start(), so a timeout RuntimeException from polling leaves run() before
	// startCheck is ever called.
	doChecks();
	end();
    }

    private void init() {
	// check if an init service should be called before network initialisation
	String initServiceClassName = System.getProperty("init.service");
	if (initServiceClassName != null) {
	    try {
		// The named class must implement INetInit and have a no-argument constructor that can be
		// reached.
		INetInit netInitServiceInstance = (INetInit) Class.forName(initServiceClassName).newInstance();
		netInitServiceInstance.initialize();
	    } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
		System.out.println("Required init service not found (" + initServiceClassName + ") : " + e.getMessage());
		e.printStackTrace();
		// Skips the interface wait entirely. The test still runs afterwards. An IOException from
		// initialize() only prints and goes on to the wait.
		return; // fatal error, exiting
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	}

	try {
	    // A missing interface name fails at once instead of polling for the full 60000 ms.
	    if (NetTestTools.TEST_NETIF_NAME_VALUE == null) {
		throw new RuntimeException(
			"[ERROR] No Java Network Interface name set. Please set the system property 'netif.name'.");
	    }
	    // Wait for network interface init
	    boolean isUpAndConfigured = false;
	    System.out.println(
		    "[INFO] Waiting for NetIf initialisation (netif=" + NetTestTools.TEST_NETIF_NAME_VALUE + ") ...");
	    waitNetifInit(NetTestTools.TEST_NETIF_NAME_VALUE);
	    System.out.println(
		    "[INFO] Waiting for IP assignment on NetIf \"" + NetTestTools.TEST_NETIF_NAME_VALUE + "\"...");
	    long pollingStart = Util.platformTimeMillis();
	    // Polls every 500 ms until some address on the interface is non-zero. The 60000 ms limit
	    // counts from after waitNetifInit returns, so the two waits together can take about two
	    // minutes.
	    do {
		NetworkInterface n = NetworkInterface.getByName(NetTestTools.TEST_NETIF_NAME_VALUE);
		Enumeration<InetAddress> netifAddrEnum = n.getInetAddresses();
		while (netifAddrEnum.hasMoreElements()) {
		    // The interface is configured once it has a non-zero IP address
		    InetAddress a = netifAddrEnum.nextElement();
		    if (!isZeroIPAddr(a.getAddress())) {
			isUpAndConfigured = true;
			System.out.println("[INFO] IP address assigned (netif:" + n.getName() + ", ip="
				+ a.getHostAddress() + ")");
		    }
		}
		long pollingDuration = Util.platformTimeMillis() - pollingStart;
		if (pollingDuration > NETIF_POLLING_TIMEOUT_MS) {
		    throw new RuntimeException("[ERROR] No valid Java Network Interface found after"
			    + NETIF_POLLING_TIMEOUT_MS + " ms, bailing out.");
		}
		// don't hard loop our polling job
		Thread.sleep(NETIF_POLLING_TIME_MS);
	    } while (!isUpAndConfigured);
	} catch (SocketException e) {
	    // These exceptions only print. run() still goes on to the test, possibly with an
	    // unconfigured interface.
	    e.printStackTrace();
	} catch (InterruptedException e) {
	    e.printStackTrace();
	}
    }

    /**
     * Check an array of bytes representing an IP address for 'zeroness'.
     * 
     * @return True if all bytes are 0 (e.g. 0.0.0.0).
     */
    private boolean isZeroIPAddr(byte address[]) {
	// Works for 4- and 16-byte addresses alike. An empty array counts as zero.
	for (int i = address.length; --i >= 0;) {
	    if (address[i] != 0) {
		return false;
	    }
	}
	return true;
    }

    /**
     * Waits for the given Java Network Interface to be initialized. This is
     * needed when we are not directly at network interface startup and some
     * code path needs this interface to be fully initialized before
     * communicating with other peers on the network.
     * 
     * @param netifName
     *                The name of the Java Network Interface to wait for
     *                initialization.
     * @return True if the targeted Java Interface init has completed.
     * @throws RuntimeException
     *                 If the named Java Network interface is not found within
     *                 {@link #NETIF_POLLING_TIMEOUT_MS}
     */
    private boolean waitNetifInit(String netifName) {
	boolean initDone = false;
	long pollingStart = Util.platformTimeMillis();
	while (!initDone) {
	    try {
		NetworkInterface n = NetworkInterface.getByName(netifName);
		if (n == null) {
		    System.out.println("[INFO] interface not found yet.");

		    Enumeration<NetworkInterface> e = NetworkInterface.getNetworkInterfaces();
		    if (e != null && e.hasMoreElements()) {
			System.out.println("[INFO] Available interfaces:");
			while (e.hasMoreElements()) {
			    System.out.println("[INFO] \"" + e.nextElement().getName() + "\"");
			}
		    }
		    long pollingDuration = Util.platformTimeMillis() - pollingStart;
		    if (pollingDuration > NETIF_POLLING_TIMEOUT_MS) {
			throw new RuntimeException("[ERROR] No Java Network Interface named \"" + netifName
				+ "\" found after" + NETIF_POLLING_TIMEOUT_MS + " ms, bailing out.");
		    }
		} else {
		    // Found the Java Network interface.
		    initDone = true;
		    break;
		}
	    } catch (SocketException e) {
		// Seems our network is not there yet, loop again.
		System.out.println("[INFO] network not initialized yet.");
		long pollingDuration = Util.platformTimeMillis() - pollingStart;
		if (pollingDuration > NETIF_POLLING_TIMEOUT_MS) {
		    throw new RuntimeException("[ERROR] No Java Network Interface named \"" + netifName
			    + "\" found after" + NETIF_POLLING_TIMEOUT_MS + " ms, bailing out.");
		}
	    }
	    // Don't hammer the polling loop, relax.
	    try {
		// An interrupt is swallowed here, and polling continues.
		Thread.sleep(NETIF_POLLING_TIME_MS);
	    } catch (InterruptedException e) {

	    }
	}
	// Always true here: the loop exits only when the interface is found, and a timeout leaves by
	// exception.
	return initDone;
    }
}
