package com.bravetor.crypto.internal;

import com.bravetor.crypto.internal.sni.KeyAgreementNatives;

import ej.bon.Constants;
import ej.sni.SNI;

import java.util.Arrays;

/**
 * Key agreement backed by a native algorithm.
 */
public class KeyAgreement {

    private final int algorithmId;

    private KeyAgreement(int algorithmId) {
        this.algorithmId = algorithmId;
    }

    /**
     * Generates the shared secret from the given keys.
     *
     * @param privateKey
     *            the private key.
     * @param publicKey
     *            the public key.
     * @return the shared secret.
     */
    public byte[] generateSecret(NativePrivateKey privateKey, NativePublicKey publicKey) {
        int algorithmId = this.algorithmId;
        int privateKeyId = privateKey.getNativeId();
        int publicKeyId = publicKey.getNativeId();

        // A negative value means the native side rejects this algorithm and key combination.
        int maxSize = KeyAgreementNatives.getMaxSize(algorithmId, privateKeyId, publicKeyId);
        if (maxSize < 0) {
            throw new IllegalArgumentException();
        }

        byte[] buffer = new byte[maxSize];
        int size = KeyAgreementNatives.generateSecret(algorithmId, privateKeyId, publicKeyId, buffer);

        // -2 signals a native out-of-memory. When the constant is enabled, one retry is made after
        // a garbage collection, reusing the same buffer.
        if (Constants.getBoolean("com.bravetor.security.retryAfterGcOnNativeOom") && size == -2) { //$NON-NLS-1$
            System.gc();
            size = KeyAgreementNatives.generateSecret(algorithmId, privateKeyId, publicKeyId, buffer);
        }

        if (size == -2) {
            throw new OutOfMemoryError(SecurityErrorMessages.messageAt((short) 96));
        }

        // Any other negative value is an error code and is included in the message.
        if (size < 0) {
            throw new IllegalArgumentException(SecurityErrorMessages.messageAt((short) 97, Integer.valueOf(size)));
        }

        assert size <= maxSize;
        // The buffer is sized for the largest possible secret. For example, maxSize 66 and size 65
        // returns a 65-byte copy.
        if (size < maxSize) {
            // reduce size
            buffer = Arrays.copyOf(buffer, size);
        }

        return buffer;
    }

    /**
     * Creates a KeyAgreement for the specified algorithm.
     *
     * @param algorithm
     *            the algorithm.
     *
     * @return the key agreement object.
     *
     * @throws IllegalArgumentException
     *             if the algorithm does not exists.
     *
     */
    public static KeyAgreement of(String algorithm) {
        int algorithmId = KeyAgreementNatives.getAlgorithmId(SNI.toCString(algorithm));

        // A negative identifier means the algorithm is not known natively.
        if (algorithmId < 0) {
            throw new IllegalArgumentException();
        }

        return new KeyAgreement(algorithmId);
    }
}
