/*
 * Builds private and public keys for one native algorithm from encoded key specs, and EC public
 * keys from raw curve coordinates, by getting a key handle from native code and wrapping it in a
 * NativeReference with the algorithm's close id. Keys go back out as PKCS#8 or X.509 specs from
 * their own encoding, and keys of other types are translated by feeding that encoding through the
 * same generate paths.
 */
package com.bravetor.crypto.internal.keyfactory;

import com.bravetor.crypto.internal.NativePrivateKey;
import com.bravetor.crypto.internal.NativePublicKey;
import com.bravetor.crypto.internal.NativeReference;
import com.bravetor.crypto.internal.SecurityErrorMessages;
import com.bravetor.jce.spec.ECPublicKeyNamedCurveSpec;

import ej.bon.Constants;
import ej.sni.SNI;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.EncodedKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * Native wrapper to implement a {@link KeyFactorySpi}.
 */
public class NativeKeyFactorySpi extends KeyFactorySpi {

	// Id of the native algorithm.
	private final int nativeAlgorithmId;
	// Native algorithm standard name.
	private final String algorithm;
	
	/**
	 * Creates a new {@link NativeKeyFactorySpi} wrapping the native algorithm identified by
	 * the given id.
	 * @param nativeAlgorithmId Identifier of the native algorithm.
	 * @param algorithm The algorithm standard name.
	 */
	public NativeKeyFactorySpi(int nativeAlgorithmId, String algorithm) {
		// The id selects the native algorithm on every call; the name is passed to each key built
		// here, and the exact name "EC" also enables raw public key specs.
		this.nativeAlgorithmId = nativeAlgorithmId;
		this.algorithm = algorithm;
	}


	@Override
	protected PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
		// Only encoded specs are accepted; any other spec type fails with message 54 naming its
		// class.
		if (!(keySpec instanceof EncodedKeySpec)) {
			throw new InvalidKeySpecException(SecurityErrorMessages.messageAt((short) 54, keySpec.getClass().getName()));
		}
		EncodedKeySpec encodedKeySpec = (EncodedKeySpec) keySpec; 
		String format = encodedKeySpec.getFormat();
		byte[] encodedKey = encodedKeySpec.getEncoded();
		// The format name, such as "PKCS#8" from a PKCS8EncodedKeySpec, goes to native code as a C
		// string together with the encoded bytes and their length, and the returned handle is
		// paired with the private key close id.
		byte[] cFormat = SNI.toCString(format);
		
		NativeReference nativeRef = new NativeReference(
				nativeGetPrivateKeyData(this.nativeAlgorithmId, cFormat, encodedKey, encodedKey.length),
				nativeGetPrivateKeyCloseId(this.nativeAlgorithmId));

		return new NativePrivateKey(nativeRef, this.algorithm);
	}

	@Override
	protected PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
		if (keySpec instanceof EncodedKeySpec) {
			return generatePublicFromEncoded((EncodedKeySpec) keySpec);
		}
		// Raw coordinates are accepted only when this factory was built with the exact name "EC",
		// as the comparison is case-sensitive; encoded specs were already handled above whatever
		// the algorithm.
		if (keySpec instanceof ECPublicKeyNamedCurveSpec && this.algorithm.equals("EC")) {
			return generateECPublicFromRaw((ECPublicKeyNamedCurveSpec) keySpec);
		} 
			throw new InvalidKeySpecException(SecurityErrorMessages.messageAt((short) 54, keySpec.getClass().getName()));
	}

	
	private PublicKey generatePublicFromEncoded(EncodedKeySpec keySpec) {
		byte[] format = SNI.toCString(keySpec.getFormat());
		byte[] encodedKey = keySpec.getEncoded();
		NativeReference nativeRef = new NativeReference(
				nativeGetPublicKeyData(this.nativeAlgorithmId, format, encodedKey, encodedKey.length),
				nativeGetPublicKeyCloseId(this.nativeAlgorithmId));
		return new NativePublicKey(nativeRef, this.algorithm);
	}


	private PublicKey generateECPublicFromRaw(ECPublicKeyNamedCurveSpec keySpec) {
		String curveName = keySpec.getCurveName();
		byte[] x = keySpec.getX();
		byte[] y = keySpec.getY();
		// The curve name and the x and y byte arrays go straight to native code, and the returned
		// handle is closed with the same public key close id as encoded keys.
		int publicKey = ecPublicKeyFromRaw0(SNI.toCString(curveName), x, y);
		NativeReference nativeRef = new NativeReference(publicKey, nativeGetPublicKeyCloseId(this.nativeAlgorithmId));
		return new NativePublicKey(nativeRef, this.algorithm);
	}


	/**
	 * Maps native status codes: -2 means native allocation failed and becomes OutOfMemoryError, -1
	 * becomes IllegalArgumentException, and any other value is returned as the key handle.
	 */
	private static int ecPublicKeyFromRaw0(byte[] curveName, byte[] x, byte[] y) {
		int publicKey = ecPublicKeyFromRaw(curveName, x, y);
		// A second attempt after System.gc() is made only when this boolean constant is true; a
		// second -2 still ends in OutOfMemoryError.
		if (Constants.getBoolean("com.bravetor.security.retryAfterGcOnNativeOom") && publicKey == -2) {
			// native memory allocation failed: force garbage collection
			// to release any unused native resources
			System.gc();
			publicKey = ecPublicKeyFromRaw(curveName, x, y);
		}
		if (publicKey == -2) {
			throw new OutOfMemoryError(SecurityErrorMessages.messageAt((short) 55));
		}
		if (publicKey == -1) {
			throw new IllegalArgumentException();
		}
		return publicKey;
	}

	/**
	 * Gets algorithm native description.
	 * @param algorithm The algorithm.
	 */
	public static native int nativeGetAlgorithmDescription(byte[] algorithm);

	private static native int nativeGetPrivateKeyData(int algId, byte[] format, byte[] encodedKey, int encodedKeyLength);

	private static native int nativeGetPublicKeyData(int algId, byte[] format, byte[] encodedKey, int encodedKeyLength);

	public static native int nativeGetPrivateKeyCloseId(int algId);
	
	public static native int nativeGetPublicKeyCloseId(int algId);
	
	private static native int ecPublicKeyFromRaw(byte[] curveName, byte[] x, byte[] y);

	/**
	 * The key's own getEncoded() bytes fill the spec; isAssignableFrom accepts the requested class
	 * or any supertype, so asking for EncodedKeySpec.class with a private key yields a
	 * PKCS8EncodedKeySpec, while a public key asked for PKCS8EncodedKeySpec falls through to
	 * message 54.
	 */
	@Override
	protected <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> keySpec) throws InvalidKeySpecException {
		// The keys of this factory give their PKCS#8 or X.509 encoding.
		if (key instanceof PrivateKey && keySpec.isAssignableFrom(PKCS8EncodedKeySpec.class)) {
			return keySpec.cast(new PKCS8EncodedKeySpec(key.getEncoded()));
		}
		if (key instanceof PublicKey && keySpec.isAssignableFrom(X509EncodedKeySpec.class)) {
			return keySpec.cast(new X509EncodedKeySpec(key.getEncoded()));
		}
		throw new InvalidKeySpecException(SecurityErrorMessages.messageAt((short) 54, keySpec.getName()));
	}

	@Override
	protected Key engineTranslateKey(Key key) throws InvalidKeyException {
		// Keys already backed by native handles are returned unchanged.
		if (key instanceof NativePrivateKey || key instanceof NativePublicKey) {
			return key;
		}
		// Another provider's key is rebuilt from its encoding.
		try {
			// Format strings must match exactly; a key in any other format, or with a null format,
			// falls through to message 54.
			if (key instanceof PrivateKey && "PKCS#8".equals(key.getFormat())) { //$NON-NLS-1$
				return engineGeneratePrivate(new PKCS8EncodedKeySpec(key.getEncoded()));
			}
			if (key instanceof PublicKey && "X.509".equals(key.getFormat())) { //$NON-NLS-1$
				return engineGeneratePublic(new X509EncodedKeySpec(key.getEncoded()));
			}
		} catch (InvalidKeySpecException e) {
			throw new InvalidKeyException(e);
		}
		throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 54, key.getFormat()));
	}
}
