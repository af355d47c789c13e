/*
 * Runs the standalone SocketReuseAddress test, calling its main with null arguments.
 */
package com.bravetor.net.test.group;

public class TestSocketReuseAddress {
    public static void main(String[] args) throws Exception {
        com.bravetor.net.test.standalone.socket.SocketReuseAddress.main(null);
    }
}
