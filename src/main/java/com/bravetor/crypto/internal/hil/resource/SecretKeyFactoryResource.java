package com.bravetor.crypto.internal.hil.resource;

import java.io.Closeable;
import java.io.IOException;

import javax.crypto.SecretKeyFactory;

/**
 * Native representation of a {@link SecretKeyFactory} instance.
 *
 */
public class SecretKeyFactoryResource implements Closeable {

    /** Underlaying SecretKeyFactory instance */
    public final SecretKeyFactory instance;

    /**
     * Build a native resource representation of A {@link SecretKeyFactory} instance.
     *
     * @param secretKeyFactory
     *            The instance to represent
     */
    public SecretKeyFactoryResource(final SecretKeyFactory secretKeyFactory) {
        // Holds the caller's factory itself; a null argument is accepted here and surfaces only
        // when instance is used.
        this.instance = secretKeyFactory;
    }

    /**
     * Closing has no effect on instance.
     */
    @Override
    public void close() throws IOException {
        // nothing to close
    }

}
