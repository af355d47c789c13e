/*
 * Stand-in for the platform's JCA front end: a java.security.Provider that serves each engine
 * type by asking NativeSecurityProvider through its SecurityProvider methods (key agreement by
 * com.bravetor.crypto.internal.KeyAgreement, the key store type DefaultKeyStore), and declines (so
 * the JDK's providers answer) when it has no such algorithm. Registered first by a
 * java.security.properties file (src/main/config/native-security.properties).
 */
package com.bravetor.crypto.internal.jca;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.List;

import javax.crypto.KeyAgreementSpi;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

import com.bravetor.crypto.internal.DefaultKeyStore;
import com.bravetor.crypto.internal.KeyAgreement;
import com.bravetor.crypto.internal.NativePrivateKey;
import com.bravetor.crypto.internal.NativePublicKey;
import com.bravetor.crypto.internal.NativeSecurityProvider;
import com.bravetor.crypto.internal.SecurityProvider;
import com.bravetor.crypto.internal.hil.NativeTable;

/**
 * The JCA provider over {@link NativeSecurityProvider}.
 */
public class JcaFrontEnd extends Provider {

	private static final long serialVersionUID = 1L;

	/**
	 * The provider's name.
	 */
	public static final String NAME = "NativeSecurity";

	private static final List<String> TYPES = Arrays.asList("Cipher", "Signature", "MessageDigest", "Mac",
			"KeyFactory", "KeyPairGenerator", "SecretKeyFactory", "KeyAgreement");

	static {
		NativeTable.loadLibrary();
	}

	private final transient SecurityProvider provider = new NativeSecurityProvider();

	/**
	 * A service of the native provider.
	 */
	private class NativeService extends Service {

		NativeService(String type, String algorithm) {
			super(JcaFrontEnd.this, type, algorithm, NativeSecurityProvider.class.getName(), null, null);
		}

		@Override
		public Object newInstance(Object constructorParameter) throws NoSuchAlgorithmException {
			try {
				Object spi = spi(getType(), getAlgorithm());
				if (spi == null) {
					throw new NoSuchAlgorithmException(getAlgorithm());
				}
				return spi;
			} catch (NoSuchAlgorithmException e) {
				throw e;
			} catch (GeneralSecurityException e) {
				throw new NoSuchAlgorithmException(e);
			}
		}
	}

	/**
	 * Key agreement on native keys, by {@link KeyAgreement}; a public key of another provider is
	 * made native from its encoding.
	 */
	private class NativeKeyAgreementSpi extends KeyAgreementSpi {

		private final KeyAgreement agreement;
		private NativePrivateKey privateKey;
		private NativePublicKey publicKey;

		NativeKeyAgreementSpi(KeyAgreement agreement) {
			this.agreement = agreement;
		}

		@Override
		protected void engineInit(Key key, SecureRandom random) throws InvalidKeyException {
			if (!(key instanceof NativePrivateKey)) {
				throw new InvalidKeyException(String.valueOf(key));
			}
			this.privateKey = (NativePrivateKey) key;
			this.publicKey = null;
		}

		@Override
		protected void engineInit(Key key, AlgorithmParameterSpec params, SecureRandom random)
				throws InvalidKeyException, InvalidAlgorithmParameterException {
			if (params != null) {
				throw new InvalidAlgorithmParameterException(String.valueOf(params));
			}
			engineInit(key, random);
		}

		@Override
		protected Key engineDoPhase(Key key, boolean lastPhase) throws InvalidKeyException {
			if (this.privateKey == null || !lastPhase) {
				throw new IllegalStateException();
			}
			if (key instanceof NativePublicKey) {
				this.publicKey = (NativePublicKey) key;
			} else {
				try {
					this.publicKey = (NativePublicKey) KeyFactory.getInstance(key.getAlgorithm(), JcaFrontEnd.this)
							.generatePublic(new X509EncodedKeySpec(key.getEncoded()));
				} catch (GeneralSecurityException | ClassCastException e) {
					throw new InvalidKeyException(e);
				}
			}
			return null;
		}

		@Override
		protected byte[] engineGenerateSecret() {
			if (this.publicKey == null) {
				throw new IllegalStateException();
			}
			byte[] secret = this.agreement.generateSecret(this.privateKey, this.publicKey);
			this.publicKey = null;
			return secret;
		}

		@Override
		protected int engineGenerateSecret(byte[] sharedSecret, int offset) throws ShortBufferException {
			byte[] secret = engineGenerateSecret();
			if (sharedSecret.length - offset < secret.length) {
				throw new ShortBufferException();
			}
			System.arraycopy(secret, 0, sharedSecret, offset, secret.length);
			return secret.length;
		}

		@Override
		protected SecretKey engineGenerateSecret(String algorithm) {
			return new SecretKeySpec(engineGenerateSecret(), algorithm);
		}
	}

	/**
	 * Creates the provider, with its secure random (the one service that the JDK looks for
	 * among the registered ones) and the in-memory key store {@link DefaultKeyStore}.
	 */
	public JcaFrontEnd() {
		super(NAME, "1.0", "JCA front end over the native security provider");
		putService(new NativeService("SecureRandom", "Native"));
		putService(new Service(this, "KeyStore", "DefaultKeyStore", DefaultKeyStore.class.getName(), null, null));
	}

	@Override
	public Service getService(String type, String algorithm) {
		if (!TYPES.contains(type)) {
			return super.getService(type, algorithm);
		}
		try {
			return spi(type, algorithm) == null ? null : new NativeService(type, algorithm);
		} catch (GeneralSecurityException e) {
			return null;
		}
	}

	/**
	 * Asks the native provider for an engine.
	 *
	 * @return the engine, or null when it has none.
	 */
	Object spi(String type, String algorithm) throws GeneralSecurityException {
		switch (type) {
		case "Cipher":
			return this.provider.getCipherSpi(algorithm);
		case "Signature":
			return this.provider.getSignatureSpi(algorithm);
		case "MessageDigest":
			return this.provider.getMessageDigestSpi(algorithm);
		case "Mac":
			return this.provider.getMacSpi(algorithm);
		case "KeyFactory":
			return this.provider.getKeyFactorySpi(algorithm);
		case "KeyPairGenerator":
			return this.provider.getKeyPairGeneratorSpi(algorithm);
		case "SecretKeyFactory":
			return this.provider.getSecretKeyFactorySpi(algorithm);
		case "KeyAgreement":
			try {
				return new NativeKeyAgreementSpi(KeyAgreement.of(algorithm));
			} catch (IllegalArgumentException e) {
				return null;
			}
		default:
			return this.provider.getSecureRandomSpi();
		}
	}
}
