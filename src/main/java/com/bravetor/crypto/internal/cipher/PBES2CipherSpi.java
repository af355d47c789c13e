package com.bravetor.crypto.internal.cipher;

import ej.annotation.Nullable;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * PBES2 password-based encryption (PKCS#5): PBKDF2 with an HMAC derives the AES key, which encrypts in CBC mode with
 * PKCS#5 padding. Transformations "PBEWithHmacSHA&lt;n&gt;AndAES_&lt;bits&gt;".
 */
public class PBES2CipherSpi extends PBECipherSpi {

	private static final Pattern NAME = Pattern.compile("PBEWithHmac(SHA(?:1|224|256|384|512))AndAES_(128|192|256)", //$NON-NLS-1$
			Pattern.CASE_INSENSITIVE);
	private static final int AES_BLOCK_SIZE = 16;

	private final String keyDerivation;
	private final int keyLength;

	private PBES2CipherSpi(String algorithm, String keyDerivation, int keyLength) {
		super(algorithm, AES_BLOCK_SIZE);
		this.keyDerivation = keyDerivation;
		this.keyLength = keyLength;
	}

	/**
	 * Gets a PBES2 cipher.
	 *
	 * @param transformation
	 *            the transformation.
	 * @return the cipher, or <code>null</code> if the transformation is not a PBES2 one.
	 */
	@Nullable
	public static CipherSpi getInstance(String transformation) {
		Matcher matcher = NAME.matcher(transformation);
		if (!matcher.matches()) {
			return null;
		}
		return new PBES2CipherSpi(transformation, "PBKDF2WithHmac" + matcher.group(1).toUpperCase(), //$NON-NLS-1$
				Integer.parseInt(matcher.group(2)));
	}

	@Override
	Cipher init(int opmode, char[] password, PBEParameterSpec parameters, SecureRandom random)
			throws GeneralSecurityException {
		AlgorithmParameterSpec ivSpec = parameters.getParameterSpec();
		if (ivSpec == null && (opmode == Cipher.ENCRYPT_MODE || opmode == Cipher.WRAP_MODE)) {
			byte[] iv = new byte[AES_BLOCK_SIZE];
			(random != null ? random : new SecureRandom()).nextBytes(iv);
			ivSpec = new IvParameterSpec(iv);
		}
		byte[] key = SecretKeyFactory.getInstance(this.keyDerivation)
				.generateSecret(new PBEKeySpec(password, parameters.getSalt(), parameters.getIterationCount(),
						this.keyLength))
				.getEncoded();
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); //$NON-NLS-1$
		cipher.init(opmode, new SecretKeySpec(key, "AES"), ivSpec, random); //$NON-NLS-1$
		return cipher;
	}
}
