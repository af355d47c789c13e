/*
 * Checks that the reported Wi-Fi capability matches what the device actually does. It joins the
 * configured network as a station, then tries to start a SoftAP, and the result decides which
 * capability value must be reported. Utils.init before the class and Utils.disconnect after it
 * leave the device with no joined network and no SoftAP.
 */
package com.bravetor.ecom.wifi.testsuite;

import ej.ecom.wifi.SecurityMode;
import ej.ecom.wifi.SoftAPConfiguration;
import ej.ecom.wifi.WifiCapability;
import ej.ecom.wifi.WifiManager;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class EcomWifiCapabilityTest {

	@BeforeClass
	public static void init() throws IOException {
		Utils.init();
	}

	/**
	 * Remove all Wifi configuration
	 * 
	 * @throws IOException
	 */
	@AfterClass
	public static void deinit() throws IOException {
		Utils.disconnect();
	}
	
    @Test
    public void testWifiCapability() throws Exception {

	WifiManager wifiManager = WifiManager.getInstance();
	Assert.assertTrue("null wifi manager instance", wifiManager != null);

	// join a wifi before enabling the SoftAP
	wifiManager.join(Utils.WIFI_SSID_TO_JOIN,Utils.WIFI_SSID_TO_JOIN_PASSWORD);
	Assert.assertTrue(wifiManager.getJoined() != null);

	SoftAPConfiguration mySoftAPConfiguration = new SoftAPConfiguration();
	mySoftAPConfiguration.setName(Utils.SOFTAP_NAME);
	mySoftAPConfiguration.setSSID(Utils.SOFTAP_SSID);
	mySoftAPConfiguration.setPassphrase(Utils.SOFTAP_PASSWD);
	mySoftAPConfiguration.setSecurityMode(SecurityMode.MIXED);
	
	// An IOException from enableSoftAP means the device would not run both modes while joined, so
	// the capability must then be BOTH_EXCLUSIVE. Assertion failures are not IOExceptions and are
	// not caught here.
	try {
		wifiManager.enableSoftAP(mySoftAPConfiguration);
		Assert.assertTrue(wifiManager.getCapability() == WifiCapability.BOTH_SIMULTANEOUS);
	} catch(IOException e) {
		Assert.assertTrue(wifiManager.getCapability() == WifiCapability.BOTH_EXCLUSIVE);
	}

    }
}
