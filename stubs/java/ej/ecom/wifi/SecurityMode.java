/*
 * Stand-in for the platform's Wi-Fi API (ej.ecom.wifi): the security modes of an access point.
 */
package ej.ecom.wifi;

/**
 * Security of an access point.
 */
public enum SecurityMode {
	/**
	 * WPA and WPA2.
	 */
	MIXED
}
