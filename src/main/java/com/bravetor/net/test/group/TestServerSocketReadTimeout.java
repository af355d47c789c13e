/*
 * Runs the standalone ServerSocketReadTimeout test, calling its main with null arguments.
 */
package com.bravetor.net.test.group;

public class TestServerSocketReadTimeout {
    public static void main(String[] args) throws Exception {
        com.bravetor.net.test.standalone.serversocket.ServerSocketReadTimeout.main(null);
    }
}
