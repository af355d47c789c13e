/*
 * Runs the standalone TestSocketConstructors test, calling its main with null arguments.
 */
package com.bravetor.net.test.group;

public class TestSocketAdditional {
    public static void main(String[] args) throws Exception {
        com.bravetor.net.test.standalone.socket.TestSocketConstructors.main(null);
    }
}
