/*
 * Stand-in for the platform's Wi-Fi API (ej.ecom.wifi.WifiManager). A JVM has no Wi-Fi device, so
 * this is a simulated radio: the access points in range are the two networks named by the wifi
 * suite's properties ecom.wifi.testsuite.wifi.ssid / .password and
 * ecom.wifi.testsuite.wifi.utf8.ssid / .password. Joining checks the password; the soft access
 * point is a flag; station and soft access point can run together.
 */
package ej.ecom.wifi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi device.
 */
public class WifiManager {

	private static final String PROPERTY_PREFIX = "ecom.wifi.testsuite.wifi.";

	private static WifiManager instance;

	private final List<AccessPoint> inRange = new ArrayList<>();
	private AccessPoint joined;
	private boolean softAPEnabled;

	private WifiManager() {
		addNetwork("ssid", "password");
		addNetwork("utf8.ssid", "utf8.password");
	}

	private void addNetwork(String ssidProperty, String passwordProperty) {
		String ssid = System.getProperty(PROPERTY_PREFIX + ssidProperty);
		if (ssid != null) {
			// A made-up, locally administered BSSID per network.
			int hash = ssid.hashCode();
			byte[] bssid = { 0x02, 0, (byte) (hash >> 24), (byte) (hash >> 16), (byte) (hash >> 8), (byte) hash };
			this.inRange.add(new AccessPoint(ssid, System.getProperty(PROPERTY_PREFIX + passwordProperty), bssid,
					1 + 5 * this.inRange.size()));
		}
	}

	/**
	 * @return the Wi-Fi device.
	 */
	public static synchronized WifiManager getInstance() {
		if (instance == null) {
			instance = new WifiManager();
		}
		return instance;
	}

	/**
	 * @return the access points in range.
	 * @throws IOException
	 *             when the scan fails.
	 */
	public synchronized AccessPoint[] scan() throws IOException {
		return this.inRange.toArray(new AccessPoint[0]);
	}

	/**
	 * Joins an access point as a station.
	 *
	 * @param ssid
	 *            the access point's SSID.
	 * @param password
	 *            its password.
	 * @throws IOException
	 *             when no such access point is in range or the password is wrong.
	 */
	public synchronized void join(String ssid, String password) throws IOException {
		for (AccessPoint accessPoint : this.inRange) {
			if (accessPoint.getSSID().equals(ssid)) {
				if (!accessPoint.getPassword().equals(password)) {
					throw new IOException("Wrong password for " + ssid);
				}
				this.joined = accessPoint;
				return;
			}
		}
		throw new IOException("No access point " + ssid);
	}

	/**
	 * @return the access point joined, or null.
	 * @throws IOException
	 *             when the device fails.
	 */
	public synchronized AccessPoint getJoined() throws IOException {
		return this.joined;
	}

	/**
	 * Leaves the access point joined, if any.
	 *
	 * @throws IOException
	 *             when the device fails.
	 */
	public synchronized void leave() throws IOException {
		this.joined = null;
	}

	/**
	 * Starts the soft access point.
	 *
	 * @param configuration
	 *            its settings.
	 * @throws IOException
	 *             when it cannot start.
	 */
	public synchronized void enableSoftAP(SoftAPConfiguration configuration) throws IOException {
		this.softAPEnabled = true;
	}

	/**
	 * Stops the soft access point.
	 *
	 * @throws IOException
	 *             when it cannot stop.
	 */
	public synchronized void disableSoftAP() throws IOException {
		this.softAPEnabled = false;
	}

	/**
	 * @return whether the soft access point runs.
	 * @throws IOException
	 *             when the device fails.
	 */
	public synchronized boolean isSoftAPEnabled() throws IOException {
		return this.softAPEnabled;
	}

	/**
	 * @return what the device can run at once.
	 * @throws IOException
	 *             when the device fails.
	 */
	public WifiCapability getCapability() throws IOException {
		return WifiCapability.BOTH_SIMULTANEOUS;
	}
}
