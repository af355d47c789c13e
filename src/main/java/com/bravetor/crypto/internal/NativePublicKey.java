package com.bravetor.crypto.internal;

import java.security.PublicKey;

/**
 * Public key backed by a native key.
 */
public class NativePublicKey extends NativeKey implements PublicKey {

    /**
     * The reference and algorithm are held by NativeKey. This class only adds the encoding and the
     * output size.
     */
    public NativePublicKey(NativeReference nativeRef, String alg) {
        super(nativeRef, alg);
    }

    @Override
    public String getFormat() {
        // Matches the SubjectPublicKeyInfo encoding that getEncoded returns.
        return "X.509";
    }

    @Override
    public byte[] getEncoded() {
        // Same two-step read as the private key: a native upper bound, then a copy trimmed to the
        // written length. For example, a bound of 300 with 294 written gives 294 bytes.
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
     * Retrieves the max size.
     * 
     * @param nativeId the native identifier
     * @return the max size.
     */
    private static native int nativeGetEncodedMaxSize(int nativeId);
    
    /**
     * Retrieves the encoded representation.
     * <p>
     * Encoding is ASN.1 DER, the X.509 SubjectPublicKeyInfo format is used for
     * a public key.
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
