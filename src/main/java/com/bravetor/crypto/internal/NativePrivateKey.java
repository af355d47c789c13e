package com.bravetor.crypto.internal;

import java.security.PrivateKey;

import javax.security.auth.DestroyFailedException;

/**
 * Private key backed by a native key.
 */
public class NativePrivateKey extends NativeKey implements PrivateKey {

    /**
     * Starts false. It is set only by destroy and never cleared.
     */
    private boolean destroyed;

    public NativePrivateKey(NativeReference nativeRef, String alg) {
        super(nativeRef, alg);
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public byte[] getEncoded() {
        // The native side reports an upper bound first, and only the bytes actually written are
        // returned. For example, a bound of 1200 with 1193 written gives a 1193-byte array. Each
        // call makes two native calls.
        int maxSize = nativeGetEncodedMaxSize(getNativeId());
        byte[] output = new byte[maxSize];
        int length = nativeGetEncoded(getNativeId(), output, output.length);
        byte[] encodedData = new byte[length];
        System.arraycopy(output, 0, encodedData, 0, length);
        return encodedData;
    }

    public int getOutputSize() {
      return nativeGetOutputSize(getNativeId());
    }

    /**
     * After this, isDestroyed reports true. getEncoded and getOutputSize still read the native key
     * through getNativeId.
     */
    @Override
    public void destroy() throws DestroyFailedException {
        // only marks the key as destroyed
        this.destroyed = true;
    }

    @Override
    public boolean isDestroyed() {
        return this.destroyed;
    }
    
    /**
     * Retrieves the max size.
     * 
     * @param nativeId the native identifier
     * @return the max size.
     */
    private static native int nativeGetEncodedMaxSize(int nativeId);
    
    /**
     * Retrieves the encoded representation.
     * <p>
     * Encoding is ASN.1 DER, the PKCS#8 format is used for a private key.
     *
     * @param nativeId the native identifier
     * @param output the output canvas where to write bytes
     * @param outputSize the maximum size of the output
     * @return the actual written size into the output.
     */
    private static native int nativeGetEncoded(int nativeId, byte[] output, int outputSize);
    
    /**
     * Retrieves the output size.
     *
     * @param nativeId the native identifier
     * @return the output size.
     */
    private static native int nativeGetOutputSize(int nativeId);
}
