/*
 * Makes PBEKey password keys for the algorithm name given at construction. engineGenerateSecret
 * keeps only passwords of printable ASCII characters, and each Key copies the password in.
 * engineTranslateKey widens each byte of a RAW key into a char and passes the result through
 * engineGenerateSecret, so it applies the same check. The key carries no salt or iteration count.
 */
package com.bravetor.crypto.internal.pbekey;

import com.bravetor.crypto.internal.SecurityErrorMessages;
import com.bravetor.crypto.internal.cipher.PBES2CipherSpi;
import com.bravetor.crypto.internal.cipher.PKCS12PBECipherSpi;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.interfaces.PBEKey;
import javax.crypto.spec.PBEKeySpec;

/**
 * The factory of the password keys of the password-based ciphers: a key holds the password, which must be ASCII.
 */
public class PBEKeyFactory extends SecretKeyFactorySpi {

	private final String algorithm;

	/**
	 * Creates a factory.
	 *
	 * @param algorithm
	 *            the algorithm of its keys, a password-based cipher or "PBE".
	 */
	public PBEKeyFactory(String algorithm) {
		this.algorithm = algorithm;
	}

	/**
	 * Tells whether the factory makes keys for an algorithm.
	 *
	 * @param algorithm
	 *            the algorithm.
	 * @return true for "PBE" and the password-based ciphers.
	 */
	public static boolean isAlgorithmSupported(String algorithm) {
		try {
			// Unknown names make both getInstance calls return null; the catch covers the checked
			// exceptions declared by PKCS12PBECipherSpi.getInstance.
			return "PBE".equalsIgnoreCase(algorithm) || PBES2CipherSpi.getInstance(algorithm) != null //$NON-NLS-1$
					|| PKCS12PBECipherSpi.getInstance(algorithm) != null;
		} catch (GeneralSecurityException e) {
			return false;
		}
	}

	@Override
	protected SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException {
		if (!(keySpec instanceof PBEKeySpec)) {
			throw new InvalidKeySpecException(SecurityErrorMessages.messageAt((short) 20, keySpec));
		}
		char[] password = ((PBEKeySpec) keySpec).getPassword();
		// Only 0x20 to 0x7E passes, so a tab or 'é' (0xE9) is refused. This range is what lets
		// getEncoded narrow each char to a single byte without loss.
		for (char c : password) {
			if (c < ' ' || c > '~') {
				throw new InvalidKeySpecException(SecurityErrorMessages.messageAt((short) 19));
			}
		}
		return new Key(password, this.algorithm);
	}

	@Override
	protected KeySpec engineGetKeySpec(SecretKey key, Class<?> keySpec) throws InvalidKeySpecException {
		// Any class that PBEKeySpec can be assigned to is accepted, such as KeySpec itself; the
		// spec returned holds only the password.
		if (!(key instanceof PBEKey) || !keySpec.isAssignableFrom(PBEKeySpec.class)) {
			throw new InvalidKeySpecException(SecurityErrorMessages.messageAt((short) 20, keySpec));
		}
		return new PBEKeySpec(((PBEKey) key).getPassword());
	}

	@Override
	protected SecretKey engineTranslateKey(SecretKey key) throws InvalidKeyException {
		byte[] encoded;
		if (!"RAW".equals(key.getFormat()) || (encoded = key.getEncoded()) == null) { //$NON-NLS-1$
			throw new InvalidKeyException(SecurityErrorMessages.messageAt((short) 179));
		}
		char[] password = new char[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			// The mask maps byte 0xC3 to char 0x00C3, not to a negative value. That char then
			// fails the ASCII check, and the failure comes back as an InvalidKeyException.
			password[i] = (char) (encoded[i] & 0xFF);
		}
		try {
			return engineGenerateSecret(new PBEKeySpec(password));
		} catch (InvalidKeySpecException e) {
			throw new InvalidKeyException(e);
		}
	}

	/**
	 * A password key.
	 */
	private static class Key implements PBEKey {

		private static final long serialVersionUID = 1L;

		private final char[] password;
		private final String algorithm;

		Key(char[] password, String algorithm) {
			// The copy keeps later changes to the caller's array out of the key.
			this.password = password.clone();
			this.algorithm = algorithm;
		}

		@Override
		public String getAlgorithm() {
			return this.algorithm;
		}

		@Override
		public String getFormat() {
			return "RAW"; //$NON-NLS-1$
		}

		@Override
		public byte[] getEncoded() {
			byte[] encoded = new byte[this.password.length];
			for (int i = 0; i < encoded.length; i++) {
				// The cast keeps the low 8 bits, which is exact for the ASCII passwords admitted
				// above.
				encoded[i] = (byte) this.password[i];
			}
			return encoded;
		}

		@Override
		public char[] getPassword() {
			return this.password.clone();
		}

		@Override
		public byte[] getSalt() {
			return null;
		}

		@Override
		public int getIterationCount() {
			return 0;
		}
	}
}
