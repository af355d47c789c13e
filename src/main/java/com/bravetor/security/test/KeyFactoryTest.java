/*
 * Checks that the EC key factory reproduces fixed key material exactly: a PKCS#8 private key is
 * decoded and must re-encode to the same bytes, and a public key built from a curve name plus
 * affine coordinates must encode to an expected X.509 blob. Expected values come from
 * Configuration lookups, one key per value, with the literal passed as the second argument. Each
 * test builds its own KeyFactory, so the tests share only these static constants. The private
 * helper generateKeys prints a new key pair's private-key algorithm, format and Base64 encoding as
 * key=value lines.
 */
package com.bravetor.security.test;

import com.bravetor.jce.spec.ECPublicKeyNamedCurveSpec;
import com.bravetor.security.test.util.Configuration;
import com.bravetor.security.test.util.EnsureAsync;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import org.junit.Assert;
import org.junit.Test;

public class KeyFactoryTest {

	private static final String PRIVATE_KEY_ALGORITHM = Configuration.getString("KeyFactoryTest.privatekey.algorithm",
			"EC");
	private static final String PRIVATE_KEY_FORMAT = Configuration.getString("KeyFactoryTest.privatekey.format",
			"PKCS#8");
	/**
	 * Must be a complete PKCS#8 structure for the algorithm above, since the first test requires
	 * re-encoding to match these bytes byte for byte.
	 */
	private static final byte[] PRIVATE_KEY_ENCODED = Configuration.getBase64("KeyFactoryTest.privatekey.pkcs8",
			"MEECAQAwEwYHKoZIzj0CAQYIKoZIzj0DAQcEJzAlAgEBBCCxAXcnVZiosUWUF/Pz4JIOaa0y4kyhvjMwflVVXdhPbg==");

	private static final String EC_PUBLIC_KEY_CURVE_NAME = Configuration
			.getString("KeyFactoryTest.ecPublicKeyNamedCurveSpec.curveName", "secp256r1");
	/**
	 * Decimal strings, parsed with new BigInteger in the test; a non-decimal value fails with
	 * NumberFormatException before any key is built.
	 */
	private static final String EC_PUBLIC_KEY_X = Configuration
			.getString("KeyFactoryTest.ecPublicKeyNamedCurveSpec.x",
					"102742646236720431457017380823384079260866462095821845197870690199492829291167");
	private static final String EC_PUBLIC_KEY_Y = Configuration
			.getString("KeyFactoryTest.ecPublicKeyNamedCurveSpec.y",
					"34108844600582535472709488810176506665860180873529917581697837567779851987766");
	private static final String EC_PUBLIC_KEY_FORMAT = Configuration
			.getString("KeyFactoryTest.ecPublicKeyNamedCurveSpec.format", "X.509");
	private static final byte[] EC_PUBLIC_KEY_ENCODED = Configuration
			.getBase64("KeyFactoryTest.ecPublicKeyNamedCurveSpec.encoded",
					"MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE4yZG6Zdpchx2i6by6A1Qh4cH+26KYzx+hpBEYY42op9LaOwB2my/AFyOISCCVlyGgGxOSzz6i6vjZYzTpsfrNg==");

	@Test
	public void testExportPrivateKeyToPkcs8() throws Exception {
		// Uses the configured algorithm, unlike the public-key test, which always asks for "EC".
		final KeyFactory keyFactory = KeyFactory.getInstance(PRIVATE_KEY_ALGORITHM);

		// note: the test fails if the KeyFactory does not support PKCS #8 encoded keys.

		final PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(PRIVATE_KEY_ENCODED));
		Assert.assertEquals(PRIVATE_KEY_FORMAT, //
				privateKey.getFormat());

		// Round trip: the re-encoded key must equal the input exactly, so any provider that
		// normalises or reorders optional fields fails here.
		Assert.assertArrayEquals(PRIVATE_KEY_ENCODED, //
				new EnsureAsync<>(() -> {
					return privateKey.getEncoded();
				}).call());
	}

	@Test
	public void testGeneratePublicKeyFromECNamedCurveAndAffineCoordinates() throws Exception {
		testGeneratePublicKeyFromECNamedCurveAndAffineCoordinates(EC_PUBLIC_KEY_CURVE_NAME, //
				new BigInteger(EC_PUBLIC_KEY_X), new BigInteger(EC_PUBLIC_KEY_Y), //
				EC_PUBLIC_KEY_FORMAT, //
				EC_PUBLIC_KEY_ENCODED);
	}

	/**
	 * Generates a public key from a named curve and its affine coordinates, then checks its format and encoding.
	 */
	private static void testGeneratePublicKeyFromECNamedCurveAndAffineCoordinates(String curveName, BigInteger affineX,
			BigInteger affineY, String expectedFormat, byte[] expectedEncoded) throws Exception {

		final KeyFactory keyFactory = KeyFactory.getInstance("EC");

		// toByteArray yields big-endian two's complement, so a coordinate with its top bit set
		// gains a leading zero byte (255 gives {0x00, 0xFF}); the spec receives these bytes
		// unchanged.
		final ECPublicKeyNamedCurveSpec ecPublicKeyNamedCurveSpec = new ECPublicKeyNamedCurveSpec( //
				curveName, //
				affineX.toByteArray(), //
				affineY.toByteArray());

		final PublicKey ecPublicKey = new EnsureAsync<PublicKey>(() -> {
			return keyFactory.generatePublic(ecPublicKeyNamedCurveSpec);
		}).call();

		Assert.assertEquals(expectedFormat, //
				ecPublicKey.getFormat());

		// Both encodings are printed before the comparison so that a mismatch can be inspected
		// from the test output.
		System.out.println("Expected encoded key (base 64): " + Base64.getEncoder().encodeToString(expectedEncoded));
		System.out.println("Encoded key (base 64): " + Base64.getEncoder().encodeToString(ecPublicKey.getEncoded()));

		// Compares the full DER bytes, so the curve OID, point format and coordinates must all
		// match expectedEncoded.
		Assert.assertArrayEquals(expectedEncoded, //
				ecPublicKey.getEncoded());
	}

	/**
	 * Generate a {@link KeyPair} for the curve {@link #EC_PUBLIC_KEY_CURVE_NAME} and print its private key
	 * properties.
	 */
	private static void generateKeys() throws GeneralSecurityException {
		// Uses the same curve as the public-key test, so printed values fit that configuration.
		final String curveName = EC_PUBLIC_KEY_CURVE_NAME;

		final KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(PRIVATE_KEY_ALGORITHM);
		// The curve must be set before generateKeyPair; otherwise the generator would use its own
		// default parameters.
		keyPairGenerator.initialize(new ECGenParameterSpec(curveName));

		final KeyPair keyPair = keyPairGenerator.generateKeyPair();

		final PrivateKey privateKey = keyPair.getPrivate();
		// Printed as key=value lines to be copied into a configuration.
		System.out.println("com.bravetor.security.test.KeyFactoryTest.privatekey.algorithm=" + privateKey.getAlgorithm());
		System.out.println("com.bravetor.security.test.KeyFactoryTest.privatekey.format=" + privateKey.getFormat());
		System.out.println("com.bravetor.security.test.KeyFactoryTest.privatekey.encoded=" + Base64.getEncoder().encodeToString(privateKey.getEncoded()));
	}
}
