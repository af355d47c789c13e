/*
 * Runs the standalone TestSocketTimeout test, calling its main with null arguments.
 */
package com.bravetor.net.test.group;

public class TestSocketTimeout {
    public static void main(String[] args) throws Exception {
        com.bravetor.net.test.standalone.socket.TestSocketTimeout.main(null);
    }
}
