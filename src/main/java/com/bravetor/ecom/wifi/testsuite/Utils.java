/*
 * Shared setup and helpers for the Wi-Fi tests. Test parameters come from system properties read
 * once, when the class loads. init checks them, waits, and resets the radio, while disconnect and
 * wifiLeave return the device to a state with no joined network and no SoftAP. printMAC and
 * printWPSModes turn scan and join results into readable log text.
 */
package com.bravetor.ecom.wifi.testsuite;

import ej.ecom.wifi.WPSMode;
import ej.ecom.wifi.WifiManager;

import java.io.IOException;

/**
 * ECOM WiFi Testsuite Utilities
 * 
 */
public class Utils {


    private static final String ECOM_WIFI_TESTSUITE_INIT_DELAY = "ecom.wifi.testsuite.init.delay";
    private static final String ECOM_WIFI_TESTSUITE_SOFTAP_NAME = "ecom.wifi.testsuite.softap.name";
    private static final String ECOM_WIFI_TESTSUITE_SOFTAP_SSID = "ecom.wifi.testsuite.softap.ssid";
    private static final String ECOM_WIFI_TESTSUITE_SOFTAP_PASSWORD = "ecom.wifi.testsuite.softap.password";
    private static final String ECOM_WIFI_TESTSUITE_SSID_TO_JOIN = "ecom.wifi.testsuite.wifi.ssid";
    private static final String ECOM_WIFI_TESTSUITE_SSID_TO_JOIN_PASSWORD = "ecom.wifi.testsuite.wifi.password";
    private static final String ECOM_WIFI_TESTSUITE_UTF8_SSID_TO_JOIN = "ecom.wifi.testsuite.wifi.utf8.ssid";
    private static final String ECOM_WIFI_TESTSUITE_UTF8_PASSWORD_TO_JOIN = "ecom.wifi.testsuite.wifi.utf8.password";

    /**
     * Each value is null when its property is unset. checkProperties turns a missing SSID or
     * password into a RuntimeException that names the property to set.
     */
    public static final String SOFTAP_NAME = System.getProperty(ECOM_WIFI_TESTSUITE_SOFTAP_NAME);
    public static final String SOFTAP_SSID = System.getProperty(ECOM_WIFI_TESTSUITE_SOFTAP_SSID);
    public static final String SOFTAP_PASSWD = System.getProperty(ECOM_WIFI_TESTSUITE_SOFTAP_PASSWORD);
    /**
     * Delay in milliseconds before the first reset. Integer.getInteger gives 5000 when the
     * property is unset or is not a valid integer.
     */
    public static final int NETWORK_INIT_DELAY = Integer.getInteger(ECOM_WIFI_TESTSUITE_INIT_DELAY,
	    5000).intValue();
    public static final String WIFI_SSID_TO_JOIN = System.getProperty(ECOM_WIFI_TESTSUITE_SSID_TO_JOIN);
    public static final String WIFI_SSID_TO_JOIN_PASSWORD = System.getProperty(ECOM_WIFI_TESTSUITE_SSID_TO_JOIN_PASSWORD);
    public static final String WIFI_UTF8_SSID_TO_JOIN = System.getProperty(ECOM_WIFI_TESTSUITE_UTF8_SSID_TO_JOIN);
    public static final String WIFI_UTF8_PASSWORD_TO_JOIN = System.getProperty(ECOM_WIFI_TESTSUITE_UTF8_PASSWORD_TO_JOIN);

    private static void checkProperties() {

		if (null == SOFTAP_SSID) {
			throw new RuntimeException("No WIFI SSID provided. Please set the property " + ECOM_WIFI_TESTSUITE_SOFTAP_SSID);
		}
		
		if (null == SOFTAP_PASSWD) {
			throw new RuntimeException("No SofAP Password provided. Please set the property " + ECOM_WIFI_TESTSUITE_SOFTAP_PASSWORD);
		}
	
		if (null == WIFI_SSID_TO_JOIN) {
			throw new RuntimeException("No WiFi SSID to join provided. Please set the property " + ECOM_WIFI_TESTSUITE_SSID_TO_JOIN);
		}
		
		if (null == WIFI_SSID_TO_JOIN_PASSWORD) {
			throw new RuntimeException("No Password provided for the WiFi SSID to join. Please set the property " + ECOM_WIFI_TESTSUITE_SSID_TO_JOIN_PASSWORD);
		}
		
                if (null == WIFI_UTF8_SSID_TO_JOIN) {
                    throw new RuntimeException("No WiFi UTF-8 SSID to join provided. Please set the property " + ECOM_WIFI_TESTSUITE_UTF8_SSID_TO_JOIN);
                }
                
                if (null == WIFI_UTF8_PASSWORD_TO_JOIN) {
                    throw new RuntimeException("No UTF-8 Password provided for the WiFi UTF-8 SSID to join. Please set the property " + ECOM_WIFI_TESTSUITE_UTF8_PASSWORD_TO_JOIN);
                }
    }

    /**
     * The order of steps matters. Properties are checked first, so a missing one fails before any
     * waiting. Then the NETWORK_INIT_DELAY wait runs, and then disconnect clears any join or
     * SoftAP left from earlier runs.
     */
    public static void init() throws IOException {
    	
    	checkProperties();
	
	try {
	    Thread.sleep(NETWORK_INIT_DELAY);
	} catch (InterruptedException e) {
	    e.printStackTrace();
	}
	
		disconnect();
    }
    
    /**
     * Leaves before disabling the SoftAP, and wifiLeave adds a one-second wait. An IOException
     * from either call goes to the caller.
     */
    public static void disconnect() throws IOException {
    	wifiLeave();
    	WifiManager.getInstance().disableSoftAP();
    }
    
    /*
     * Convert Byte array to String equivalent to hex value. 
     * Byte as form of "ff".
     * Bytes separated with ":".
     */
    public static String printMAC(byte[] value) {

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length; i++) {
            // Masking with 0xFF reads the byte as unsigned, so (byte) -1 becomes 255 and prints as
            // "ff" rather than a negative number. One-digit results get a leading 0, so the bytes
            // {0x0A, (byte) 0xFF} give "0a:ff".
            String hex = Integer.toHexString(0xFF & value[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
    		// No separator follows the last byte, and an empty array gives an empty string.
    		if (i != value.length - 1) {
    			sb.append(":");
    		}
        }
        return sb.toString();
    }

    /**
     * Joins each constant's name with commas inside brackets, so two modes give "[first,second]"
     * and an empty array gives "[]".
     */
    public static String printWPSModes(WPSMode[] myWPSmodes) {
		StringBuilder sb = new StringBuilder();
	
		sb.append("[");
		for (int i = 0; i < myWPSmodes.length; i++) {
			sb.append(myWPSmodes[i].name());
			if (i != myWPSmodes.length - 1) {
				sb.append(",");
			}
		}
		sb.append("]");
		
		return sb.toString();
    }
    
    public static void wifiLeave() throws IOException {
    	// cleanup network config.
    	WifiManager wifiManager = WifiManager.getInstance();
		wifiManager.leave();

		// let wifi leave ...
		try {
		    // The join helper checks getJoined right after this returns, so the wait happens
		    // before returning. An interrupt only shortens the wait.
		    Thread.sleep(1000);
		} catch (InterruptedException e) {
		    e.printStackTrace();
		}
    }
}
