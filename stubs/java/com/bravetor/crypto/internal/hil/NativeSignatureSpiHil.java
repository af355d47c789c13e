/*
 * Stand-in for the device's native signatures (natives of
 * com.bravetor.crypto.internal.signature.NativeSignatureSpi): the JDK's NONEwithECDSA over the
 * digest, and NONEwithRSA over the digest's DigestInfo.
 */
package com.bravetor.crypto.internal.hil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Native signatures: an algorithm is named "<digest>with<RSA or ECDSA>".
 */
public class NativeSignatureSpiHil {

	/**
	 * Object identifiers (contents) of the digests, for the RSA DigestInfo.
	 */
	private static final Map<String, byte[]> DIGEST_OIDS = new HashMap<>();

	static {
		DIGEST_OIDS.put("SHA-1", new byte[] { 0x2b, 0x0e, 0x03, 0x02, 0x1a });
		// 2.16.840.1.101.3.4.2.n
		String[] sha2 = { "SHA-256", "SHA-384", "SHA-512", "SHA-224" };
		for (int i = 0; i < sha2.length; i++) {
			DIGEST_OIDS.put(sha2[i], new byte[] { 0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, (byte) (i + 1) });
		}
	}

	private NativeSignatureSpiHil() {
	}

	private static String[] parts(int algId) {
		String name = NativeTable.algorithm(algId).toUpperCase(Locale.ROOT);
		int with = name.indexOf("WITH");
		String digest = name.substring(0, with);
		if (digest.startsWith("SHA") && digest.charAt(3) != '-') {
			digest = "SHA-" + digest.substring(3);
		}
		return new String[] { digest, name.substring(with + 4) };
	}

	/**
	 * Gets the data to sign: the digest, or the DER DigestInfo of the digest for RSA.
	 */
	private static byte[] data(int algId, byte[] digest, int digestSize) {
		String[] parts = parts(algId);
		byte[] value = Arrays.copyOf(digest, digestSize);
		if (!"RSA".equals(parts[1])) {
			return value;
		}
		byte[] oid = DIGEST_OIDS.get(parts[0]);
		ByteArrayOutputStream info = new ByteArrayOutputStream();
		info.write(0x30);
		info.write(oid.length + value.length + 8);
		info.write(0x30);
		info.write(oid.length + 4);
		info.write(0x06);
		info.write(oid.length);
		info.write(oid, 0, oid.length);
		info.write(0x05);
		info.write(0x00);
		info.write(0x04);
		info.write(value.length);
		info.write(value, 0, value.length);
		return info.toByteArray();
	}

	/**
	 * Gets the id of a signature algorithm and writes the name of its digest.
	 *
	 * @return the id, or -1 when the JDK can't do it.
	 */
	public static int nativeGetAlgorithmDescription(byte[] algorithm, byte[] output, int outputSize) {
		String name = NativeTable.string(algorithm);
		int with = name.toUpperCase(Locale.ROOT).indexOf("WITH");
		if (with <= 0 || !NativeTable.has(p -> Signature.getInstance(name, p))) {
			return -1;
		}
		int algId = NativeTable.algorithmId(name);
		String[] parts = parts(algId);
		if (!(("RSA".equals(parts[1]) && DIGEST_OIDS.containsKey(parts[0])) || "ECDSA".equals(parts[1]))) {
			return -1;
		}
		byte[] digestName = (parts[0] + "\0").getBytes(StandardCharsets.US_ASCII);
		if (digestName.length > outputSize) {
			return -1;
		}
		NativeTable.copy(digestName, output, 0);
		return algId;
	}

	/**
	 * Verifies a signature of a digest.
	 *
	 * @return false also when the signature is malformed.
	 */
	public static boolean nativeVerify(int algId, byte[] signature, int signatureLength, int keyId, byte[] digest,
			int digestSize) throws GeneralSecurityException {
		String scheme = "NONEwith" + parts(algId)[1];
		PublicKey key = NativeTable.publicKey(keyId);
		byte[] data = data(algId, digest, digestSize);
		try {
			// a provider without the key's curve may answer false: another one is asked
			return NativeTable.jdk(p -> {
				Signature verifier = Signature.getInstance(scheme, p);
				verifier.initVerify(key);
				verifier.update(data);
				if (!verifier.verify(signature, 0, signatureLength)) {
					throw new SignatureException();
				}
				return Boolean.TRUE;
			}).booleanValue();
		} catch (SignatureException e) {
			return false;
		}
	}

	/**
	 * Signs a digest.
	 *
	 * @return the signature's length.
	 */
	public static int nativeSign(int algId, byte[] signature, int signatureLength, int keyId, byte[] digest,
			int digestSize) throws GeneralSecurityException {
		String scheme = "NONEwith" + parts(algId)[1];
		PrivateKey key = NativeTable.privateKey(keyId);
		byte[] data = data(algId, digest, digestSize);
		return NativeTable.copy(NativeTable.jdk(p -> {
			Signature signer = Signature.getInstance(scheme, p);
			signer.initSign(key);
			signer.update(data);
			return signer.sign();
		}), signature, 0);
	}
}
