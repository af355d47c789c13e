/*
 * Turns on a SoftAP built from the configured name, SSID, passphrase and MIXED security, then
 * keeps it up for 30 seconds so a tester can connect from another device. It then turns the SoftAP
 * off, checking isSoftAPEnabled after each switch. Utils.init before the class and
 * Utils.disconnect after it leave the device with no joined network and no SoftAP. An IOException
 * from any manager call fails the test.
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

public class EcomWifiSoftAPTest {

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
    public void testSoftAP() throws Exception {

	SoftAPConfiguration mySoftAPConfiguration = new SoftAPConfiguration();
	WifiManager wifiManager = WifiManager.getInstance();
	
	Assert.assertTrue("null wifi manager instance", wifiManager != null);
	
	WifiCapability myWifiCapability;
	try {
	    // The capability is only printed; the rest of this test does not depend on its value.
	    myWifiCapability = wifiManager.getCapability();
	    System.out.println("WifiCapability is " +myWifiCapability.toString());

	    System.out.println("Enabling SoftAP");

	    mySoftAPConfiguration.setName(Utils.SOFTAP_NAME);
	    mySoftAPConfiguration.setSSID(Utils.SOFTAP_SSID);
	    mySoftAPConfiguration.setPassphrase(Utils.SOFTAP_PASSWD);
	    mySoftAPConfiguration.setSecurityMode(SecurityMode.MIXED);
	    
	    wifiManager.enableSoftAP(mySoftAPConfiguration);
	    Assert.assertTrue("Fail to enable SoftAP", wifiManager.isSoftAPEnabled());
	    
	    // These four checks read the local configuration object, so they confirm that the setters
	    // stored the values, not what the device applied.
	    Assert.assertEquals("SoftAP Name not set as expected", Utils.SOFTAP_NAME, mySoftAPConfiguration.getName());
	    Assert.assertEquals("SoftAP SSID not set as expected", Utils.SOFTAP_SSID, mySoftAPConfiguration.getSSID());
	    Assert.assertEquals("SoftAP Passphrase not set as expected", Utils.SOFTAP_PASSWD, mySoftAPConfiguration.getPassphrase());
	    Assert.assertEquals("SoftAP SecurityMode not set as expected", SecurityMode.MIXED.name(), mySoftAPConfiguration.getSecurityMode().name());
	    

	    System.out.println("Sleeping for 30s ...");
	    System.out.println("While thread is sleeping here, you can try to join the mounted softAP from another device for functional test");
	    System.out.println("SofAP to join: " +  Utils.SOFTAP_SSID);
	    System.out.println("SofAP password: " +  Utils.SOFTAP_PASSWD);
	    try {
		// An interrupt only cuts the window short; the test still goes on to disable the SoftAP
		// and check it.
		Thread.sleep(30000);
	    } catch (InterruptedException e) {
	      e.printStackTrace();
	    }

	    System.out.println("Disabling SoftAP");
	    wifiManager.disableSoftAP();
	    Assert.assertTrue("Fail to disable SoftAP", (!wifiManager.isSoftAPEnabled()));

	} catch (IOException e1) {
	    e1.printStackTrace();
	    Assert.fail("IOException");
	}
    }

}
