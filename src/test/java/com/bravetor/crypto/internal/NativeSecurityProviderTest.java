/*
 * Checks the provider's engines against the JDK's SUN, SunJCE and SunEC providers. Each result is
 * either compared byte for byte with the JDK's or processed by the JDK. setUpProvider sets the
 * enabling system properties for the cipher families, GCM mode and secret key factory, then
 * creates the JcaFrontEnd that every test passes to getInstance. Other tests cover cipher
 * buffering across updates, GCM tag checks, RSA padding limits, PBKDF2 with chars above 0xFF, and
 * the exception types thrown for bad keys.
 */
package com.bravetor.crypto.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravetor.crypto.internal.jca.JcaFrontEnd;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The JCA engines served by {@link NativeSecurityProvider} through the JCA front end, over
 * the native crypto stand-in; and the rules of the provider's own cipher SPIs.
 */
public class NativeSecurityProviderTest {

	/**
	 * 43 bytes, not a multiple of 16, so CBC with PKCS5 padding gives 48 bytes of cipher text.
	 */
	private static final byte[] DATA = "The quick brown fox jumps over the lazy dog".getBytes(StandardCharsets.US_ASCII);
	/**
	 * A 16-byte AES-128 key shared by the cipher tests.
	 */
	private static final SecretKeySpec AES_KEY = new SecretKeySpec(new byte[16], "AES");

	private static Provider provider;

	@BeforeClass
	public static void setUpProvider() {
		for (String family : new String[] { "cipher.generic", "cipher.rsa", "abstract.cipher.gcm.mode",
				"native.secret.key.factory" }) {
			// Sets properties such as com.bravetor.security.cipher.rsa.enabled to true.
			System.setProperty("com.bravetor.security." + family + ".enabled", "true");
		}
		provider = new JcaFrontEnd();
	}

	@Test
	public void digestCipherSignatureAndMacRoundTrips() throws Exception {
		MessageDigest digest = MessageDigest.getInstance("SHA-256", provider);
		assertSame(provider, digest.getProvider());
		assertArrayEquals(MessageDigest.getInstance("SHA-256", "SUN").digest(DATA), digest.digest(DATA));

		Mac mac = Mac.getInstance("HmacSHA256", provider);
		// A 3-byte key is shorter than the SHA-256 block; HMAC pads it the same way in both
		// providers.
		mac.init(new SecretKeySpec(new byte[] { 1, 2, 3 }, "HmacSHA256"));
		Mac jdkMac = Mac.getInstance("HmacSHA256", "SunJCE");
		jdkMac.init(new SecretKeySpec(new byte[] { 1, 2, 3 }, "HmacSHA256"));
		assertArrayEquals(jdkMac.doFinal(DATA), mac.doFinal(DATA));

		IvParameterSpec iv = new IvParameterSpec(new byte[16]);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", provider);
		cipher.init(Cipher.ENCRYPT_MODE, AES_KEY, iv);
		byte[] encrypted = cipher.doFinal(DATA);
		assertSame(provider, cipher.getProvider());
		Cipher jdkCipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE");
		// SunJCE decrypts with the same key and IV, so the provider's output must be standard CBC
		// with PKCS5 padding.
		jdkCipher.init(Cipher.DECRYPT_MODE, AES_KEY, iv);
		assertArrayEquals(DATA, jdkCipher.doFinal(encrypted));

		KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", provider);
		generator.initialize(new ECGenParameterSpec("secp256r1"));
		KeyPair pair = generator.generateKeyPair();
		Signature signer = Signature.getInstance("SHA256withECDSA", provider);
		signer.initSign(pair.getPrivate());
		signer.update(DATA);
		byte[] signature = signer.sign();
		Signature verifier = Signature.getInstance("SHA256withECDSA", "SunEC");
		// SunEC rebuilds the public key from its X.509 encoding, which shows the provider's public
		// key encoding is standard.
		verifier.initVerify(KeyFactory.getInstance("EC", "SunEC")
				.generatePublic(new X509EncodedKeySpec(pair.getPublic().getEncoded())));
		verifier.update(DATA);
		assertTrue(verifier.verify(signature));
		Signature nativeVerifier = Signature.getInstance("SHA256withECDSA", provider);
		nativeVerifier.initVerify(pair.getPublic());
		nativeVerifier.update(DATA);
		// A 7-byte signature must make verify return false rather than throw.
		assertFalse("a malformed signature is false", nativeVerifier.verify(Arrays.copyOf(signature, 7)));
	}

	@Test
	public void cipherBuffersAndPadsAcrossUpdates() throws Exception {
		IvParameterSpec iv = new IvParameterSpec(new byte[16]);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding", provider);
		cipher.init(Cipher.ENCRYPT_MODE, AES_KEY, iv);
		// 5 bytes are less than a block, so nothing is returned yet.
		assertEquals(0, cipher.update(DATA, 0, 5).length);
		// 5 + 20 = 25 bytes held: one 16-byte block is returned and 9 stay buffered.
		assertEquals(16, cipher.update(DATA, 5, 20).length);
		assertEquals("9 bytes buffered and 10 more, padded to a block", 32, cipher.getOutputSize(10));
		// The last 18 bytes plus the 9 buffered make 27, padded to two blocks of 32 bytes.
		byte[] tail = cipher.doFinal(DATA, 25, DATA.length - 25);
		assertEquals(32, tail.length);

		Cipher jdkCipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE");
		jdkCipher.init(Cipher.ENCRYPT_MODE, AES_KEY, iv);
		byte[] encrypted = jdkCipher.doFinal(DATA);
		// The tail equals the JDK's second and third blocks, so the chaining carried across the
		// update calls.
		assertArrayEquals(Arrays.copyOfRange(encrypted, 16, 48), tail);

		cipher.init(Cipher.DECRYPT_MODE, AES_KEY, iv);
		try {
			// 47 bytes is not a whole number of 16-byte blocks.
			cipher.doFinal(encrypted, 0, 47);
			fail("decrypted a partial block");
		} catch (IllegalBlockSizeException e) {
			// a CBC cipher text is whole blocks
		}
		// Re-initialised so the good decryption starts from a fresh state after the failed call.
		cipher.init(Cipher.DECRYPT_MODE, AES_KEY, iv);
		assertArrayEquals(DATA, cipher.doFinal(encrypted));
	}

	@Test
	public void gcmTagIsChecked() throws Exception {
		// A 128-bit tag and a 12-byte IV.
		GCMParameterSpec parameters = new GCMParameterSpec(128, new byte[12]);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding", provider);
		cipher.init(Cipher.ENCRYPT_MODE, AES_KEY, parameters);
		cipher.updateAAD(new byte[] { 42 });
		byte[] encrypted = cipher.doFinal(DATA);
		// 43 bytes of cipher text plus a 16-byte tag gives 59.
		assertEquals(DATA.length + 16, encrypted.length);

		cipher.init(Cipher.DECRYPT_MODE, AES_KEY, parameters);
		// The same AAD byte must be fed again, or the tag would not match.
		cipher.updateAAD(new byte[] { 42 });
		assertArrayEquals(DATA, cipher.doFinal(encrypted));

		// Flips one bit in the last byte, which belongs to the tag.
		encrypted[encrypted.length - 1] ^= 1;
		cipher.init(Cipher.DECRYPT_MODE, AES_KEY, parameters);
		cipher.updateAAD(new byte[] { 42 });
		try {
			cipher.doFinal(encrypted);
			fail("a wrong tag was accepted");
		} catch (AEADBadTagException e) {
			// the tag is checked
		}
	}

	@Test
	public void rsaInputLengthIsLimitedByPadding() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", provider);
		// A 1024-bit key has a 128-byte modulus.
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		// 128-byte modulus: PKCS#1 takes 11 bytes, OAEP with SHA-256 2 * 32 + 2
		String[] transformations = { "RSA/ECB/PKCS1Padding", "RSA/ECB/OAEPWithSHA-256AndMGF1Padding" };
		// 128 - 11 = 117 for PKCS#1, and 128 - 2 * 32 - 2 = 62 for OAEP with SHA-256.
		int[] maxLengths = { 117, 62 };
		for (int i = 0; i < transformations.length; i++) {
			Cipher cipher = Cipher.getInstance(transformations[i], provider);
			cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic());
			byte[] encrypted = cipher.doFinal(new byte[maxLengths[i]]);
			cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
			// The input is all zero bytes, so this also shows that leading zeros survive
			// decryption.
			assertArrayEquals(new byte[maxLengths[i]], cipher.doFinal(encrypted));

			cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic());
			try {
				// One byte over the limit.
				cipher.doFinal(new byte[maxLengths[i] + 1]);
				fail(transformations[i] + " took a too long input");
			} catch (IllegalBlockSizeException e) {
				// too long for the padding
			}
		}
	}

	@Test
	public void passwordKeyKeepsEveryChar() throws Exception {
		// a char above 0xFF: the derived key is the JDK's for the same password
		PBEKeySpec spec = new PBEKeySpec("p\u0101ss".toCharArray(), new byte[8], 1000, 128);
		assertArrayEquals(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256", "SunJCE").generateSecret(spec).getEncoded(),
				SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256", provider).generateSecret(spec).getEncoded());
	}

	@Test
	public void keyErrorsAreReportedAsKeyErrors() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", provider);
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		// The OAEP parameters come from the JDK's default providers.
		AlgorithmParameters parameters = AlgorithmParameters.getInstance("OAEP");
		parameters.init(new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
		try {
			// Encrypting with a private key must fail as InvalidKeyException even though valid
			// parameters are given.
			Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding", provider).init(Cipher.ENCRYPT_MODE,
					pair.getPrivate(), parameters);
			fail("encrypted with a private key");
		} catch (InvalidKeyException e) {
			// a key of the wrong kind, whatever the parameters
		}
		try {
			// A spec made from plain numbers must be refused with InvalidKeySpecException.
			KeyFactory.getInstance("RSA", provider).generatePrivate(new RSAPrivateKeySpec(BigInteger.TEN, BigInteger.ONE));
			fail("made a private key from a spec that is not encoded");
		} catch (InvalidKeySpecException e) {
			// private keys come from encoded specs only
		}
	}
}
