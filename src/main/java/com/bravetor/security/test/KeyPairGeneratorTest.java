package com.bravetor.security.test;

import com.bravetor.security.test.util.Configuration;
import com.bravetor.security.test.util.EnsureAsync;

import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.junit.Assert;
import org.junit.Test;

/**
 * Goal: key pair generator tests
 */
public class KeyPairGeneratorTest {

	// RSA properties
	private static final String RSA = "RSA";
	private static final String SHA256WITH_RSA = "SHA256withRSA";
	private static final String DEFAULT_RSA_KEYSIZES = "1024,2048,3072,4096";
	private static final String DEFAULT_RSA_KEYSIZES_PROP = "keypairgen.rsa.keysizes";
	/**
	 * This is a comma-separated list of key sizes, read once when the class loads. Every RSA test
	 * walks it in order, so a size the provider rejects fails at initialize().
	 */
	private static final int[] RSA_KEYSIZES = Configuration.getInts(DEFAULT_RSA_KEYSIZES_PROP, DEFAULT_RSA_KEYSIZES);

	// EC properties
	private static final String EC = "EC";
	private static final String SHA256WITH_ECDSA = "SHA256withECDSA";
	private static final String DEFAULT_CURVES = "secp224r1,secp256k1,secp384r1,secp521r1";
	private static final String DEFAULT_CURVES_PROP = "keypairgen.ec.curves";
	/**
	 * These curve names are passed to ECGenParameterSpec. The default list leaves out secp256r1,
	 * which KeyFactoryTest uses.
	 */
	private static final String[] EC_CURVES = Configuration.getStrings(DEFAULT_CURVES_PROP, DEFAULT_CURVES);

	// encoding properties
	private static final String X_509 = "X.509";
	private static final String PKCS_8 = "PKCS#8";

	/**
	 * Tests key pair generation for several key sizes and checks the generated key pair.<br>
	 * Key pair generation is repeated 2 times per key size, with a GC in between.
	 */
	@Test
	public void testRSAKeyPairGeneration() throws Exception {
		// One generator serves every size, and each helper re-initializes it. The GC between sizes
		// releases the previous keys before the next, larger size runs.
		KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(RSA);
		for (int keySize : RSA_KEYSIZES) {
			testRSAKeyPairGeneration(keyPairGenerator, keySize);
			System.gc();
		}
	}

	private void testRSAKeyPairGeneration(KeyPairGenerator keyPairGenerator, int keySize) throws Exception {
		System.out.println("KeyPairGeneratorTest.testRSAKeyPairGeneration() keysize=" + keySize);
		keyPairGenerator.initialize(keySize);

		// Generating twice with a GC in between checks that the same initialized generator still
		// works after the first pair has been released.
		testRSAKeyPairGenerationOneIteration(keyPairGenerator);
		System.gc();
		testRSAKeyPairGenerationOneIteration(keyPairGenerator);
	}

	private void testRSAKeyPairGenerationOneIteration(KeyPairGenerator keyPairGenerator) throws Exception {
		KeyPair keyPair = new EnsureAsync<KeyPair>(() -> {
			return keyPairGenerator.generateKeyPair();
		}).call();
		Assert.assertNotNull(keyPair);
		PrivateKey privateKey = keyPair.getPrivate();
		PublicKey publicKey = keyPair.getPublic();
		Assert.assertNotNull(privateKey);
		Assert.assertNotNull(publicKey);
		Assert.assertEquals(RSA, privateKey.getAlgorithm());
		Assert.assertEquals(RSA, publicKey.getAlgorithm());
	}

	/**
	 * Tests key pair generation for several key sizes and then
	 * test signing capabilities with the generated key pair.
	 */
	@Test
	public void testRSAGeneratedKeyPairSigningCapabilities() throws GeneralSecurityException {
		KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(RSA);
		// A single Signature is shared by all key sizes. initSign and initVerify each reset its
		// state, so the data has to be fed again after initVerify.
		Signature signer = Signature.getInstance(SHA256WITH_RSA);
		for (int keySize : RSA_KEYSIZES) {
			testRSAGeneratedKeyPairSigningCapabilities(keyPairGenerator, signer, keySize);
			System.gc();
		}
	}

	private void testRSAGeneratedKeyPairSigningCapabilities(KeyPairGenerator keyPairGenerator, Signature signer, int keySize)
			throws GeneralSecurityException {
		System.out.println("KeyPairGeneratorTest.testRSAGeneratedKeyPairSigningCapabilities() keysize=" + keySize);
		keyPairGenerator.initialize(keySize);
		KeyPair keyPair = keyPairGenerator.generateKeyPair();
		Assert.assertNotNull(keyPair);
		PrivateKey privateKey = keyPair.getPrivate();
		PublicKey publicKey = keyPair.getPublic();
		byte[] data = "Hello World !".getBytes();
		// note: do not expect null return
		signer.initSign(privateKey);
		signer.update(data);
		byte[] signature = signer.sign();

		// note: do not expect null return
		signer.initVerify(publicKey);
		// Required, because initVerify discarded the bytes given before signing.
		signer.update(data);
		// note: do not expect false return
		Assert.assertTrue(signer.verify(signature));
	}

	/**
	 * Tests key pair generation for several key sizes and then
	 * check retrieved encoding of private and public keys.
	 * Loads the PKCS#8 encoded private key with the key factory.
	 */
	@Test
	public void testRSAValidateGeneratedKeyPairEncoding() throws GeneralSecurityException {
		KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(RSA);
		Signature signer = Signature.getInstance(SHA256WITH_RSA);
		KeyFactory keyFactory = KeyFactory.getInstance(RSA);
		for (int keySize : RSA_KEYSIZES) {
			testRSAValidateGeneratedKeyPairEncoding(keyPairGenerator, signer, keyFactory, keySize);
			System.gc();
		}
	}

	private void testRSAValidateGeneratedKeyPairEncoding(KeyPairGenerator keyPairGenerator, Signature signer, KeyFactory keyFactory, int keySize)
			throws GeneralSecurityException {
		System.out.println("KeyPairGeneratorTest.testRSAValidateGeneratedKeyPairEncoding() keysize=" + keySize);
		keyPairGenerator.initialize(keySize);
		KeyPair keyPair = keyPairGenerator.generateKeyPair();
		Assert.assertNotNull(keyPair);

		// validate private key encoding
		PrivateKey privateKey = keyPair.getPrivate();
		PublicKey publicKey = keyPair.getPublic();

		// -- generate the der file for private key
		Assert.assertEquals(PKCS_8, privateKey.getFormat());
		// The encoding must be non-empty before it is parsed back.
		byte[] der = privateKey.getEncoded();
		Assert.assertNotNull(der);
		Assert.assertNotEquals(0, der.length);
		// -- load the der file
		KeySpec keySpec = new PKCS8EncodedKeySpec(der);
		// The factory must accept the generator's own PKCS#8 output. Signing below then uses only
		// the re-imported keys, which shows the two encodings still form a matching pair.
		PrivateKey loadedPrivateKey = keyFactory.generatePrivate(keySpec);
		Assert.assertNotNull(loadedPrivateKey);

		// validate public key encoding
		Assert.assertEquals(X_509, publicKey.getFormat());
		byte[] x509 = publicKey.getEncoded();
		Assert.assertNotNull(x509);
		Assert.assertNotEquals(0, x509.length);
		// -- load the der file
		KeySpec pubKeySpec = new X509EncodedKeySpec(x509);
		PublicKey loadedPublicKey = keyFactory.generatePublic(pubKeySpec);
		Assert.assertNotNull(loadedPublicKey);

		// validate signing: signing with private and verifying with public
		byte[] data = "Hello World !".getBytes();

		// note: do not expect null return
		signer.initSign(loadedPrivateKey);
		signer.update(data);
		byte[] signature = signer.sign();

		// note: do not expect null return
		signer.initVerify(loadedPublicKey);
		signer.update(data);
		// note: do not expect false return
		Assert.assertTrue(signer.verify(signature));
	}

	/**
	 * Tests key pair generation for several curves and checks the generated key pair.
	 */
	@Test
	public void testECKeyPairGeneration() throws Exception {
		KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(EC);
		for (final String curveName : EC_CURVES) {
			testECKeyPairGeneration(keyPairGenerator, curveName);
			System.gc();
		}
	}

	private void testECKeyPairGeneration(KeyPairGenerator keyPairGenerator, String curveName)
			throws InvalidAlgorithmParameterException, Exception {
		System.out.println("KeyPairGeneratorTest.testECKeyPairGeneration() curveName=" + curveName);
		// The generator is shared across curves, so it has to be re-initialized before each
		// generation or it keeps the previous curve.
		keyPairGenerator.initialize(new ECGenParameterSpec(curveName));

		KeyPair keyPair = new EnsureAsync<KeyPair>(() -> {
			return keyPairGenerator.generateKeyPair();
		}).call();
		Assert.assertNotNull(keyPair);

		PrivateKey privateKey = keyPair.getPrivate();
		PublicKey publicKey = keyPair.getPublic();
		Assert.assertNotNull(privateKey);
		Assert.assertNotNull(publicKey);
		Assert.assertEquals(EC, privateKey.getAlgorithm());
		Assert.assertEquals(EC, publicKey.getAlgorithm());
	}

	/**
	 * Tests key pair generation for several curves and then
	 * test signing capabilities with the generated key pair.
	 */
	@Test
	public void testECGeneratedKeyPairSigningCapabilities() throws GeneralSecurityException {
		KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(EC);
		Signature signer = Signature.getInstance(SHA256WITH_ECDSA);
		for (final String curveName : EC_CURVES) {
			testECGeneratedKeyPairSigningCapabilities(keyPairGenerator, signer, curveName);
			System.gc();
		}
	}

	private void testECGeneratedKeyPairSigningCapabilities(KeyPairGenerator keyPairGenerator, Signature signer, String curveName)
			throws GeneralSecurityException {
		System.out.println("KeyPairGeneratorTest.testECGeneratedKeyPairSigningCapabilities() curveName=" + curveName);
		keyPairGenerator.initialize(new ECGenParameterSpec(curveName));
		KeyPair keyPair = keyPairGenerator.generateKeyPair();
		Assert.assertNotNull(keyPair);
		PrivateKey privateKey = keyPair.getPrivate();
		PublicKey publicKey = keyPair.getPublic();
		byte[] data = "Hello World !".getBytes();
		// note: do not expect null return
		signer.initSign(privateKey);
		signer.update(data);
		byte[] signature = signer.sign();

		// note: do not expect null return
		signer.initVerify(publicKey);
		signer.update(data);
		// note: do not expect false return
		Assert.assertTrue(signer.verify(signature));
	}

	/**
	 * Tests key pair generation for several curves and then
	 * check retrieved encoding of private and public keys.
	 */
	@Test
	public void testECValidateGeneratedKeyPairEncoding() throws GeneralSecurityException {
		KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(EC);
		Signature signer = Signature.getInstance(SHA256WITH_ECDSA);
		KeyFactory keyFactory = KeyFactory.getInstance(EC);
		for (final String curveName : EC_CURVES) {
			testECValidateGeneratedKeyPairEncoding(keyPairGenerator, signer, keyFactory, curveName);
			System.gc();
		}
	}

	private void testECValidateGeneratedKeyPairEncoding(KeyPairGenerator keyPairGenerator, Signature signer, KeyFactory keyFactory, String curveName)
			throws InvalidAlgorithmParameterException, InvalidKeySpecException, InvalidKeyException, SignatureException {
		System.out.println("KeyPairGeneratorTest.testECValidateGeneratedKeyPairEncoding() curveName=" + curveName);

		keyPairGenerator.initialize(new ECGenParameterSpec(curveName));
		KeyPair keyPair = keyPairGenerator.generateKeyPair();
		Assert.assertNotNull(keyPair);

		// validate private key encoding
		PrivateKey privateKey = keyPair.getPrivate();
		PublicKey publicKey = keyPair.getPublic();

		// -- generate the der file for private key
		Assert.assertEquals(PKCS_8, privateKey.getFormat());
		// The EC private key must use the same PKCS#8 round trip as RSA. Its weak reference is
		// checked below, after this key has been re-imported.
		byte[] der = privateKey.getEncoded();
		Assert.assertNotNull(der);
		Assert.assertNotEquals(0, der.length);
		// -- load the der file
		KeySpec keySpec = new PKCS8EncodedKeySpec(der);
		PrivateKey loadedPrivateKey = keyFactory.generatePrivate(keySpec);
		Assert.assertNotNull(loadedPrivateKey);

		// Both keyPair and privateKey must be nulled, because the pair still references the
		// private key. The assertion also fails if generatePrivate returned the same instance,
		// since loadedPrivateKey stays live. publicKey stays reachable for the checks below.
		WeakReference<PrivateKey> weakRef = new WeakReference<>(privateKey);
		keyPair = null;
		privateKey = null;
		System.gc();
		// check the GC is effective
		Assert.assertNull(weakRef.get());

		// validate public key encoding
		Assert.assertEquals(X_509, publicKey.getFormat());
		byte[] x509 = publicKey.getEncoded();
		Assert.assertNotNull(x509);
		Assert.assertNotEquals(0, x509.length);
		// -- load the der file
		KeySpec pubKeySpec = new X509EncodedKeySpec(x509);
		PublicKey loadedPublicKey = keyFactory.generatePublic(pubKeySpec);
		Assert.assertNotNull(loadedPublicKey);

		// validate signing: signing with private and verifying with public
		byte[] data = "Hello World !".getBytes();

		// note: do not expect null return
		signer.initSign(loadedPrivateKey);
		signer.update(data);
		byte[] signature = signer.sign();

		// note: do not expect null return
		signer.initVerify(loadedPublicKey);
		signer.update(data);
		// note: do not expect false return
		Assert.assertTrue(signer.verify(signature));
	}

	/**
	 * Assert that an invalid algorithm name will throw a {@link NoSuchAlgorithmException}
	 */
	@Test
	public void testInvalidAlgorithm() {
		try {
			KeyPairGenerator.getInstance("INVALID");
			// fail() throws AssertionError, which the NoSuchAlgorithmException catch does not
			// swallow, so a missing exception is reported.
			Assert.fail("test should fail with" + NoSuchAlgorithmException.class.getName());
		} catch (NoSuchAlgorithmException e) {
			// success
		}
	}

}
