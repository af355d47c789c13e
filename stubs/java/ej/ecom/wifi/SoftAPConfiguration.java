/*
 * Stand-in for the platform's Wi-Fi API (ej.ecom.wifi): the settings of the soft access point.
 */
package ej.ecom.wifi;

/**
 * Settings of the soft access point.
 */
public class SoftAPConfiguration {

	private String name;
	private String ssid;
	private String passphrase;
	private SecurityMode securityMode;

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSSID() {
		return this.ssid;
	}

	public void setSSID(String ssid) {
		this.ssid = ssid;
	}

	public String getPassphrase() {
		return this.passphrase;
	}

	public void setPassphrase(String passphrase) {
		this.passphrase = passphrase;
	}

	public SecurityMode getSecurityMode() {
		return this.securityMode;
	}

	public void setSecurityMode(SecurityMode securityMode) {
		this.securityMode = securityMode;
	}
}
