package com.bravetor.crypto.internal.hil.resource;

import java.io.Closeable;
import java.io.IOException;
import java.security.KeyFactory;

/**
 * Native representation of a {@link KeyFactory} instance.
 *
 */
public class KeyFactoryResource implements Closeable {

    /** Underlaying KeyFactory instance */
    public final KeyFactory instance;

    /**
     * Builds a Native resource representation of an {@link KeyFactory} instance.
     *
     * @param keyfactory
     *            The instance to represent
     */
    public KeyFactoryResource(final KeyFactory keyfactory) {
        // No null check: a null factory is kept and fails only when instance is used.
        this.instance = keyfactory;
    }

    /**
     * Closing frees nothing; instance stays usable afterwards.
     */
    @Override
    public void close() throws IOException {
        // nothing to close
    }

}
