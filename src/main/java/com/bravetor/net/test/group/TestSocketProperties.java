/*
 * Runs the standalone TestSocketProperties test, calling its main with null arguments.
 */
package com.bravetor.net.test.group;

public class TestSocketProperties {
    public static void main(String[] args) throws Exception {
        com.bravetor.net.test.standalone.socket.TestSocketProperties.main(null);
    }
}
