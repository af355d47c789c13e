/*
 * Runs the standalone TestSocketTimeout2 test, calling its main with null arguments.
 */
package com.bravetor.net.test.group;

public class TestSocketTimeout2 {
    public static void main(String[] args) throws Exception {
        com.bravetor.net.test.standalone.socket.TestSocketTimeout2.main(null);
    }
}
