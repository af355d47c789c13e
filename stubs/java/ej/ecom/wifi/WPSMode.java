/*
 * Stand-in for the platform's Wi-Fi API (ej.ecom.wifi): the Wi-Fi Protected Setup modes. The simulated radio offers none.
 */
package ej.ecom.wifi;

/**
 * Wi-Fi Protected Setup mode.
 */
public enum WPSMode {
}
