/*
 * Stand-in for the platform's JCA front end: a java.security.Provider that serves each engine
 * type by asking NativeSecurityProvider through its SecurityProvider methods, and declines (so the
 * JDK's providers answer) when it has no such algorithm. Registered first by a
 * java.security.properties file (src/main/config/native-security.properties).
 */
package com.bravetor.crypto.internal.jca;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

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
			"KeyFactory", "KeyPairGenerator", "SecretKeyFactory");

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
	 * Creates the provider, with its secure random (the one service that the JDK looks for
	 * among the registered ones).
	 */
	public JcaFrontEnd() {
		super(NAME, "1.0", "JCA front end over the native security provider");
		putService(new NativeService("SecureRandom", "Native"));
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
		default:
			return this.provider.getSecureRandomSpi();
		}
	}
}
