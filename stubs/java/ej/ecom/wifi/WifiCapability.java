/*
 * Stand-in for the platform's Wi-Fi API (ej.ecom.wifi): whether station and soft access point can run together.
 */
package ej.ecom.wifi;

/**
 * What the Wi-Fi device can run at once.
 */
public enum WifiCapability {
	/**
	 * Station and soft access point together.
	 */
	BOTH_SIMULTANEOUS,
	/**
	 * Station or soft access point, one at a time.
	 */
	BOTH_EXCLUSIVE
}
