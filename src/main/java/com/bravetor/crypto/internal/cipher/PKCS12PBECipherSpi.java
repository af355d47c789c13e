package com.bravetor.crypto.internal.cipher;

import ej.annotation.Nullable;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * PKCS#12 password-based encryption: the PKCS#12 key derivation with SHA-1 (RFC 7292, appendix B) gives the key and
 * IV of Triple DES or RC2 in CBC mode with PKCS#5 padding, or the key of RC4.
 */
public class PKCS12PBECipherSpi extends PBECipherSpi {

	private static final String[][] TRANSFORMATIONS = {
			// name, cipher, key length, IV length (0: none)
			{ "PBEWithSHA1AndDESede", "DESede/CBC/PKCS5Padding", "24", "8" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "PBEWithSHA1AndRC2_128", "RC2/CBC/PKCS5Padding", "16", "8" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "PBEWithSHA1AndRC2_40", "RC2/CBC/PKCS5Padding", "5", "8" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "PBEWithSHA1AndRC4_128", "ARCFOUR", "16", "0" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "PBEWithSHA1AndRC4_40", "ARCFOUR", "5", "0" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private static final byte KEY_ID = 1;
	private static final byte IV_ID = 2;
	private static final int SHA1_LENGTH = 20;
	private static final int SHA1_BLOCK_SIZE = 64;

	private final String cipherTransformation;
	private final int keyLength;
	private final int ivLength;

	private PKCS12PBECipherSpi(String[] transformation) {
		super(transformation[0], Integer.parseInt(transformation[3]));
		this.cipherTransformation = transformation[1];
		this.keyLength = Integer.parseInt(transformation[2]);
		this.ivLength = Integer.parseInt(transformation[3]);
	}

	/**
	 * Gets a PKCS#12 password-based cipher.
	 *
	 * @param transformation
	 *            the transformation.
	 * @return the cipher, or <code>null</code> if the transformation is not a PKCS#12 one.
	 * @throws NoSuchAlgorithmException
	 *             never: an unknown name gives <code>null</code>.
	 * @throws NoSuchPaddingException
	 *             never.
	 */
	@Nullable
	public static CipherSpi getInstance(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
		for (String[] known : TRANSFORMATIONS) {
			if (known[0].equalsIgnoreCase(transformation)) {
				return new PKCS12PBECipherSpi(known);
			}
		}
		return null;
	}

	@Override
	Cipher init(int opmode, char[] password, PBEParameterSpec parameters, SecureRandom random)
			throws GeneralSecurityException {
		byte[] salt = parameters.getSalt();
		int iterations = parameters.getIterationCount();
		byte[] key = derive(password, salt, iterations, this.keyLength, KEY_ID);
		String algorithm = this.cipherTransformation.split("/")[0]; //$NON-NLS-1$
		Cipher cipher = Cipher.getInstance(this.cipherTransformation);
		if (this.ivLength == 0) {
			cipher.init(opmode, new SecretKeySpec(key, algorithm), random);
		} else {
			byte[] iv = derive(password, salt, iterations, this.ivLength, IV_ID);
			cipher.init(opmode, new SecretKeySpec(key, algorithm),
					algorithm.equals("RC2") ? new RC2ParameterSpec(this.keyLength * 8, iv) : new IvParameterSpec(iv), //$NON-NLS-1$
					random);
		}
		return cipher;
	}

	/**
	 * Derives key material from a password, as PKCS#12 says.
	 */
	private static byte[] derive(char[] password, byte[] salt, int iterations, int length, byte id)
			throws NoSuchAlgorithmException {
		// the password as a NUL-terminated BMPString, empty when there is no password
		byte[] passwordBytes = new byte[password.length == 0 ? 0 : (password.length + 1) * 2];
		for (int i = 0; i < password.length; i++) {
			passwordBytes[2 * i] = (byte) (password[i] >> 8);
			passwordBytes[2 * i + 1] = (byte) password[i];
		}
		int v = SHA1_BLOCK_SIZE;
		byte[] d = new byte[v];
		Arrays.fill(d, id);
		byte[] s = repeat(salt, v * ((salt.length + v - 1) / v));
		byte[] p = repeat(passwordBytes, v * ((passwordBytes.length + v - 1) / v));
		byte[] input = new byte[s.length + p.length];
		System.arraycopy(s, 0, input, 0, s.length);
		System.arraycopy(p, 0, input, s.length, p.length);

		MessageDigest sha1 = MessageDigest.getInstance("SHA-1"); //$NON-NLS-1$
		byte[] result = new byte[length];
		for (int offset = 0; offset < length; offset += SHA1_LENGTH) {
			sha1.update(d);
			sha1.update(input);
			byte[] a = sha1.digest();
			for (int i = 1; i < iterations; i++) {
				a = sha1.digest(a);
			}
			System.arraycopy(a, 0, result, offset, Math.min(SHA1_LENGTH, length - offset));
			// each v-byte block of the input becomes (block + B + 1) mod 2^(8v), B being A repeated to v bytes
			byte[] b = repeat(a, v);
			for (int block = 0; block < input.length; block += v) {
				int carry = 1;
				for (int i = v - 1; i >= 0; i--) {
					carry += (input[block + i] & 0xFF) + (b[i] & 0xFF);
					input[block + i] = (byte) carry;
					carry >>>= 8;
				}
			}
		}
		return result;
	}

	private static byte[] repeat(byte[] bytes, int length) {
		byte[] result = new byte[length];
		for (int i = 0; i < length; i++) {
			result[i] = bytes[i % bytes.length];
		}
		return result;
	}
}
