/*
 * Runs the standalone TestSockAvailable test, calling its main with null arguments.
 */
package com.bravetor.net.test.group;

public class TestSocketInputStreamAvailable {
    public static void main(String[] args) {
        com.bravetor.net.test.standalone.socket.TestSockAvailable.main(null);
    }
}
