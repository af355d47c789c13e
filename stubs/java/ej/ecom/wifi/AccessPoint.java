/*
 * Stand-in for the platform's Wi-Fi API (ej.ecom.wifi): an access point seen by a scan.
 */
package ej.ecom.wifi;

/**
 * An access point.
 */
public class AccessPoint {

	private final String ssid;
	private final String password;
	private final byte[] bssid;
	private final int channel;

	AccessPoint(String ssid, String password, byte[] bssid, int channel) {
		this.ssid = ssid;
		this.password = password;
		this.bssid = bssid;
		this.channel = channel;
	}

	String getPassword() {
		return this.password;
	}

	public String getSSID() {
		return this.ssid;
	}

	public byte[] getBSSID() {
		return this.bssid.clone();
	}

	public int getChannel() {
		return this.channel;
	}

	/**
	 * @return the signal strength in dBm.
	 */
	public float getRSSI() {
		return -50f;
	}

	public SecurityMode getSecurityMode() {
		return SecurityMode.MIXED;
	}

	public WPSMode[] getWPSCapabilities() {
		return new WPSMode[0];
	}
}
