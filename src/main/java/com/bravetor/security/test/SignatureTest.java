/*
 * Checks the platform's java.security Signature support for SHA256withRSA and SHA256withECDSA,
 * using keys, certificates, data and signatures loaded from classpath resources. Verify tests hand
 * an X.509 certificate, a 4096-byte payload and a signature to testVerify, which compares the
 * verify outcome with the expected flag. The signature is either the stored one, the stored one
 * with one byte inverted, or a zero-filled array of the wrong length. Sign tests build the private
 * key from PKCS#8 DER bytes in computeSignature. RSA results are compared as text, while EC
 * results are checked by verifying them against the matching certificate.
 */
package com.bravetor.security.test;

import com.bravetor.security.test.util.EnsureAsync;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Assert;
import org.junit.Test;

public class SignatureTest {

  @Test
  public void testVerifySHA256withRSA_key_1024() throws Exception {
    // The stored signature was made over /data4096.bin with the key in /rsa_1024.crt, so an
    // unmodified check must pass.
    byte[] sig = readByteArray("/sha256_rsa_1024_data4096.sig");

    testVerify("SHA256withRSA", "/rsa_1024.crt", "/data4096.bin", sig, true);
  }

  @Test
  public void testInvalidVerifySHA256withRSA_key_1024() throws Exception {
    byte[] sig = readByteArray("/sha256_rsa_1024_data4096.sig");

    // tamper with signature
    tamperSignature(sig);

    testVerify("SHA256withRSA", "/rsa_1024.crt", "/data4096.bin", sig, false);
  }

  @Test
  public void testMalformedVerifySHA256withRSA_key_1024() throws Exception {
    // A 1024-bit RSA key gives 128-byte signatures, so 127 bytes is one byte short and must not
    // verify.
    byte[] sig = new byte[127];

    testVerify("SHA256withRSA", "/rsa_1024.crt", "/data4096.bin", sig, false);
  }

  @Test
  public void testVerifySHA256withRSA_key_2048() throws Exception {
    byte[] sig = readByteArray("/sha256_rsa_2048_data4096.sig");

    testVerify("SHA256withRSA", "/rsa_2048.crt", "/data4096.bin", sig, true);
  }

  @Test
  public void testInvalidVerifySHA256withRSA_key_2048() throws Exception {
    byte[] sig = readByteArray("/sha256_rsa_2048_data4096.sig");

    // tamper with signature
    tamperSignature(sig);

    testVerify("SHA256withRSA", "/rsa_2048.crt", "/data4096.bin", sig, false);
  }

  @Test
  public void testMalformedVerifySHA256withRSA_key_2048() throws Exception {
    // A 2048-bit key gives 256-byte signatures, so 255 bytes is one byte short.
    byte[] sig = new byte[255];

    testVerify("SHA256withRSA", "/rsa_2048.crt", "/data4096.bin", sig, false);
  }

  @Test
  public void testVerifySHA256withECDSA_key_192() throws Exception {
    byte[] sig = readByteArray("/sha256_ec_P-192_data4096.sig");

    testVerify("SHA256withECDSA", "/ec_P-192.crt", "/data4096.bin", sig, true);
  }

  @Test
  public void testInvalidVerifySHA256withECDSA_key_192() throws Exception {
    byte[] sig = readByteArray("/sha256_ec_P-192_data4096.sig");

    // tamper with signature
    tamperSignature(sig);

    testVerify("SHA256withECDSA", "/ec_P-192.crt", "/data4096.bin", sig, false);
  }

  @Test
  public void testMalformedVerifySHA256withECDSA_key_192() throws Exception {
    // Each malformed EC array is one byte shorter than the curve size: 23 bytes for 192 bits here,
    // 27 for 224, and 31 for 256.
    byte[] sig = new byte[23];

    testVerify("SHA256withECDSA", "/ec_P-192.crt", "/data4096.bin", sig, false);
  }

  @Test
  public void testVerifySHA256withECDSA_key_224() throws Exception {
    byte[] sig = readByteArray("/sha256_ec_P-224_data4096.sig");

    testVerify("SHA256withECDSA", "/ec_P-224.crt", "/data4096.bin", sig, true);
  }

  @Test
  public void testInvalidVerifySHA256withECDSA_key_224() throws Exception {
    byte[] sig = readByteArray("/sha256_ec_P-224_data4096.sig");

    // tamper with signature
    tamperSignature(sig);

    testVerify("SHA256withECDSA", "/ec_P-224.crt", "/data4096.bin", sig, false);
  }

  @Test
  public void testMalformedVerifySHA256withECDSA_key_224() throws Exception {
    byte[] sig = new byte[27];

    testVerify("SHA256withECDSA", "/ec_P-224.crt", "/data4096.bin", sig, false);
  }

  @Test
  public void testVerifySHA256withECDSA_key_256() throws Exception {
    byte[] sig = readByteArray("/sha256_ec_P-256_data4096.sig");

    testVerify("SHA256withECDSA", "/ec_P-256.crt", "/data4096.bin", sig, true);
  }

  @Test
  public void testInvalidVerifySHA256withECDSA_key_256() throws Exception {
    byte[] sig = readByteArray("/sha256_ec_P-256_data4096.sig");

    // tamper with signature
    tamperSignature(sig);

    testVerify("SHA256withECDSA", "/ec_P-256.crt", "/data4096.bin", sig, false);
  }

  @Test
  public void testMalformedVerifySHA256withECDSA_key_256() throws Exception {
    byte[] sig = new byte[31];

    testVerify("SHA256withECDSA", "/ec_P-256.crt", "/data4096.bin", sig, false);
  }

  @Test
  public void testSignSHA256withRSA_key_1024() throws Exception {
    // The signing input is passed through getBytes with the default charset, which is safe here
    // because base64url text is plain ASCII.
    final String JWT = "eyJhbGciOiJSUzI1NiIsInR5cCI6IkpXVCJ9.eyJzdWIiOiIwMTIzNDU2Nzg5IiwibmFtZSI6IkpvaG4gRG9lIiwiaWF0IjoxNTE2MjM5MDIyfQ";
    // PKCS#1 v1.5 RSA signing is deterministic, so a fixed expected value works. 128 bytes encode
    // to 171 base64url characters without padding.
    final String SIGNATURE = "fUCFz0ig9lhDSME9LVQn5ednbvfoW97XHM2FYwtcO3U-0BW9jgef1Z2cca8kyAQ_L3jYwvjBl99GZx9wAuFf2mB2pZCJzUwlO2XoUJkcze-o9jKByF8V34GeDVbjytr9-8XWjOXI4SZ9bbQoGVY_0EqIcChPNeXStifNaZqmLXY";
    testRSASignatureCreation("SHA256withRSA", JWT, "/rsa_1024_priv.der", SIGNATURE);
  }

  @Test
  public void testSignSHA256withRSA_key_2048() throws Exception {
    // A 2048-bit key yields 256 signature bytes, which encode to 342 characters without padding.
    final String SIGNATURE = "dUf7CnC1froNQiijXxkgsfBtpQrrqogp608fstwR28hubFmthIb93CmI5vRpWF4uP957_tMhPpzUPdZuhHjKYxZ90Rs0h5JdeHToZGrX16ix2UKXILCIsxeDHSwcNaxI-q5V8kTiEtQXqy6vP2f618LmKfpKoldW5RZi87nCKOiAx7mRmUXyo75QoBvQJp-9-16f2eSiUt2AkMU01XCnO0odgw1jPjIHcyMjYyuuy_Ci4F6H2q12Xkol5Su5zN_iSEhsUM6urx7LD4KSxLHucKnxJgeQ5resf8eSk4dqnasNvPNEL5r_js9faVTOc6ZGk3kYLZgMrZ7SqhZkL0nMyw";
    final String JWT = "eyJhbGciOiJSUzI1NiIsInR5cCI6IkpXVCJ9.eyJzdWIiOiIwMTIzNDU2Nzg5IiwibmFtZSI6IkpvaG4gRG9lIiwiaWF0IjoxNTE2MjM5MDIyfQ";
    testRSASignatureCreation("SHA256withRSA", JWT, "/rsa_2048_priv.der", SIGNATURE);
  }

  @Test
  public void testSignSHA256withECDSA_key_192() throws Exception {
    final String JWT = "eyJhbGciOiJSUzI1NiIsInR5cCI6IkpXVCJ9.eyJzdWIiOiIwMTIzNDU2Nzg5IiwibmFtZSI6IkpvaG4gRG9lIiwiaWF0IjoxNTE2MjM5MDIyfQ";
    // The certificate path lets the test verify the new signature, because ECDSA signatures differ
    // on each run and cannot be compared with a stored value.
    testECSignatureCreation("SHA256withECDSA", JWT, "/ec_P-192_priv.der", "/ec_P-192.crt");
  }

  @Test
  public void testSignSHA256withECDSA_key_224() throws Exception {
    final String JWT = "eyJhbGciOiJSUzI1NiIsInR5cCI6IkpXVCJ9.eyJzdWIiOiIwMTIzNDU2Nzg5IiwibmFtZSI6IkpvaG4gRG9lIiwiaWF0IjoxNTE2MjM5MDIyfQ";
    testECSignatureCreation("SHA256withECDSA", JWT, "/ec_P-224_priv.der", "/ec_P-224.crt");
  }

  @Test
  public void testSignSHA256withECDSA_key_256() throws Exception {
    final String JWT = "eyJhbGciOiJSUzI1NiIsInR5cCI6IkpXVCJ9.eyJzdWIiOiIwMTIzNDU2Nzg5IiwibmFtZSI6IkpvaG4gRG9lIiwiaWF0IjoxNTE2MjM5MDIyfQ";
    testECSignatureCreation("SHA256withECDSA", JWT, "/ec_P-256_priv.der", "/ec_P-256.crt");
  }

  @After
  public void tearDown() {
    System.gc();
  }

  /**
   * Corrupt the signature in the most naive way possible (flip the bits of the byte in the
   * signature that is the most "in the middle").
   */
  private static void tamperSignature(byte[] signature) {
    int idx = signature.length / 2;
    // The compound XOR on a byte narrows the int result, so all eight bits of that byte are
    // inverted. For example, a 128-byte signature gets byte 64 flipped, 0x5A becoming 0xA5.
    signature[idx] = signature[idx] ^= 0xFFFFFFFF;
  }

  /**
   * expectedSignature is the signature under test. Verification is expected to yield
   * expectedResult, whether the signature is genuine, tampered or of the wrong length.
   */
  private void testVerify(String algorithm, String certificateFile, String dataFile, byte[] expectedSignature,
      boolean expectedResult) throws Exception {
    Certificate certificate = loadCertificate(certificateFile);
    byte[] payload = readByteArray(dataFile);

    // verify the signature
    final Signature signature = Signature.getInstance(algorithm);
    // Passing the Certificate makes initVerify use its public key. The key type must match the
    // algorithm, RSA or EC.
    signature.initVerify(certificate);
    signature.update(payload);

    // Only the final verify call goes through EnsureAsync. Its Boolean result is unboxed, so the
    // comparison below is between two plain booleans.
    boolean result = new EnsureAsync<Boolean>(new Callable<Boolean>() {

      @Override
      public Boolean call() throws Exception {
        return signature.verify(expectedSignature);
      }
    }).call().booleanValue();

    // One assertion covers both directions: it fails if a genuine signature is rejected or a bad
    // one is accepted.
    Assert.assertTrue(expectedResult == result);

  }

  private void testRSASignatureCreation(String algorithm, String JWT, String keyFile, String signature)
      throws Exception {
    byte[] key = readByteArray(keyFile);
    // The key factory fixes how computeSignature parses the PKCS#8 bytes, so it has to match the
    // algorithm family.
    KeyFactory keyFactory = KeyFactory.getInstance("RSA");

    byte[] signatureBytes = computeSignature(algorithm, JWT, key, keyFactory);

    // expected signatures are base64url-encoded without padding
    String base64EncodedSignature = Base64.getUrlEncoder().withoutPadding().encodeToString(signatureBytes);
    Assert.assertEquals(signature, base64EncodedSignature);
  }

  /**
   * Only IOException escapes from here; every other checked failure is turned into an
   * AssertionError below.
   */
  private void testECSignatureCreation(String algorithm, String JWT, String privKeyFile, String pubKeyFile)
      throws IOException {
    byte[] key = readByteArray(privKeyFile);
    try {
      KeyFactory keyFactory = KeyFactory.getInstance("EC");

      byte[] signatureBytes = computeSignature(algorithm, JWT, key, keyFactory);

      CertificateFactory certificateFactory = CertificateFactory.getInstance("x509");
      Signature jwtVerifier = Signature.getInstance(algorithm);
      // getResourceAsStream returns null for a missing resource, and parsing then fails inside the
      // try, ending as an AssertionError.
      try (InputStream certificateIn = SignatureTest.class.getResourceAsStream(pubKeyFile)) {
        Certificate cert = certificateFactory.generateCertificate(certificateIn);
        jwtVerifier.initVerify(cert);
      }
      jwtVerifier.update(JWT.getBytes());
      // AssertionError is not an Exception, so a failed assertion here still fails the test;
      // exceptions thrown while loading keys, signing or parsing the certificate are printed
      // and rethrown as an AssertionError, so they fail the test too.
      Assert.assertTrue("Signature creation for " + privKeyFile, jwtVerifier.verify(signatureBytes));
      // A successful verify resets the Signature object to its state just after initVerify. The
      // second update and verify therefore check that the verifier can be reused with the same
      // key.
      jwtVerifier.update(JWT.getBytes());
      Assert.assertTrue("Signature creation for " + privKeyFile, jwtVerifier.verify(signatureBytes));
    } catch (Exception e) {
      // The trace and message are printed before rethrowing, so the cause shows in console output
      // as well as in the assertion failure.
      e.printStackTrace();
      System.out.println(e.getMessage());
      throw new AssertionError("Signature creation for " + privKeyFile, e);
    }
  }

  /**
   * The key must be PKCS#8 DER. generatePrivate throws if the bytes do not suit the factory's
   * algorithm, for example EC bytes given to an RSA factory.
   */
  private byte[] computeSignature(String algorithm, String JWT, byte[] key, KeyFactory keyFactory) throws Exception {
    PKCS8EncodedKeySpec privateSpec = new PKCS8EncodedKeySpec(key);
    PrivateKey privateKey = keyFactory.generatePrivate(privateSpec);

    // init and sign
    final Signature jwtSigner = Signature.getInstance(algorithm);
    jwtSigner.initSign(privateKey);
    jwtSigner.update(JWT.getBytes());

    // As in testVerify, the sign call runs through EnsureAsync. The returned bytes are the raw
    // signature, DER-encoded for ECDSA.
    byte[] signatureBytes = new EnsureAsync<byte[]>(new Callable<byte[]>() {

      @Override
      public byte[] call() throws GeneralSecurityException {
        return jwtSigner.sign();
      }
    }).call();
    return signatureBytes;
  }

  private Certificate loadCertificate(String resourcePath) throws CertificateException, IOException {
    CertificateFactory certificateFactory = CertificateFactory.getInstance("x509");
    try (InputStream in = SignatureTest.class.getResourceAsStream(resourcePath)) {
      // A leading slash resolves the path from the classpath root rather than from this class's
      // package.
      return certificateFactory.generateCertificate(in);
    }
  }

  /**
   * The resource is copied into memory in 1024-byte chunks until read returns -1, so a file of any
   * length is read whole. An empty resource gives an empty array.
   */
  private byte[] readByteArray(String file) throws IOException {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try (InputStream stream = SignatureTest.class.getResourceAsStream(file)) {
      byte[] buff = new byte[1024];
      for (int count; (count = stream.read(buff)) != -1;) {
        output.write(buff, 0, count);
      }
    }
    return output.toByteArray();
  }
}
