/*
 * Example: the security provider's library calls over the native crypto stand-in. Run
 * with the front end registered, from the project root:
 *   java -cp 'target/classes:target/lib/*' @src/main/config/native-security.args examples/security/LibraryCalls.java \
 *       <key store .p12> <password> <key alias> <certificate>...
 */
import com.bravetor.crypto.internal.ExternalKeyStore;
import com.bravetor.crypto.internal.KeyAgreement;
import com.bravetor.crypto.internal.NativePrivateKey;
import com.bravetor.crypto.internal.NativePublicKey;
import com.bravetor.crypto.internal.hil.NativeTable;
import com.bravetor.crypto.internal.sni.ExternalKeyStoreNatives;
import com.bravetor.crypto.internal.x509.X509CertImpl;
import com.bravetor.crypto.internal.x509.X509CertSupport;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.spec.ECGenParameterSpec;
import java.util.Collections;
import java.util.HexFormat;

import javax.crypto.spec.SecretKeySpec;

public class LibraryCalls {

	/**
	 * Arguments are the key store file, its password, a key alias, then one or more certificate
	 * files; with no certificate file the certificates array is empty and certificates[0] throws.
	 */
	public static void main(String[] args) throws Exception {
		// The native library is loaded before any provider call below.
		NativeTable.loadLibrary();
		char[] password = args[1].toCharArray();
		String alias = args[2];
		X509CertImpl[] certificates = new X509CertImpl[args.length - 3];
		for (int i = 0; i < certificates.length; i++) {
			certificates[i] = new X509CertImpl(Files.readAllBytes(Paths.get(args[i + 3])));
		}
		// A 16-byte AES key serves as the secret entry stored in both key stores.
		Key secret = new SecretKeySpec(new byte[16], "AES");

		// DefaultKeyStore, through the front end's key store type
		KeyStore store = KeyStore.getInstance("DefaultKeyStore");
		// KeyStore.load(null, null) initializes an empty store; without it, the entry calls throw
		// KeyStoreException.
		store.load(null, null);
		// A secret key takes no certificate chain, hence null.
		store.setKeyEntry("example-key", secret, password, null);
		store.setCertificateEntry("example-cert", certificates[0]);
		System.out.println("DefaultKeyStore (" + store.getProvider().getName() + "): aliases "
				+ Collections.list(store.aliases()) + ", key " + store.getKey("example-key", password).getAlgorithm()
				+ ", certificate " + store.getCertificate("example-cert"));
		// The second alias listing shows what deleteEntry removed.
		store.deleteEntry("example-key");
		System.out.println("DefaultKeyStore: after delete, aliases " + Collections.list(store.aliases()));

		// ExternalKeyStore, over the PKCS12 file
		System.setProperty(ExternalKeyStoreNatives.FILE_PROPERTY, args[0]);
		// The file property is set on the line above, before the instance is obtained.
		ExternalKeyStore external = ExternalKeyStore.getInstance();
		try {
			// A wrong password is expected to fail with an IOException, whose message is printed
			// before the real login.
			external.login("wrong".toCharArray());
		} catch (IOException e) {
			System.out.println("ExternalKeyStore: login with a wrong password: " + e.getMessage());
		}
		external.login(password);
		System.out.println("ExternalKeyStore: size " + external.size() + ", aliases " + external.aliases());
		Key key = external.getKey(alias, password);
		X509CertImpl[] chain = external.getCertificateChain(alias);
		// This reads chain[0], so the alias must have a non-empty chain.
		System.out.println("ExternalKeyStore: " + alias + ": key entry " + external.isKeyEntry(alias) + ", "
				+ key.getClass().getSimpleName() + " " + key.getAlgorithm() + ", chain of " + chain.length
				+ " from " + chain[0].getSubjectX500Principal().getName());
		external.setCertificateEntry("example-cert", certificates[0]);
		external.setKeyEntry("example-secret", secret, password, null);
		System.out.println("ExternalKeyStore: set example-cert (certificate entry "
				+ external.isCertificateEntry("example-cert") + ") and example-secret, size " + external.size()
				+ ", unknown alias gives " + external.getKey("unknown", password));
		// Both added entries are removed, and the size is printed again for comparison with the
		// size after login.
		external.deleteEntry("example-cert");
		external.deleteEntry("example-secret");
		System.out.println("ExternalKeyStore: deleted them, contains example-cert "
				+ external.containsAlias("example-cert") + ", size " + external.size());

		// KeyAgreement on native keys of the provider's key pair generator
		KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
		generator.initialize(new ECGenParameterSpec("secp256r1"));
		KeyPair alice = generator.generateKeyPair();
		KeyPair bob = generator.generateKeyPair();
		KeyAgreement ecdh = KeyAgreement.of("ECDH");
		// Each side combines its own private key with the other's public key; the casts require
		// the generator to return the native key types, otherwise they throw ClassCastException.
		byte[] aliceSecret = ecdh.generateSecret((NativePrivateKey) alice.getPrivate(), (NativePublicKey) bob.getPublic());
		byte[] bobSecret = ecdh.generateSecret((NativePrivateKey) bob.getPrivate(), (NativePublicKey) alice.getPublic());
		// Arrays.equals compares the contents, so "agree" means both derived secrets are
		// byte-for-byte equal.
		System.out.println("KeyAgreement ECDH: " + HexFormat.of().formatHex(aliceSecret) + ", both sides "
				+ (java.util.Arrays.equals(aliceSecret, bobSecret) ? "agree" : "differ"));

		// X509CertSupport: format, validity, signature by the first certificate's key
		for (int i = 0; i < certificates.length; i++) {
			X509CertImpl certificate = certificates[i];
			String validity = "valid";
			// The status defaults to valid and verified and is replaced by the exception's simple
			// name when a check throws.
			String verified = "verified by " + args[3];
			try {
				X509CertSupport.checkValidity(certificate);
			} catch (GeneralSecurityException e) {
				validity = e.getClass().getSimpleName();
			}
			try {
				// Every certificate, the first included, is verified against the first
				// certificate's public key, so the first one passes only if it signed itself.
				X509CertSupport.verify(certificate, certificates[0].getPublicKey());
			} catch (GeneralSecurityException e) {
				verified = "not verified by " + args[3] + ": " + e.getClass().getSimpleName();
			}
			System.out.println("X509CertSupport: " + args[i + 3] + ": " + X509CertSupport.parse(certificate) + ", "
					+ certificate.getSubjectX500Principal().getName() + ", " + validity + ", " + verified);
		}
	}
}
