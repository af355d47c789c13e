/*
 * Sends the accepted client a framed payload and then closes it. The frame is a 4-byte length,
 * then the 15-byte message repeated NB_MSG_SEND times, then a 4-byte checksum over all the
 * repeated bytes. Any exception is reported through harness.fail.
 */
package com.bravetor.net.test.integration.remoteapp;

import com.bravetor.net.test.remoteapp.util.RemoteAppTest;
import com.bravetor.net.test.util.Harness;

import java.io.DataOutputStream;
import java.net.Socket;

public class TestSocketReliability01 extends RemoteAppTest {

    public static final int TIMEOUT = 10000;

    public static final int NB_MSG_SEND = 10000;
    
    private static Harness harness;
    
    private static final int PORT = 14025;

    public static void main(String[] args) {
	harness = new Harness(new TestSocketReliability01());
	harness.run();
    }

    public TestSocketReliability01() {
	super(PORT);
    }

    @Override
    public void executeClientTest(Socket client) {

	String msg = "Hello World!!!!";
	final byte[] msgArray = msg.getBytes();
	int checksum = computeCheckSum(msg);
	// msg.length() counts chars, which equals the byte count here because the message is ASCII: 15
	// * 10000 = 150000 bytes announced.
	final int dataLength = msg.length() * NB_MSG_SEND;
	try(DataOutputStream dos = new DataOutputStream(client.getOutputStream())) {
	    System.out.println("[INFO] send data length (" + dataLength + " bytes)");
	    dos.writeInt(dataLength);

	    System.out.println("[INFO] send the data ...");
	    int i = -1;
	    while (++i < NB_MSG_SEND) {
		    dos.write(msgArray);
		}
	    System.out.println("[INFO] send the checksum (0x" + Integer.toHexString(checksum) + ")");
	    dos.writeInt(checksum);
	    client.close();
	} catch (Throwable e) {
	    harness.fail("Exception " + e.getMessage());
	    e.printStackTrace();
	}
    }
    
    /**
     * Sums the signed byte values of every copy, so the total is NB_MSG_SEND times one copy's sum.
     * The bytes of "Hello World!!!!" add to 1184, giving 11,840,000, which fits in an int.
     */
    private int computeCheckSum(String msg) {
	int checksum = 0;
	final byte[] msgArray = msg.getBytes();
	    int i = -1;
	    while (++i < NB_MSG_SEND) {
		int j = -1; 
		while (++j < msgArray.length) {
		    checksum += msgArray[j];
		}
	    }
	return checksum;
    }

}
