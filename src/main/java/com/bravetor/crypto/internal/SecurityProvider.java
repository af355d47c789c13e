package com.bravetor.crypto.internal;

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
 * A provider of the service provider interfaces behind the JCA front end: for each service, the SPI that implements
 * an algorithm, given by its standard name.
 * <p>
 * The lookups that return a value return <code>null</code> when the algorithm is not supported; the others throw.
 */
public interface SecurityProvider {

	/**
	 * Gets a cipher for a transformation.
	 *
	 * @param transformation
	 *            the transformation, such as "AES/CBC/PKCS5Padding".
	 * @return the cipher SPI.
	 * @throws NoSuchAlgorithmException
	 *             if the transformation is not supported.
	 * @throws NoSuchPaddingException
	 *             if its padding is not supported.
	 */
	CipherSpi getCipherSpi(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;

	/**
	 * Gets a signature for an algorithm.
	 *
	 * @param algorithm
	 *            the algorithm, such as "SHA256withECDSA".
	 * @return the signature SPI, or <code>null</code>.
	 */
	SignatureSpi getSignatureSpi(String algorithm);

	/**
	 * Gets a message digest for an algorithm.
	 *
	 * @param algorithm
	 *            the algorithm, such as "SHA-256".
	 * @return the message digest SPI, or <code>null</code>.
	 */
	MessageDigestSpi getMessageDigestSpi(String algorithm);

	/**
	 * Gets a MAC for an algorithm.
	 *
	 * @param algorithm
	 *            the algorithm, such as "HmacSHA256".
	 * @return the MAC SPI, or <code>null</code>.
	 */
	MacSpi getMacSpi(String algorithm);

	/**
	 * Gets a secure random generator.
	 *
	 * @return the secure random SPI.
	 */
	SecureRandomSpi getSecureRandomSpi();

	/**
	 * Gets a key factory for an algorithm.
	 *
	 * @param algorithm
	 *            the key algorithm, such as "RSA" or "EC".
	 * @return the key factory SPI, or <code>null</code>.
	 */
	KeyFactorySpi getKeyFactorySpi(String algorithm);

	/**
	 * Gets a key pair generator for an algorithm.
	 *
	 * @param algorithm
	 *            the key algorithm, such as "RSA" or "EC".
	 * @return the key pair generator SPI.
	 * @throws NoSuchAlgorithmException
	 *             if the algorithm is not supported.
	 */
	KeyPairGeneratorSpi getKeyPairGeneratorSpi(String algorithm) throws NoSuchAlgorithmException;

	/**
	 * Gets a secret key factory for an algorithm.
	 *
	 * @param algorithm
	 *            the algorithm, such as "PBKDF2WithHmacSHA256".
	 * @return the secret key factory SPI.
	 * @throws NoSuchAlgorithmException
	 *             if the algorithm is not supported.
	 */
	SecretKeyFactorySpi getSecretKeyFactorySpi(String algorithm) throws NoSuchAlgorithmException;
}
