/*
 * Runs JUnit tests against a KeyStore. They list and look up aliases, read keys, certificates and
 * chains, add and delete entries, and use stored keys to sign, encrypt and agree on a secret. Each
 * test first calls loadPkcs11KeyStore to get a freshly loaded store. After that it reaches the
 * store and the crypto engines only through small helpers, each of which wraps one call in a
 * Callable handed to an EnsureAsync and returns what its call() yields. Aliases, passwords, key
 * and certificate bytes, algorithms and expected results all come from Configuration lookups with
 * inline defaults, so the same test bodies can run against different stores. Tests that add
 * entries use the tmp aliases and delete them again, either as the asserted step or in a finally
 * block.
 */
package com.bravetor.security.test;

import static java.util.Objects.requireNonNull;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bravetor.security.test.util.Configuration;
import com.bravetor.security.test.util.EnsureAsync;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Ignore;
import org.junit.Test;

/**
 * Holds only static final parameters and no instance fields, so the only state tests can share is
 * whatever the store itself keeps between loads.
 */
public class ExternalKeyStoreTest {
    /*
     * Default password, also used for the test PKCS12 key store.
     */
    private static final char[] DEFAULT_PASSWORD = "changeit".toCharArray();

    /*
     * Parameters
     */

    private static final String DOES_NOT_EXIST_ALIAS = "DOES NOT EXIST"; //$NON-NLS-1$
    /**
     * Used only when loadPkcs11KeyStore finds java.vm.vendor unset; otherwise the type is forced
     * to PKCS12 and this value is ignored.
     */
    private static final String KEYSTORE_TYPE = Configuration.getString("ExternalKeyStoreTest.keystore.type", "EXTERNALKS"); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Password for the KEYSTORE_TYPE store only; the bundled PKCS12 resource is always opened with
     * DEFAULT_PASSWORD, whatever this is set to.
     */
    private static final char[] KEYSTORE_PASSWORD = Configuration.getPassword("ExternalKeyStoreTest.keystore.password", DEFAULT_PASSWORD); //$NON-NLS-1$
    /**
     * Exact alias count expected by testListAliases. With the defaults, its four presence checks
     * name only three distinct aliases, because PRIVATE_KEY_ALIAS and CERTIFICATE_CHAIN_ALIAS are
     * both test-entity. A size of 4 therefore means the store holds exactly one alias beyond those
     * named.
     */
    private static final int KEYSTORE_SIZE = Configuration.getInt("ExternalKeyStoreTest.keystore.size", 4); //$NON-NLS-1$

    /**
     * When either flag is false, the matching round-trip test still requires a non-null key back
     * but skips comparing getEncoded() bytes.
     */
    private static final boolean PRIVATE_KEY_EXTRACTABLE = Configuration.getBoolean("ExternalKeyStoreTest.privatekey.extractable", true); //$NON-NLS-1$
    private static final boolean SECRET_KEY_EXTRACTABLE = Configuration.getBoolean("ExternalKeyStoreTest.secretkey.extractable", true); //$NON-NLS-1$

    /**
     * Handed unchanged to the byte[] overload of KeyStore.setKeyEntry with no password, so these
     * bytes must already be in the store's protected key format. The protected-key tests then read
     * the entry back using PRIVATE_KEY_PASSWORD.
     */
    private static final byte[] PRIVATE_KEY_PROTECTED_DATA = Configuration.getBase64("ExternalKeyStoreTest.privatekey.protected.data", "MIIC3TBXBgkqhkiG9w0BBQ0wSjApBgkqhkiG9w0BBQwwHAQIMk7+Inpeg8hPMciJKSaHUGsPDQt2PCKIWCLbSJHGGVXCJBDYLNWrFJTqAzQFgF9LMR+O+Y6mlI7NNWWRrDasIEEj0Muclgg6iQPyBB+mTSTlBR8OB2EWKkiJlTveBkOUk64ogHZwIZwO34r2DMKrmqcm5nhOOm+/XjMz5INczcgRR7AbVNRLzBDReRkiF+JZ1JK1IaMLB54r4PUig8O31L0I21DZgu4jUy8qvht1rAKShl+k63e6Mw9Bs5/lJHjkx1sZLFKKA6rneUfg3gdkGERRN2nnCKhnyhXQCHYAKqt9Txle/GmYGsKC3VoEYaDdfFtyzgPnm2aeWBWtTiIbLhDebqRLhuwzW4iXuOrPhNPt0XiUIinEPf6fT57a9RSXSPTqqjBeZDs9Ew6aLwW78FqXQ20RhoN4vTltyT6Ag+Ugpakd3rf3f+xlvN6L2p7Zi16N58553Dyjo4124hhwtza0No17u0ohAQ41qeI3iOtHp2p8VrbVn8DXftG+xiCPb0xT0ZKGjxR6rUA43HNrPoG8NM3jo2B4/bIl8avnEa04g3HZ99s6Q6NpiZO0/QDJohSpzgWe4D/5AEE+CXZhKQv88sDArbOaCWGeG2jJsNOyLer7kG6uG9QWfHbwhxhtAvetrwwrZnLpQElm8nxeHl2V5Zqim1T8B615ChkSEUtaYEV0nMZYxcDoxjD+E2vRC0njAltMxHGDaP1+vubawBYQjELCa7e5DiAqlIRHl3D6OCQaWKxhOCqm0FMKiaNtFLPxKzBVBHHJuEJWiO9llNXO/05bWO3fauElft3vrmga3DEJJBwM96qcEwy7rt5wNmdII1qJcAgFoiqWdJGW8dYTkP2x8i1Kg4Xssy7Ax1z2RJJWFHeRe1apkN84VEyPVLBcCvQ7SomplOHzNgbn1yXiZojBI6de5gc2SXg=");  //$NON-NLS-1$
    /**
     * Unprotected key in PKCS#8 encoding, which loadPrivateKey turns into a Key using
     * PRIVATE_KEY_ALGORITHM. The bytes and the algorithm must agree, or KeyFactory.generatePrivate
     * throws.
     */
    private static final byte[] PRIVATE_KEY_DATA = Configuration.getBase64("ExternalKeyStoreTest.privatekey.data", "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgCMHqRGKNv/zucHyRLor5CblrT5314Q9MFr1emKfY47WHe7f2pH15Z5m4RAhij/3z1QYYE2Cmuhjb4wkIvXsSn2pkaCX85YVT83YSKAurowO61ILeXoYqV35pvlagwsC6yCu3ZfBKUZURw2IWFwO6zitRauk9aX4RIEuBExPuWi2zQTeLjEPxMSYQVVxSNk1MZVIeAvGa/MnwAOYhWYmkBGFGZmKUlNi5cemOJfwA/Ku9zcejrMOdF0gxF1QhghxMLEz+tFgiIXtnZLR2C0pM3nE21hUb9ZudczW0MAAutSAGoFTuWM3zFI4JsNdVx9sfSpbgO2ymMbLUk9DBQk4UdTQziwbzBDY+xiS9FgjTUSLKHI+eXyhYqcizZKpUpIp7sy1RKZRg6UenwcTlJZDpgord0sgMf2JkeehElHPKwb5OwhxVakoj8A6QlAkHmPkprPBMKGARAE1m2Me7b6gFtvMoLKJAwOSPOWO98J3fOi/zBsl4dr2jFNRKiz9kEdXv45aOH4FApNSJhErjNUsd4GiK6yCxOCnH5RQ06IlWNr7baeamfXVGUzx11KbtRHlGqHg2nVJ0S3qRcXt+6VqAVOtlnOwdMEZlTS+iXODwv3flJJGxhURsHC31pRJnCnoaUI2Eb+KKIaKcL7ijpa5ySygiEP5X8NtIpmhAje2InrtQc0d4qsMC2sVswekiPmh5+xGcySSfiiClLS9oHkNOm0BmpGDEXa1TZh6xns4s9RAH/m967Fjg5Y5mAVK1J3WyLTygOf1+VgymB8HLcllezEdN2B4CD1FEanEF=="); //$NON-NLS-1$
    private static final String PRIVATE_KEY_ALGORITHM = Configuration.getString("ExternalKeyStoreTest.privatekey.algorithm", "RSA"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String PRIVATE_KEY_TMP_ALIAS = Configuration.getString("ExternalKeyStoreTest.privatekey.tmp.alias", "test-tmp-private"); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Entry expected to exist already. The signature tests verify its signatures against the
     * certificate under CERTIFICATE_ALIAS, so that certificate must carry this key's public half.
     */
    private static final String PRIVATE_KEY_ALIAS = Configuration.getString("ExternalKeyStoreTest.privatekey.alias", "test-entity"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final char[] PRIVATE_KEY_PASSWORD = Configuration.getPassword("ExternalKeyStoreTest.privatekey.password", DEFAULT_PASSWORD); //$NON-NLS-1$

    /**
     * Raw key bytes wrapped directly in a SecretKeySpec. For AES the key must be 16, 24 or 32
     * bytes; 16 bytes take 24 Base64 characters ending in two '=', as in the default.
     */
    private static final byte[] SECRET_KEY_DATA = Configuration.getBase64("ExternalKeyStoreTest.secretkey.data", "L86/sed8sr18k5xO71Pzfc=="); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String SECRET_KEY_ALGORITHM = Configuration.getString("ExternalKeyStoreTest.secretkey.algorithm", "AES"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String SECRET_KEY_TMP_ALIAS = Configuration.getString("ExternalKeyStoreTest.secretkey.tmp.alias", "test-tmp-secret"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String SECRET_KEY_ALIAS = Configuration.getString("ExternalKeyStoreTest.secretkey.alias", "test-secret"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final char[] SECRET_KEY_PASSWORD = Configuration.getPassword("ExternalKeyStoreTest.secretkey.password", DEFAULT_PASSWORD); //$NON-NLS-1$

    private static final String CERTIFICATE_TMP_ALIAS = Configuration.getString("ExternalKeyStoreTest.certificate.tmp.alias", "test-tmp-cert"); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * DER bytes parsed as X.509 by loadCertificate. They serve both as a standalone certificate
     * entry and as the one-element chain for the temporary private key.
     */
    private static final byte[] CERTIFICATE_DATA = Configuration.getBase64("ExternalKeyStoreTest.certificate.data", "MIICfjCCAeegAwIBAgIUenllHpN01LRVAjvrls0bIX9j1xMwDQYJKoZIhvcNAQELBQAwUDELMAkGA1UEBhMCRlIxDzANBgNVBAgMBkZyYW5jZTENMAsGA1UEBwwEVGVzdDENMAsGA1UECgwEVGVzdDESMBAGA1UEAwwJbG9jYWxob3N0MCAXDTI2MDIxNjExMTgxNFoYDzIxMzUwODI0MTExODE0WjBQMQswCQYDVQQGEwJGUjEPMA0GA1UECAwGRnJhbmNlMQ0wCwYDVQQHDARUZXN0MQ0wCwYDVQQKDARUZXN0MRIwEAYDVQQDDAlsb2NhbGhvc3QwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBALn/wtjVsYYsl6IxfwM5751Z5WZj7zrXaG92XUe9h7wK86Y3s1EXelw/0r3FFEG3Ezkaej1scKfFiXk3dlpRB75VNQ30WMEOhjhqK19YMyGuFsZ03jmhhuccX3zKf7SxTDYLBTf5LUWhN8nxnSvfc1xK6VWSqSRfYoHj9yPReDlXAgMBAAGjUzBRMB0GA1UdDgQWBBT6XpLsfT9fVMuj1FpcZhv+LNFHtjAfBgNVHSMEGDAWgBT6XpLsfT9fVMuj1FpcZhv+LNFHtjAPBgNVHRMBAf8EBTADAQH/MA0GCSqGSIb3DQEBCwUAA4GBAFMpLt8hzUoopVhDPjxFo50PzJlgwAz97YNbyzklYZDvPY5gHITXnJ/imfpG6qzuYDV5/s9kDSoY15uxousXEgONgOgdmElFr2b9VLoL/SjytMhihXa5uYWWWu4uqFDFwAgyD3xUDboCJuH+ya0atFeRubHkKHrC2eEe++QSzjqX"); //$NON-NLS-1$
    private static final String CERTIFICATE_ALIAS = Configuration.getString("ExternalKeyStoreTest.certificate.alias", "test-trusted-cert"); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Must name an entry whose chain has exactly CERTIFICATE_CHAIN_LENGTH certificates; by default
     * it is the same alias as PRIVATE_KEY_ALIAS.
     */
    private static final String CERTIFICATE_CHAIN_ALIAS = Configuration.getString("ExternalKeyStoreTest.certificatechain.alias", "test-entity"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final int CERTIFICATE_CHAIN_LENGTH = Configuration.getInt("ExternalKeyStoreTest.certificatechain.length", 2); //$NON-NLS-1$

    /**
     * One algorithm is used both to sign with the stored private key and to verify with the
     * certificate's public key, so it must suit that key pair's algorithm.
     */
    private static final String SIGNATURE_ALGORITHM = Configuration.getString("ExternalKeyStoreTest.privatekey.signature.algorithm", "SHA256withECDSA"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String SIGNATURE_DATA = Configuration.getString("ExternalKeyStoreTest.privatekey.signature.data", "Hello World!"); //$NON-NLS-1$ //$NON-NLS-2$
    private static final String CIPHER_TRANSFORMATION = Configuration.getString("ExternalKeyStoreTest.secretkey.cipher.transformation", "AES/CBC/NoPadding"); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Encrypted as the bytes of this text, not decoded as hex. Its 32 characters give 32 bytes,
     * which is two 16-byte AES blocks; NoPadding needs the input to be a whole number of blocks.
     */
    private static final String CIPHER_PAYLOAD = Configuration.getString("ExternalKeyStoreTest.secretkey.cipher.payload", "00112233445566778899AABBCCDDEEFF"); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * The IV must be one AES block, 16 bytes, for CBC mode; the default's 32 hex digits give
     * exactly that.
     */
    private static final byte[] CIPHER_IV = Configuration.getHex("ExternalKeyStoreTest.secretkey.cipher.iv", "00112233445566778899AABBCCDDEEFF"); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Expected ciphertext in Base64. With NoPadding, 32 bytes in give 32 bytes out, which encode
     * to 44 characters ending in one '='.
     */
    private static final String CIPHER_ENCRYPTED = Configuration.getString("ExternalKeyStoreTest.secretkey.cipher.encrypted", "vF30ODx3g6uMcRYztMa0fb+4FiTDLWR2SeuhJPcoSxs="); //$NON-NLS-1$ //$NON-NLS-2$

    private static final String KEY_AGREEMENT_ALGORITHM = Configuration.getString("ExternalKeyStoreTest.privatekey.keyagreement.algorithm", "ECDH"); //$NON-NLS-1$ //$NON-NLS-2$
    /**
     * Compared with the Base64 text of computeKeyAgreement's output; the default's 64 characters
     * without padding encode 48 bytes.
     */
    private static final String KEY_AGREEMENT_SECRET = Configuration.getString("ExternalKeyStoreTest.privatekey.keyagreement.secret", "Lg7uv+s/SVm7nd+mIW9oCzjKndIrF8jRBEf4L/UD4SYGp/qNnsVwRVE/cB9siFLS"); //$NON-NLS-1$ //$NON-NLS-2$

    /*
     * Test definitions
     */

    @Test
    public void testListAliases() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();

        // Collections.list drains the enumeration once into a list, so it can be both iterated and
        // searched with contains.
        Collection<String> aliases = Collections.list(aliases(keyStore));
        for (String alias : aliases) {
            // Each alias the enumeration reports must also be confirmed by containsAlias, so the
            // two store calls must agree.
            assertTrue("Alias not found in the Key Store", containsAlias(keyStore, alias)); //$NON-NLS-1$
        }

        // Setting an alias to the empty string skips its presence check here. The println records
        // which aliases were actually checked.
        if (!PRIVATE_KEY_ALIAS.isEmpty()) {
            System.out.println("PRIVATE_KEY_ALIAS = " + PRIVATE_KEY_ALIAS); //$NON-NLS-1$
            assertTrue("Alias not found in the Key Store", aliases.contains(PRIVATE_KEY_ALIAS)); //$NON-NLS-1$
        }
        if (!SECRET_KEY_ALIAS.isEmpty()) {
            System.out.println("SECRET_KEY_ALIAS = " + SECRET_KEY_ALIAS); //$NON-NLS-1$
            assertTrue("Alias not found in the Key Store", aliases.contains(SECRET_KEY_ALIAS)); //$NON-NLS-1$
        }
        if (!CERTIFICATE_ALIAS.isEmpty()) {
            System.out.println("CERTIFICATE_ALIAS = " + CERTIFICATE_ALIAS); //$NON-NLS-1$
            assertTrue("Alias not found in the Key Store", aliases.contains(CERTIFICATE_ALIAS)); //$NON-NLS-1$
        }
        if (!CERTIFICATE_CHAIN_ALIAS.isEmpty()) {
            System.out.println("CERTIFICATE_CHAIN_ALIAS = " + CERTIFICATE_CHAIN_ALIAS); //$NON-NLS-1$
            assertTrue("Alias not found in the Key Store", aliases.contains(CERTIFICATE_CHAIN_ALIAS)); //$NON-NLS-1$
        }
        // Counts every alias, not just the ones checked above. Temporary entries left behind by
        // other tests would change this count on a store that keeps changes between loads.
        assertEquals("Key Store size is different from the given size.", KEYSTORE_SIZE, aliases.size()); //$NON-NLS-1$
    }

    @Test
    public void testContainsAlias() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();

        assertTrue("Alias not found in the Key Store", containsAlias(keyStore, PRIVATE_KEY_ALIAS)); //$NON-NLS-1$
        assertTrue("Alias not found in the Key Store", containsAlias(keyStore, SECRET_KEY_ALIAS)); //$NON-NLS-1$
        assertTrue("Alias not found in the Key Store", containsAlias(keyStore, CERTIFICATE_ALIAS)); //$NON-NLS-1$
        assertTrue("Alias not found in the Key Store", containsAlias(keyStore, CERTIFICATE_CHAIN_ALIAS)); //$NON-NLS-1$

        assertFalse("This Alias should not be found in the Key Store", containsAlias(keyStore, DOES_NOT_EXIST_ALIAS)); //$NON-NLS-1$
    }

    @Test
    public void testGetKey() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        final Key key = getKey(keyStore, PRIVATE_KEY_ALIAS, PRIVATE_KEY_PASSWORD);

        assertNotNull("The key is null", key); //$NON-NLS-1$
        assertTrue("The key is not a PrivateKey.", key instanceof PrivateKey); //$NON-NLS-1$
    }

    @Test
    public void testGetKeyForInvalidAliasReturnsNull() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        // KeyStore.getKey returns null for an unknown alias rather than throwing, so no password
        // is needed.
        final Key key = getKey(keyStore, DOES_NOT_EXIST_ALIAS, null);
        assertNull("The tested key is non-null", key); //$NON-NLS-1$
    }

    @Test
    public void testGetKeyForNonKeyAliasReturnsNull() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        // A trusted-certificate entry is not key-related, so KeyStore.getKey should return null
        // for it.
        final Key key = getKey(keyStore, CERTIFICATE_ALIAS, null);
        assertNull("The key should be null", key); //$NON-NLS-1$
    }

    @Test
    public void testGetCertificate() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        final Certificate certificate = getCertificate(keyStore, CERTIFICATE_ALIAS);
        assertNotNull(certificate);
        assertTrue(certificate instanceof X509Certificate);
    }

    @Test
    public void testGetCertificateForInvalidAliasReturnsNull() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        final Certificate certificate = getCertificate(keyStore, DOES_NOT_EXIST_ALIAS);
        assertNull(certificate);
    }

    @Test
    public void testGetCertificateForNonCertificateAliasReturnsNull() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        // A secret key entry has no certificate, so KeyStore.getCertificate should return null for
        // it, as it does for an unknown alias.
        final Certificate certificate = getCertificate(keyStore, SECRET_KEY_ALIAS);
        assertNull(certificate);
    }

    @Test
    public void testGetCertificateChain() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        final Certificate[] certificateChain = getCertificateChain(keyStore, CERTIFICATE_CHAIN_ALIAS);
        assertNotNull(certificateChain);
        for (int i = 0; i < certificateChain.length; i++) {
            Certificate certificate = certificateChain[i];
            assertNotNull(certificate);
            assertTrue(certificate instanceof X509Certificate);
        }
        assertEquals(CERTIFICATE_CHAIN_LENGTH, certificateChain.length);
    }

    @Test
    public void testGetCertificateChainForInvalidAliasReturnsNull() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        final Certificate[] certificateChain = getCertificateChain(keyStore, DOES_NOT_EXIST_ALIAS);
        assertNull(certificateChain);
    }

    @Test
    public void testCheckEntryType() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        // Private and secret key entries both count as key entries; only the trusted certificate
        // alias is a certificate entry.
        assertTrue(keyStore.isCertificateEntry(CERTIFICATE_ALIAS));
        assertTrue(keyStore.isKeyEntry(PRIVATE_KEY_ALIAS));
        assertTrue(keyStore.isKeyEntry(SECRET_KEY_ALIAS));
    }

    @Test
    public void testSetCertificateAndDeleteEntry() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        final Certificate certificate = loadCertificate(CERTIFICATE_DATA);
        // Adds the entry, sees it, deletes it and sees it gone. Deletion is itself asserted, so
        // this test has no finally cleanup.
        setCertificateEntry(keyStore, CERTIFICATE_TMP_ALIAS, certificate);
        assertTrue("Alias not found in the Key Store", containsAlias(keyStore, CERTIFICATE_TMP_ALIAS)); //$NON-NLS-1$
        deleteEntry(keyStore, CERTIFICATE_TMP_ALIAS);
        assertFalse("Alias found in the Key Store", containsAlias(keyStore, CERTIFICATE_TMP_ALIAS)); //$NON-NLS-1$
    }

    @Test
    public void testSetPrivateKeyProtectedAndDeleteEntry() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        // The key bytes are already protected and no chain is given; see
        // PRIVATE_KEY_PROTECTED_DATA.
        setKeyEntry(keyStore, PRIVATE_KEY_TMP_ALIAS, PRIVATE_KEY_PROTECTED_DATA, null);
        assertTrue("Alias not found in the Key Store", containsAlias(keyStore, PRIVATE_KEY_TMP_ALIAS)); //$NON-NLS-1$
        deleteEntry(keyStore, PRIVATE_KEY_TMP_ALIAS);
        assertFalse("Alias found in the Key Store", containsAlias(keyStore, PRIVATE_KEY_TMP_ALIAS)); //$NON-NLS-1$
    }

    @Test
    public void testSetSecretKeyAndDeleteEntry() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        final SecretKey key = new SecretKeySpec(SECRET_KEY_DATA, SECRET_KEY_ALGORITHM);
        // The secret key is stored with its own password and a null chain; a chain is only
        // required for private keys.
        setKeyEntry(keyStore, SECRET_KEY_TMP_ALIAS, key, SECRET_KEY_PASSWORD, null);
        assertTrue("Alias not found in the Key Store", containsAlias(keyStore, SECRET_KEY_TMP_ALIAS)); //$NON-NLS-1$
        deleteEntry(keyStore, SECRET_KEY_TMP_ALIAS);
        assertFalse("Alias found in the Key Store", containsAlias(keyStore, SECRET_KEY_TMP_ALIAS)); //$NON-NLS-1$
    }

    @Test
    public void testDeleteEntryInvalidAlias() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        try {
            // Calls the store directly rather than through the deleteEntry helper. The test fails
            // only on a KeyStoreException; any other exception propagates and errors the test
            // instead.
            keyStore.deleteEntry(DOES_NOT_EXIST_ALIAS);
        } catch (KeyStoreException e) {
            fail("deleteEntry should not have failed on a non existing alias"); //$NON-NLS-1$
        }
    }

    @Test
    public void testSetCertificateEntry() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        try {
            final Certificate certificate = loadCertificate(CERTIFICATE_DATA);
            setCertificateEntry(keyStore, CERTIFICATE_TMP_ALIAS, certificate);
            final Certificate retrievedCertificate = getCertificate(keyStore, CERTIFICATE_TMP_ALIAS);
            assertNotNull(retrievedCertificate);
            // Compares DER encodings, so the retrieved certificate may be a different object or
            // class and still pass.
            assertArrayEquals(certificate.getEncoded(), retrievedCertificate.getEncoded());
        } finally {
            // Runs even when an assertion above fails, and deletes only if the alias exists, so a
            // failed set leaves nothing to remove.
            if (containsAlias(keyStore, CERTIFICATE_TMP_ALIAS)) {
                deleteEntry(keyStore, CERTIFICATE_TMP_ALIAS);
            }
        }
    }

    @Test
    public void testSetKeyEntryPrivateKeyAndCertificateChain() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        try {
            final Certificate certificate1 = loadCertificate(CERTIFICATE_DATA);
            // KeyStore.setKeyEntry requires a chain when the key is a PrivateKey; a single
            // certificate from CERTIFICATE_DATA serves as that chain.
            final Certificate[] certificateChain = new Certificate[] { certificate1 };
            final Key key = loadPrivateKey(PRIVATE_KEY_ALGORITHM, PRIVATE_KEY_DATA);
            setKeyEntry(keyStore, PRIVATE_KEY_TMP_ALIAS, key, PRIVATE_KEY_PASSWORD, certificateChain);
            final Key retrievedKey = getKey(keyStore, PRIVATE_KEY_TMP_ALIAS, PRIVATE_KEY_PASSWORD);
            assertNotNull(retrievedKey);
            // Stores whose private keys cannot be exported may return no encoding, so the byte
            // comparison depends on PRIVATE_KEY_EXTRACTABLE.
            if (PRIVATE_KEY_EXTRACTABLE) {
                assertArrayEquals(key.getEncoded(), retrievedKey.getEncoded());
            }

            final Certificate[] newChain = getCertificateChain(keyStore, PRIVATE_KEY_TMP_ALIAS);
            assertNotNull(newChain);
            // The chain must come back with the same length and the same DER encoding at each
            // position, in order.
            assertEquals(certificateChain.length, newChain.length);
            for (int i = 0; i < newChain.length; i++) {
                assertArrayEquals(certificateChain[i].getEncoded(), newChain[i].getEncoded());
            }
        } finally {
            if (containsAlias(keyStore, PRIVATE_KEY_TMP_ALIAS)) {
                deleteEntry(keyStore, PRIVATE_KEY_TMP_ALIAS);
            }
        }
    }

    @Test
    public void testSetKeyEntryPrivateKeyProtected() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        try {
            // Stored as pre-protected bytes without a password, then read back with
            // PRIVATE_KEY_PASSWORD, so that password must unlock the protected data.
            setKeyEntry(keyStore, PRIVATE_KEY_TMP_ALIAS, PRIVATE_KEY_PROTECTED_DATA, null);
            final Key retrievedKey = getKey(keyStore, PRIVATE_KEY_TMP_ALIAS, PRIVATE_KEY_PASSWORD);
            assertNotNull(retrievedKey);
        } finally {
            if (containsAlias(keyStore, PRIVATE_KEY_TMP_ALIAS)) {
                deleteEntry(keyStore, PRIVATE_KEY_TMP_ALIAS);
            }
        }
    }

    @Test
    public void testSetKeyEntrySecretKey() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        try {
            final SecretKey key = new SecretKeySpec(SECRET_KEY_DATA, SECRET_KEY_ALGORITHM);
            setKeyEntry(keyStore, SECRET_KEY_TMP_ALIAS, key, SECRET_KEY_PASSWORD, null);
            final Key retrievedKey = getKey(keyStore, SECRET_KEY_TMP_ALIAS, SECRET_KEY_PASSWORD);
            assertNotNull(retrievedKey);
            // The algorithm name must survive storage unchanged; for example, AES goes in and AES
            // must come out.
            assertEquals(retrievedKey.getAlgorithm(), SECRET_KEY_ALGORITHM);
            if (SECRET_KEY_EXTRACTABLE) {
                assertArrayEquals(key.getEncoded(), retrievedKey.getEncoded());
            }
        } finally {
            if (containsAlias(keyStore, SECRET_KEY_TMP_ALIAS)) {
                deleteEntry(keyStore, SECRET_KEY_TMP_ALIAS);
            }
        }
    }

    @Test
    public void testGetCertificateChainForNonCertificateAliasReturnsNull() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        // A secret key entry carries no certificate chain, so KeyStore.getCertificateChain should
        // return null.
        final Certificate[] certificateChain = getCertificateChain(keyStore, SECRET_KEY_ALIAS);
        assertNull(certificateChain);
    }

    @Test
    public void testGetCertificateForCertificateChainAliasReturnsFirstCertificate() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        final Certificate certificate = getCertificate(keyStore, CERTIFICATE_CHAIN_ALIAS);
        final Certificate[] certificateChain = getCertificateChain(keyStore, CERTIFICATE_CHAIN_ALIAS);
        assertNotNull(certificate);
        assertNotNull(certificateChain);
        // Certificate.equals compares encoded forms. This holds because, for a key entry,
        // KeyStore.getCertificate returns the first certificate of the entry's chain.
        assertEquals(certificateChain[0], certificate);
    }

    @Test
    public void testCanUsePrivateKeyFromKeyStoreForSignatureAndVerifyItWithCertificateWithPayload() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        final PrivateKey privateKey = (PrivateKey) requireNonNull(getKey(keyStore, PRIVATE_KEY_ALIAS, PRIVATE_KEY_PASSWORD));
        // Signs the UTF-8 bytes of SIGNATURE_DATA with the stored key and verifies with the
        // certificate's public key. A pass shows that the stored private key and that certificate
        // form a pair.
        final byte[] signature = computeSignature(privateKey, SIGNATURE_DATA);
        final Certificate certificate = requireNonNull(getCertificate(keyStore, CERTIFICATE_ALIAS));
        assertTrue(verifySignature(signature, certificate, SIGNATURE_DATA));
    }

    @Test
    public void testCanUsePrivateKeyFromKeyStoreForSignatureAndVerifyItWithCertificate() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        final PrivateKey privateKey = (PrivateKey) requireNonNull(getKey(keyStore, PRIVATE_KEY_ALIAS, PRIVATE_KEY_PASSWORD));
        // With null data, both helpers skip update, so signing and verifying each cover an empty
        // message and still match.
        final byte[] signature = computeSignature(privateKey, null);
        final Certificate certificate = requireNonNull(getCertificate(keyStore, CERTIFICATE_ALIAS));
        assertTrue(verifySignature(signature, certificate, null));
    }

    @Ignore
    @Test
    public void testCanUseSecretKeyFromKeyStoreForCipher() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        final SecretKey secretKey = (SecretKey) requireNonNull(getKey(keyStore, SECRET_KEY_ALIAS, SECRET_KEY_PASSWORD));
        // Compared as Base64 text, so CIPHER_ENCRYPTED must be configured in that encoding.
        assertEquals(CIPHER_ENCRYPTED, Base64.getEncoder().encodeToString(computeCipher(secretKey)));
    }

    @Test
    public void testCanUsePrivateKeyFromKeyStoreForKeyAgreement() throws Exception {
        KeyStore keyStore = loadPkcs11KeyStore();
        // The private key comes from the store and the peer public key from the trusted
        // certificate. The expected secret therefore depends on both entries and on
        // KEY_AGREEMENT_ALGORITHM.
        final PrivateKey privateKey = (PrivateKey) requireNonNull(keyStore.getKey(PRIVATE_KEY_ALIAS, PRIVATE_KEY_PASSWORD));
        final Certificate certificate = requireNonNull(getCertificate(keyStore, CERTIFICATE_ALIAS));
        final PublicKey publicKey = requireNonNull(getPublicKey(certificate));
        assertEquals(KEY_AGREEMENT_SECRET, Base64.getEncoder().encodeToString(computeKeyAgreement(privateKey, publicKey)));
    }

    /*
     * Key Store wrappers to handle PKCS11 Keystore.
     */
    private KeyStore loadPkcs11KeyStore() throws Exception {
        // A null "java.vm.vendor" property is taken to mean the BraveTor VEE. There the store type
        // comes from configuration. On a standard JVM the property is set, so the bundled PKCS12
        // file is used instead.
        final boolean runningOnVee = System.getProperty("java.vm.vendor") == null; //$NON-NLS-1$
        // The type is fixed before loading; KeyStore.getInstance throws KeyStoreException if no
        // installed provider offers it.
        KeyStore keyStore = KeyStore.getInstance(runningOnVee ? KEYSTORE_TYPE : "PKCS12"); //$NON-NLS-1$
        // Loading goes through an EnsureAsync like every other store access; the Callable returns
        // null only because Callable must yield a value.
        new EnsureAsync<Object>(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                if (runningOnVee) {
                    // No stream is given, so what the store holds after loading is up to the
                    // KEYSTORE_TYPE provider, not a file.
                    keyStore.load(null, KEYSTORE_PASSWORD);
                } else {
                    // requireNonNull turns a missing resource into an immediate
                    // NullPointerException. Passing null to load would instead give an empty
                    // PKCS12 store and later, less clear failures. Because store() is never
                    // called, changes made by tests are never written back to this resource.
                    try (InputStream is = requireNonNull(ExternalKeyStoreTest.class.getResourceAsStream("/test-keystore.p12"))) { //$NON-NLS-1$
                        keyStore.load(is, DEFAULT_PASSWORD);
                    }
                }
                return null;
            }
        }).call();
        return keyStore;
    }

    /**
     * Same pattern as every helper below: one store call goes in a Callable, an EnsureAsync wraps
     * it, and the value from its call() is returned to the test.
     */
    private Enumeration<String> aliases(final KeyStore keyStore) throws Exception
    {
        return new EnsureAsync<Enumeration<String>>(new Callable<Enumeration<String>>() {
            @Override
            public Enumeration<String> call() throws Exception {
                return keyStore.aliases();
            }
        }).call();
    }

    private boolean containsAlias(final KeyStore keyStore, final String alias) throws Exception {
        return new EnsureAsync<Boolean>(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return keyStore.containsAlias(alias);
            }
        }).call();
    }

    /**
     * Passes the password through as given, so tests may pass null. For a missing alias or a
     * non-key entry, the store returns null instead of a key.
     */
    private Key getKey(final KeyStore keyStore, final String alias, final char[] password) throws Exception {
        return new EnsureAsync<Key>(new Callable<Key>() {
            @Override
            public Key call() throws Exception {
                return keyStore.getKey(alias, password);
            }
        }).call();
    }

    /**
     * Returns null for an unknown alias and, for a key entry, the first certificate of its chain.
     */
    private Certificate getCertificate(final KeyStore keyStore, final String alias) throws Exception {
        return new EnsureAsync<Certificate>(new Callable<Certificate>() {
            @Override
            public Certificate call() throws Exception {
                return keyStore.getCertificate(alias);
            }
        }).call();
    }

    /**
     * Returns null when the alias is unknown or its entry holds no chain, such as a secret key.
     */
    private Certificate[] getCertificateChain(final KeyStore keyStore, final String alias) throws Exception {
        return new EnsureAsync<Certificate[]>(new Callable<Certificate[]>() {
            @Override
            public Certificate[] call() throws Exception {
                return keyStore.getCertificateChain(alias);
            }
        }).call();
    }

    /**
     * Overload for a Key object protected with its own password; the chain may be null for secret
     * keys.
     */
    private void setKeyEntry(final KeyStore keyStore, final String alias, final Key key, final char[] password, final Certificate[] chain) throws Exception {
        new EnsureAsync<Object>(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                keyStore.setKeyEntry(alias, key, password, chain);
                return null;
            }
        }).call();
    }

    /**
     * Overload for key bytes that are already protected, which is why it takes no password.
     */
    private void setKeyEntry(final KeyStore keyStore, final String alias, final byte[] key, final Certificate[] chain) throws Exception {
        new EnsureAsync<Object>(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                keyStore.setKeyEntry(alias, key, chain);
                return null;
            }
        }).call();
    }

    private void setCertificateEntry(final KeyStore keyStore, final String alias, final Certificate certificate) throws Exception {
        new EnsureAsync<Object>(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                keyStore.setCertificateEntry(alias, certificate);
                return null;
            }
        }).call();
    }

    /**
     * Used for cleanup in finally blocks, where callers first check containsAlias.
     */
    private void deleteEntry(final KeyStore keyStore, final String alias) throws Exception {
        new EnsureAsync<Object>(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                keyStore.deleteEntry(alias);
                return null;
            }
        }).call();
    }

    /*
     * tools
     */

    private PublicKey getPublicKey(final Certificate certificate) throws Exception {
        // Reading the public key from the certificate is wrapped in an EnsureAsync too, like every
        // other crypto step here.
        return new EnsureAsync<PublicKey>(new Callable<PublicKey>() {
            @Override
            public PublicKey call() throws Exception {
                return certificate.getPublicKey();
            }
        }).call();
    }

    /**
     * The Signature object is created outside EnsureAsync. Then initSign and the update-and-sign
     * step each run in their own EnsureAsync, in that order, because sign() needs an engine
     * already initialized for signing.
     */
    private byte[] computeSignature(final PrivateKey privateKey, final String dataToSign) throws Exception {
        final Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);

        new EnsureAsync<Object>(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                signature.initSign(privateKey);
                return null;
            }
        }).call();

        return new EnsureAsync<byte[]>(new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                // A null message skips update entirely, so sign() covers zero bytes;
                // verifySignature must be given null as well for the check to match.
                if (dataToSign != null) {
                    signature.update(dataToSign.getBytes("UTF-8")); //$NON-NLS-1$
                }
                return signature.sign();
            }
        }).call();
    }

    /**
     * Mirrors computeSignature: the engine is created, then initVerify and the update-and-verify
     * step run in separate EnsureAsync calls, in that order.
     */
    private boolean verifySignature(final byte[] sig, final Certificate certificate, final String signedData) throws Exception {
        final Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);

        new EnsureAsync<Object>(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // initVerify(Certificate) takes the public key from the certificate, so no
                // separate PublicKey is needed.
                signature.initVerify(certificate);
                return null;
            }
        }).call();

        return new EnsureAsync<Boolean>(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (signedData != null) {
                    signature.update(signedData.getBytes("UTF-8")); //$NON-NLS-1$
                }
                // verify returns false for a signature that does not match, so the caller's
                // assertTrue reports the mismatch.
                return signature.verify(sig);
            }
        }).call();
    }

    /**
     * Creates the cipher, initializes it for encryption with CIPHER_IV, then encrypts the payload
     * with doFinal; each step after creation runs in its own EnsureAsync, in that order.
     */
    private byte[] computeCipher(final SecretKey secretKey) throws Exception {
        final Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);

        new EnsureAsync<Object>(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(CIPHER_IV));
                return null;
            }
        }).call();

        return new EnsureAsync<byte[]>(new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                // getBytes() uses the platform default charset; for these hex-digit characters,
                // ASCII-compatible charsets give one byte each, so 32 bytes in total.
                return cipher.doFinal(CIPHER_PAYLOAD.getBytes());
            }
        }).call();
    }

    /**
     * With two parties there is exactly one doPhase, marked as the last phase. KeyAgreement needs
     * init, then doPhase, then generateSecret, and each runs in its own EnsureAsync in that order.
     */
    private byte[] computeKeyAgreement(final PrivateKey localPrivateKey, final PublicKey remotePublicKey) throws Exception {
        final KeyAgreement ka = KeyAgreement.getInstance(KEY_AGREEMENT_ALGORITHM);

        new EnsureAsync<Object>(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                ka.init(localPrivateKey);
                return null;
            }
        }).call();

        new EnsureAsync<Object>(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                ka.doPhase(remotePublicKey, true);
                return null;
            }
        }).call();

        return new EnsureAsync<byte[]>(new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                return ka.generateSecret();
            }
        }).call();
    }

    /**
     * Only parses bytes and never touches the store, so it runs directly without EnsureAsync;
     * try-with-resources closes the stream.
     */
    private static Certificate loadCertificate(byte[] data) throws CertificateException, IOException {
        final CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509"); //$NON-NLS-1$
        try (InputStream certificateIn = new ByteArrayInputStream(data)) {
            return certificateFactory.generateCertificate(certificateIn);
        }
    }

    /**
     * Also runs directly; it throws InvalidKeySpecException if the data is not a PKCS#8 key of the
     * given algorithm.
     */
    private Key loadPrivateKey(String algorithm, byte[] data) throws NoSuchAlgorithmException, InvalidKeySpecException {
        final KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        final PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(data);
        Key privateKey = keyFactory.generatePrivate(spec);
        return privateKey;
    }
}
