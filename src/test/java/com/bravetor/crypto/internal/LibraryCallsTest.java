/*
 * Exercises the provider's key stores, elliptic-curve key agreement and X.509 helpers through
 * JcaFrontEnd. setUpNatives creates the shared provider and sets the system properties for the
 * external key store, including the PKCS12 file it reads. The external store tests log in with
 * PASSWORD and expect four entries, and any entries they add are deleted again. Certificates and
 * the key store file are read from src/main/resources, relative to the working directory.
 */
package com.bravetor.crypto.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravetor.crypto.internal.jca.JcaFrontEnd;
import com.bravetor.crypto.internal.sni.ExternalKeyStoreNatives;
import com.bravetor.crypto.internal.x509.X509CertImpl;
import com.bravetor.crypto.internal.x509.X509CertSupport;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Provider;
import java.security.Security;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The library calls of the security provider (key stores, key agreement, X.509) over the
 * native crypto stand-in.
 */
public class LibraryCallsTest {

	/**
	 * Password of the PKCS12 file, also used for the keys the tests add.
	 */
	private static final char[] PASSWORD = "changeit".toCharArray();
	/**
	 * Only the identity and the encoding of this key matter: the default store must return this
	 * very object.
	 */
	private static final Key SECRET = new SecretKeySpec(new byte[16], "AES");

	/**
	 * Set once in setUpNatives and shared by every test.
	 */
	private static Provider provider;

	@BeforeClass
	public static void setUpNatives() {
		provider = new JcaFrontEnd();
		System.setProperty("ej.crypto.externalks.alias.max.length", "64");
		System.setProperty("ej.crypto.externalks.algorithm.max.length", "32");
		// The external key store reads this PKCS12 file, so tests must run from the project root.
		System.setProperty(ExternalKeyStoreNatives.FILE_PROPERTY, "src/main/resources/test-keystore.p12");
	}

	private static X509CertImpl certificate(String name) throws Exception {
		// The raw file bytes go straight to X509CertImpl, so either a DER or a PEM file can be
		// given.
		return new X509CertImpl(Files.readAllBytes(Paths.get("src/main/resources", name)));
	}

	@Test
	public void defaultKeyStoreKeepsKeysAndCertificates() throws Exception {
		KeyStore store = KeyStore.getInstance("DefaultKeyStore", provider);
		// A KeyStore must be loaded before use; a null stream starts it empty.
		store.load(null, null);
		X509CertImpl certificate = certificate("a_ca_current.crt");
		store.setKeyEntry("key", SECRET, PASSWORD, null);
		store.setCertificateEntry("cert", certificate);
		// Alias order is not specified, so the list is sorted before comparing.
		assertEquals(Arrays.asList("cert", "key"), sorted(Collections.list(store.aliases())));
		// assertSame shows that the default store returns the stored object, not a copy.
		assertSame(SECRET, store.getKey("key", PASSWORD));
		assertSame(certificate, store.getCertificate("cert"));
		try {
			store.getKey("key", null);
			fail("a key without password");
		} catch (UnrecoverableKeyException e) {
			// the password must be given
		}
		// Replacing a key entry with a certificate is refused, and the key stays in place.
		try {
			store.setCertificateEntry("key", certificate);
			fail("a certificate replaced a key");
		} catch (KeyStoreException e) {
			// key entries stay
		}
		store.deleteEntry("key");
		// After the delete, only "cert" remains.
		assertEquals(1, store.size());
		assertFalse(store.containsAlias("key"));
	}

	/**
	 * Sorts in place and returns the same list so it can be used inline.
	 */
	private static List<String> sorted(List<String> list) {
		Collections.sort(list);
		return list;
	}

	@Test
	public void externalKeyStoreReadsAndChangesThePkcs12File() throws Exception {
		// A refused login must leave the store usable for the right password.
		ExternalKeyStore store = ExternalKeyStore.getInstance();
		try {
			store.login("wrong".toCharArray());
			fail("logged in with a wrong password");
		} catch (IOException e) {
			// refused
		}
		store.login(PASSWORD);
		// The four entries of the PKCS12 file.
		assertEquals(4, store.size());
		assertEquals(Arrays.asList("test-ca", "test-entity", "test-secret", "test-trusted-cert"), sorted(store.aliases()));
		assertTrue(store.isKeyEntry("test-entity"));
		assertTrue(store.getKey("test-entity", PASSWORD) instanceof NativePrivateKey);
		assertEquals("AES", store.getKey("test-secret", PASSWORD).getAlgorithm());
		// An unknown alias gives null rather than an exception.
		assertNull(store.getKey("unknown", PASSWORD));
		assertNull(store.getCertificateChain("unknown"));
		// test-entity's chain has two certificates, and the first carries the same subject as the
		// trusted certificate entry.
		X509CertImpl[] chain = store.getCertificateChain("test-entity");
		assertEquals(2, chain.length);
		assertEquals(store.getCertificate("test-trusted-cert").getSubjectX500Principal(), chain[0].getSubjectX500Principal());

		store.setKeyEntry("secret", SECRET, PASSWORD, null);
		store.setCertificateEntry("cert", certificate("a_ca_current.crt"));
		assertTrue(store.isCertificateEntry("cert"));
		// Compared by encoding rather than identity, unlike the default store.
		assertArrayEquals(SECRET.getEncoded(), store.getKey("secret", PASSWORD).getEncoded());
		store.deleteEntry("secret");
		store.deleteEntry("cert");
		// Back to four, which shows that both added entries were removed and no file entry was
		// lost.
		assertEquals(4, store.size());
	}

	@Test
	public void keyAgreementGivesBothSidesTheSameSecret() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", provider);
		generator.initialize(new ECGenParameterSpec("secp256r1"));
		KeyPair alice = generator.generateKeyPair();
		KeyPair bob = generator.generateKeyPair();
		// This is the package's own KeyAgreement, not javax.crypto.KeyAgreement; it takes the
		// private and public key in a single call.
		KeyAgreement ecdh = KeyAgreement.of("ECDH");
		byte[] secret = ecdh.generateSecret((NativePrivateKey) alice.getPrivate(), (NativePublicKey) bob.getPublic());
		// On secp256r1 the shared secret is 32 bytes.
		assertEquals(32, secret.length);
		// Swapping the roles must give the same bytes.
		assertArrayEquals(secret,
				ecdh.generateSecret((NativePrivateKey) bob.getPrivate(), (NativePublicKey) alice.getPublic()));

		// secp384r1 matches test-entity's key, which the agreement below needs; it also makes the
		// next generated key mismatch alice's curve.
		generator.initialize(new ECGenParameterSpec("secp384r1"));
		ExternalKeyStore store = ExternalKeyStore.getInstance();
		store.login(PASSWORD);
		// The provider is put first only while the key is read, and removed in finally so it does
		// not stay preferred for other tests.
		Security.insertProviderAt(provider, 1);
		Key entity;
		try {
			// the PKCS12 store then builds its keys through the front end's key factory
			entity = store.getKey("test-entity", PASSWORD);
		} finally {
			Security.removeProvider(provider.getName());
		}
		KeyPair other = generator.generateKeyPair();
		// The entity's private key with other's public key must equal other's private key with the
		// public key from test-entity's certificate.
		assertArrayEquals(ecdh.generateSecret((NativePrivateKey) entity, (NativePublicKey) other.getPublic()),
				ecdh.generateSecret((NativePrivateKey) other.getPrivate(),
						(NativePublicKey) store.getCertificate("test-entity").getPublicKey()));
		try {
			// alice is on secp256r1 and the new pair on secp384r1.
			ecdh.generateSecret((NativePrivateKey) alice.getPrivate(),
					(NativePublicKey) generator.generateKeyPair().getPublic());
			fail("agreed on keys of two curves");
		} catch (IllegalArgumentException e) {
			// the keys don't match
		}
		try {
			KeyAgreement.of("UNKNOWN");
			fail("an unknown algorithm");
		} catch (IllegalArgumentException e) {
			// no such algorithm
		}
	}

	@Test
	public void x509SupportParsesChecksAndVerifies() throws Exception {
		X509CertImpl current = certificate("a_ca_current.crt");
		// a_ca_current.crt is DER and pem.crt is PEM, as parse reports.
		assertEquals(X509CertImpl.EncodedFormat.DER, X509CertSupport.parse(current));
		assertEquals(X509CertImpl.EncodedFormat.PEM, X509CertSupport.parse(certificate("pem.crt")));
		X509CertSupport.checkValidity(current);
		// Verifying with its own public key shows the certificate is self-signed.
		X509CertSupport.verify(current, current.getPublicKey());
		try {
			X509CertSupport.checkValidity(certificate("a_ca_2003.crt"));
			fail("an expired certificate is valid");
		} catch (CertificateExpiredException e) {
			// ended in 2004
		}
		try {
			X509CertSupport.checkValidity(certificate("a_ca_2053.crt"));
			fail("a future certificate is valid");
		} catch (CertificateNotYetValidException e) {
			// starts in 2053
		}
		try {
			// Either exception is accepted for a key that did not sign the certificate.
			X509CertSupport.verify(current, certificate("rsa_1024.crt").getPublicKey());
			fail("verified with a wrong key");
		} catch (SignatureException | InvalidKeyException e) {
			// not its signer's key
		}
	}
}
