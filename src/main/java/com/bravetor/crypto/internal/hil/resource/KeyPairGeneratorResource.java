package com.bravetor.crypto.internal.hil.resource;

import java.io.Closeable;
import java.io.IOException;
import java.security.KeyPairGenerator;

/**
 * Native representation of a {@link KeyPairGenerator} instance.
 *
 */
public class KeyPairGeneratorResource implements Closeable {

    /** Underlaying KeyPairGenerator instance */
    public final KeyPairGenerator instance;

    /**
     * Build a native resource representation of A {@link KeyPairGenerator} instance.
     *
     * @param keyPairGenerator
     *            The instance to represent
     */
    public KeyPairGeneratorResource(final KeyPairGenerator keyPairGenerator) {
        // The reference is kept unchecked and uncopied, so a null only fails on first use of
        // instance.
        this.instance = keyPairGenerator;
    }

    /**
     * Nothing is released; instance remains usable after close.
     */
    @Override
    public void close() throws IOException {
        // nothing to close
    }

}
