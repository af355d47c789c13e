/*
 * Exercises station mode with three tests: a scan that must list both configured networks, a join
 * to the plain network, and a join to the network whose SSID and password hold non-ASCII
 * characters. Both joins go through the join helper, which joins, waits, checks getJoined, prints
 * the access point, then leaves and checks that nothing is joined. Utils.init runs before the
 * class to check the properties and reset the radio, and Utils.disconnect runs after it. Output
 * goes through a UTF-8 PrintStream so that non-ASCII SSIDs print as characters.
 */
package com.bravetor.ecom.wifi.testsuite;

import ej.ecom.wifi.AccessPoint;
import ej.ecom.wifi.WifiManager;

import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class EcomWifiSTATest {
    /**
     * Printable ASCII runs from 32 to 126 inclusive, so isAsciiString treats anything outside that
     * range as non-ASCII, including tab and newline.
     */
    private static final int MIN_ASCII_CHAR_VALUE = 32; // space
    private static final int MAX_ASCII_CHAR_VALUE = 126; // ~

    private static PrintStream OUT_UTF8;
    
    @BeforeClass
    public static void init() throws IOException {
        Utils.init();
        
        // Autoflush is on, so each println appears at once. The named encoding is what lets this
        // constructor throw UnsupportedEncodingException, which is an IOException.
        OUT_UTF8 = new PrintStream(System.out,true, "UTF-8");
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
    public void testScan() throws UnsupportedEncodingException{

	AccessPoint[] accessPoints = null;
	boolean accessPointToBeJoinedFound = false;
        boolean utf8AccessPointToBeJoinedFound = false;

	WifiManager myWifiManager =  WifiManager.getInstance();
	Assert.assertTrue("null wifi manager instance", myWifiManager != null);
	

	try {
	    System.out.println("WiFi scan ...");
	    accessPoints = myWifiManager.scan();
	} catch (IOException e1) {
	    e1.printStackTrace();
	    Assert.fail("wifi scan error");
	}
	
	Assert.assertTrue("No available Wi-Fi access point found ", (accessPoints!= null && accessPoints.length > 0));
	
	if ((accessPoints!= null) && (accessPoints.length > 0)) {
	    for (int i = 0; i < accessPoints.length; i++) {
	    	OUT_UTF8.println(i + "- SSID="+ accessPoints[i].getSSID() + " BSSID=" + Utils.printMAC(accessPoints[i].getBSSID()) + " CH=" + accessPoints[i].getChannel() + " RSSI=" + accessPoints[i].getRSSI()+ " SecMode=" + accessPoints[i].getSecurityMode().toString() + " WPS=" + Utils.printWPSModes(accessPoints[i].getWPSCapabilities()));
	    	
	    	if(accessPoints[i].getSSID().contentEquals(Utils.WIFI_SSID_TO_JOIN)) { 
	    		accessPointToBeJoinedFound = true; 
	    	}
	    	
                // The UTF-8 property value is encoded to UTF-8 bytes and decoded back before the
                // comparison, which is the same form testEncoding passes to join.
                if(accessPoints[i].getSSID().contentEquals(new String(Utils.WIFI_UTF8_SSID_TO_JOIN.getBytes("UTF-8"), "UTF-8"))) { 
    	    		utf8AccessPointToBeJoinedFound = true; 
    	    	}
	    }
	}
	// Both flags are checked only after the whole loop, so every access point gets printed even
	// when a target network is missing.
	Assert.assertTrue("SSID to join not found in scan proccess",accessPointToBeJoinedFound);
	Assert.assertTrue("UTF-8 SSID to join not found in scan proccess",utf8AccessPointToBeJoinedFound);

    }

    @Test
    public void testJoin() throws Exception { 
      join(Utils.WIFI_SSID_TO_JOIN,Utils.WIFI_SSID_TO_JOIN_PASSWORD); 
    }

    @Test
    public void testEncoding() throws UnsupportedEncodingException { 
      // Both values are round-tripped through UTF-8 as in testScan. isAsciiString returns true for
      // an empty string, so an empty property also fails the checks below.
      String ssid = new String(Utils.WIFI_UTF8_SSID_TO_JOIN.getBytes("UTF-8"), "UTF-8");
      String password = new String(Utils.WIFI_UTF8_PASSWORD_TO_JOIN.getBytes("UTF-8"), "UTF-8");
       
      // Fail if the tested SSID and password are plain ASCII
      if (isAsciiString(ssid)) {
        Assert.fail("Expected a test SSID containing at least a non-ASCII UTF-8 character!");
      }
      
      if (isAsciiString(password)) {
        Assert.fail("Expected a test password containing at least a non-ASCII UTF-8 character!");
      }
      
      join(ssid, password);
    }

    /**
     * Returns false at the first char below 32 or above 126. For example, "café" fails at 'é',
     * which is 233.
     */
    private boolean isAsciiString(String s) {
      for (char c : s.toCharArray()) {
        if (c < MIN_ASCII_CHAR_VALUE || c > MAX_ASCII_CHAR_VALUE) {
          return false;
        }
      }
      return true;
    }

    private void join(String ssid, String password) {
      WifiManager myWifiManager =  WifiManager.getInstance();
      Assert.assertTrue("null wifi manager instance", myWifiManager != null);

      AccessPoint joinedAccessPoint = null;
      
      try {
          myWifiManager.join(ssid, password);
      } catch (IOException e1) {
          e1.printStackTrace();
          Assert.fail("cannot join the Wifi stattion: " + ssid);
      } 
      
      try {
          Thread.sleep(1000);
      } catch (InterruptedException e) {
          e.printStackTrace();
      }
      
      OUT_UTF8.println("Joined to " + ssid);
      
      try {
          joinedAccessPoint = myWifiManager.getJoined();
      } catch (IOException e1) {
          e1.printStackTrace();
          Assert.fail("getJoined() failed");
      } 
      
      Assert.assertTrue("getJoined() returns NULL",joinedAccessPoint!= null);
      // The SSID read back must exactly equal the one passed in. For the UTF-8 case, this checks
      // that non-ASCII characters come back from the device unchanged.
      Assert.assertTrue("missmatch joined SSID",ssid.equals(joinedAccessPoint.getSSID()));
      Assert.assertTrue("getBSSID() returns NULL",joinedAccessPoint.getBSSID()!= null);
      Assert.assertTrue("getSecurityMode() returns NULL",joinedAccessPoint.getSecurityMode()!=null);
      OUT_UTF8.println("SSID=" + joinedAccessPoint.getSSID() + " BSSID=" + Utils.printMAC(joinedAccessPoint.getBSSID()) + " CH=" + joinedAccessPoint.getChannel() + " RSSI=" + joinedAccessPoint.getRSSI()+ " SecMode=" + joinedAccessPoint.getSecurityMode().toString() + " WPS=" + Utils.printWPSModes(joinedAccessPoint.getWPSCapabilities()));
      // Each join ends by leaving, so testJoin and testEncoding do not depend on running in a
      // given order. Utils.wifiLeave waits one second before getJoined is checked for null.
      try { 
    	  Utils.wifiLeave();
          Assert.assertTrue("getJoined() after leave should return NULL", (myWifiManager.getJoined() == null));
      } catch (IOException e) {
          e.printStackTrace();
          Assert.fail("wifi leave failed");
      }
    }
}
