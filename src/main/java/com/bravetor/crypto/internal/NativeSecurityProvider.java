package com.bravetor.crypto.internal;

import com.bravetor.crypto.internal.cipher.NativeAESWrapCipherSpi;
import com.bravetor.crypto.internal.cipher.NativeCipherSpi;
import com.bravetor.crypto.internal.cipher.NativeRSACipherSpi;
import com.bravetor.crypto.internal.cipher.PBES2CipherSpi;
import com.bravetor.crypto.internal.cipher.PKCS12PBECipherSpi;
import com.bravetor.crypto.internal.digest.NativeMessageDigestSpi;
import com.bravetor.crypto.internal.keyfactory.NativeKeyFactorySpi;
import com.bravetor.crypto.internal.keypairgen.NativeKeyPairGeneratorSpi;
import com.bravetor.crypto.internal.mac.NativeMacSpi;
import com.bravetor.crypto.internal.pbekey.PBEKeyFactory;
import com.bravetor.crypto.internal.secretkey.NativeSecretKeyFactorySpi;
import com.bravetor.crypto.internal.securerandom.NativeSecureRandomSpi;
import com.bravetor.crypto.internal.signature.NativeSignatureSpi;

import ej.bon.ByteArray;
import ej.bon.Constants;
import ej.sni.NativeException;
import ej.sni.SNI;

import java.security.KeyFactorySpi;
import java.security.KeyPairGeneratorSpi;
import java.security.MessageDigestSpi;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandomSpi;
import java.security.SignatureSpi;

import javax.crypto.CipherSpi;
import javax.crypto.MacSpi;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactorySpi;

/**
 * Native implementation of the {@link SecurityProvider}.
 */
public class NativeSecurityProvider implements SecurityProvider {

	/**
	 * Capacity in bytes of the buffer that the native signature lookup fills with the name of the
	 * digest paired with a signature algorithm. The name must fit in it, terminator included.
	 */
	public static final int MESSAGE_DIGEST_ALGORITHM_NAME_SIZE = 16;

	/**
	 * Initializes the Native SecurityProvider.
	 */
	static {
		// Runs once when the class is loaded, so the native side is set up before any SPI lookup
		// below reaches it.
		initializeNative();
	}

	/**
	 * Initializes the native SecurityProvider.
	 *
	 * @throws NativeException
	 *             if the native initialization fails.
	 */
	private static native void initializeNative() throws NativeException;

	/**
	 * Gets the native {@link CipherSpi} instance for the provided transformation name.
	 *
	 * @param transformation
	 *            the transformation name.
	 *
	 * @return the native cipher spi.
	 */
	public CipherSpi getNativeCipher(String transformation) {
		return NativeCipherSpi.getInstance(transformation);
	}

	/**
	 * Gets the {@link CipherSpi} based on a native RSA cipher implementation for the provided transformation name.
	 *
	 * @param transformation
	 *            the transformation name.
	 *
	 * @return the native cipher spi.
	 */
	private CipherSpi getNativeRSACipher(String transformation) {
		return NativeRSACipherSpi.getInstance(transformation);
	}

	/**
	 * Gets the {@link CipherSpi} based on a native PBE PKCS#12 implementation for the provided transformation name.
	 *
	 * @param transformation
	 *            the transformation name.
	 *
	 * @return the PBE spi.
	 *
	 * @throws NoSuchAlgorithmException
	 *             the given algorithm is not supported.
	 * @throws NoSuchPaddingException
	 *             the given padding is not available.
	 */
	private CipherSpi getPKCS12PBECipher(String transformation)
			throws NoSuchAlgorithmException, NoSuchPaddingException {
		return PKCS12PBECipherSpi.getInstance(transformation);
	}

	/**
	 * Gets the {@link CipherSpi} based on a PBES2 PKCS#5 implementation for the provided transformation name.
	 *
	 * @param transformation
	 *            the transformation name.
	 *
	 * @return the PBE spi.
	 *
	 * @throws NoSuchAlgorithmException
	 *             the given algorithm is not supported.
	 * @throws NoSuchPaddingException
	 *             the given padding is not available.
	 */
	private CipherSpi getPBES2Cipher(String transformation)
			throws NoSuchAlgorithmException, NoSuchPaddingException {
		return PBES2CipherSpi.getInstance(transformation);
	}

	/**
	 * Gets the CipherSpi based on a native AES key-wrap implementation for the provided
	 * transformation name.
	 */
	private CipherSpi getAESWrapCipher(String transformation)
			throws NoSuchAlgorithmException, NoSuchPaddingException {
		return NativeAESWrapCipherSpi.getInstance(transformation);
	}

	@Override
	public CipherSpi getCipherSpi(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
		// Cipher families are tried in a fixed order and the first non-null match wins. Each
		// family is switched on by its own constant. Reordering changes which implementation
		// serves a transformation that more than one family accepts.
		if (Constants.getBoolean("com.bravetor.security.cipher.generic.enabled")) {
			final CipherSpi cipherSpi = getNativeCipher(transformation);
			if (cipherSpi != null) {
				return cipherSpi;
			}

		}
		if (Constants.getBoolean("com.bravetor.security.cipher.rsa.enabled")) {
			final CipherSpi cipherSpi = getNativeRSACipher(transformation);
			if (cipherSpi != null) {
				return cipherSpi;
			}
		}
		if (Constants.getBoolean("com.bravetor.security.cipher.pkcs12.pbe.enabled")) {
			final CipherSpi cipherSpi = getPKCS12PBECipher(transformation);
			if (cipherSpi != null) {
				return cipherSpi;
			}
		}
		// PBES2 is only offered when the native secret key factory is enabled as well, because
		// both flags are required here.
		if (Constants.getBoolean("com.bravetor.security.cipher.pbes2.enabled")
				&& Constants.getBoolean("com.bravetor.security.native.secret.key.factory.enabled")) {
			final CipherSpi cipherSpi = getPBES2Cipher(transformation);
			if (cipherSpi != null) {
				return cipherSpi;
			}
		}
		if (Constants.getBoolean("com.bravetor.security.cipher.aeswrap.enabled")) {
			final CipherSpi cipherSpi = getAESWrapCipher(transformation);
			if (cipherSpi != null) {
				return cipherSpi;
			}
		}
		// Reached when every enabled family declines the transformation, or when all families are
		// disabled.
		throw new NoSuchAlgorithmException(SecurityErrorMessages.messageAt((short) 59,
				transformation));
	}

	@Override
	public SignatureSpi getSignatureSpi(String algorithm) {

		// The native side receives the name as a C string and writes the name of the matching
		// digest into the fixed-size buffer.
		final byte[] cAlgorithm = SNI.toCString(algorithm);
		final byte[] cMessageDigestAlgorithmName = new byte[MESSAGE_DIGEST_ALGORITHM_NAME_SIZE];

		final int nativeAlgorithmId = NativeSignatureSpi.nativeGetAlgorithmDescription(cAlgorithm,
				cMessageDigestAlgorithmName, cMessageDigestAlgorithmName.length);
		// An id of -1 means the algorithm is not supported. This method returns null instead of
		// throwing.
		if (nativeAlgorithmId == -1) {
			return null;
		}

		final String messageDigestAlgorithmName = SNI.toJavaString(cMessageDigestAlgorithmName);

		return new NativeSignatureSpi(nativeAlgorithmId, messageDigestAlgorithmName);
	}

	@Override
	public MessageDigestSpi getMessageDigestSpi(String algorithm) {
		final byte[] cString = SNI.toCString(algorithm);
		// Receives a single int from the native side, the digest length, which is read back from
		// offset 0.
		final byte[] algorithmDescription = new byte[4];
		final int nativeAlgorithmId = NativeMessageDigestSpi.nativeGetAlgorithmDescription(cString, algorithmDescription);
		if (nativeAlgorithmId == -1) {
			return null;
		}
		final int digestLength = ByteArray.readInt(algorithmDescription, 0);
		return new NativeMessageDigestSpi(nativeAlgorithmId, digestLength);
	}

	@Override
	public MacSpi getMacSpi(String algorithm) {
		final byte[] cString = SNI.toCString(algorithm);
		// Receives a single int from the native side, the MAC length, which is read back from
		// offset 0.
		final byte[] algorithmDescription = new byte[4];
		final int nativeAlgorithmId = NativeMacSpi.nativeGetAlgorithmDescription(cString, algorithmDescription);
		if (nativeAlgorithmId == -1) {
			return null;
		}
		final int macLength = ByteArray.readInt(algorithmDescription, 0);
		return new NativeMacSpi(nativeAlgorithmId, macLength);
	}

	@Override
	public SecureRandomSpi getSecureRandomSpi() {
		return new NativeSecureRandomSpi();
	}

	@Override
	public KeyFactorySpi getKeyFactorySpi(String algorithm) {
		final byte[] cString = SNI.toCString(algorithm);
		// Get the native algorithm associated to the algorithm name.
		final int nativeAlgorithmId = NativeKeyFactorySpi.nativeGetAlgorithmDescription(cString);
		if (nativeAlgorithmId == -1) {
			return null;
		}
		return new NativeKeyFactorySpi(nativeAlgorithmId, algorithm);
	}

	@Override
	public KeyPairGeneratorSpi getKeyPairGeneratorSpi(String algorithm) throws NoSuchAlgorithmException {
		final byte[] cString = SNI.toCString(algorithm);
		// Get the native algorithm associated to the algorithm name.
		final int nativeAlgorithmId = NativeKeyPairGeneratorSpi.nativeGetAlgorithm(cString);
		// Unlike the digest, MAC, signature and key factory lookups, an unknown algorithm here
		// throws instead of returning null.
		if (nativeAlgorithmId == -1) {
			throw new NoSuchAlgorithmException(
					SecurityErrorMessages.messageAt((short) 60, algorithm));
		}
		return new NativeKeyPairGeneratorSpi(nativeAlgorithmId, algorithm);
	}

	@Override
	public SecretKeyFactorySpi getSecretKeyFactorySpi(String algorithm) throws NoSuchAlgorithmException {
		final byte[] cString = SNI.toCString(algorithm);
		// The native factory is tried first. If it is disabled or does not know the algorithm, the
		// PBE factory is tried next.
		if (Constants.getBoolean("com.bravetor.security.native.secret.key.factory.enabled")) {
			// Get the native algorithm associated to the algorithm name.
			final int nativeAlgorithmId = NativeSecretKeyFactorySpi.nativeGetAlgorithm(cString);
			if (nativeAlgorithmId != -1) {
				return new NativeSecretKeyFactorySpi(nativeAlgorithmId, algorithm);
			}
		}
		if (Constants.getBoolean("com.bravetor.security.pbe.key.factory.enabled")) {
			if (PBEKeyFactory.isAlgorithmSupported(algorithm)) {
				return new PBEKeyFactory(algorithm);
			}
			// The PBE factory is enabled but does not support the algorithm. This gives the same
			// error as when it is disabled.
			throw new NoSuchAlgorithmException(
					SecurityErrorMessages.messageAt((short) 60, algorithm));
		}
		throw new NoSuchAlgorithmException(
				SecurityErrorMessages.messageAt((short) 60, algorithm));
	}
}
