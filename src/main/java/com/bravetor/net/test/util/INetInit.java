/*
 * Hook that NetTestHarness loads from the init.service property and runs before network polling.
 */
package com.bravetor.net.test.util;

import java.io.IOException;

public interface INetInit {
    public void initialize() throws IOException;
}
