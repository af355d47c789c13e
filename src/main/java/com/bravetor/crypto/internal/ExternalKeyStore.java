/*
 * Presents a keystore held on the native side through a single shared instance, turning each Java
 * alias into a C string with SNI and forwarding the call to ExternalKeyStoreNatives. Results come
 * back as ints, where -1 means a missing entry or a failure, or come back copied into byte buffers
 * whose size is fixed by build-time constants or queried first. Certificate chains and key entries
 * are reached through native handles; each opened handle is closed in a finally block. Keys are
 * returned as native-backed wrappers, and certificates are parsed from their encoded bytes into
 * X509CertImpl.
 */
package com.bravetor.crypto.internal;

import com.bravetor.crypto.internal.keyfactory.NativeKeyFactorySpi;
import com.bravetor.crypto.internal.secretkey.NativeSecretKey;
import com.bravetor.crypto.internal.secretkey.NativeSecretKeyFactorySpi;
import com.bravetor.crypto.internal.sni.ExternalKeyStoreNatives;
import com.bravetor.crypto.internal.x509.X509CertImpl;

import ej.annotation.Nullable;
import ej.bon.Constants;
import ej.sni.SNI;

import java.io.IOException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.SecretKey;

/**
 * Manages a representation of a Key Store from an external source
 */
public class ExternalKeyStore {

    /**
     * Prefix of the build-time constants read with Constants.getInt to size the string buffers.
     */
    private static final String CONSTANT_PREFIX = "ej.crypto.externalks."; //$NON-NLS-1$

    /**
     * Byte size of the buffer that receives a key's algorithm name, which must leave room for the
     * C string's terminator.
     */
    private static final String CONSTANT_ALGORITHM_MAX_LENGTH = CONSTANT_PREFIX + "algorithm.max.length"; //$NON-NLS-1$
    private static final String CONSTANT_ALIAS_MAX_LENGTH = CONSTANT_PREFIX + "alias.max.length"; //$NON-NLS-1$

    /**
     * Created eagerly; the private constructor keeps it the only instance, and getInstance hands
     * it out.
     */
    private static final ExternalKeyStore INSTANCE = new ExternalKeyStore();

    private ExternalKeyStore() {

    }

    /**
     * The password may be null and is passed unchanged; failures surface as the declared
     * IOException.
     */
    public void login(@Nullable char[] password) throws IOException {
        ExternalKeyStoreNatives.login(password);
    }

    public int size() {
        return ExternalKeyStoreNatives.size();
    }

    public List<String> aliases() {
        // One buffer, sized by the alias constant, is reused for every index.
        byte[] buffer = new byte[Constants.getInt(CONSTANT_ALIAS_MAX_LENGTH)];
        List<String> aliases = new ArrayList<>();
        // Size is read once, so entries added or removed during the loop are not reflected.
        int n = ExternalKeyStoreNatives.size();
        for (int i = 0; i < n; ++i) {
            // An index whose alias cannot be read is skipped silently, so the list can be shorter
            // than size().
            if (0 == ExternalKeyStoreNatives.getAlias(i, buffer)) {
                aliases.add(SNI.toJavaString(buffer));
            }
        }
        return aliases;
    }

    public boolean containsAlias(String alias) {
        return ExternalKeyStoreNatives.containsAlias(SNI.toCString(alias));
    }

    /**
     * Returns the key bound to alias name.
     *
     * @param alias
     *            the alias name
     * @param password
     *            the password
     * @return the key, or null if the alias doesn't exist.
     */
    @Nullable
    public NativeKey getKey(String alias, @Nullable char[] password) {
        // -1 means the native side found no key for this alias and password.
        int keyId = ExternalKeyStoreNatives.getKeyId(SNI.toCString(alias), password);
        if (-1 == keyId) {
            return null;
        }
        // The type picks the wrapper class and the algorithm name picks the native close function,
        // so both are read before the switch.
        final int keyType = ExternalKeyStoreNatives.getKeyType(keyId);
        byte[] buffer = new byte[Constants.getInt(CONSTANT_ALGORITHM_MAX_LENGTH)];
        ExternalKeyStoreNatives.getKeyAlgorithm(keyId, buffer);
        String algorithm = SNI.toJavaString(buffer);

        // key type: 1 = private, 2 = public, 3 = secret
        switch (keyType) {
        case 1:
            // Each NativeReference pairs the key id with a close id looked up from the algorithm,
            // so the native key can later be released by the function that matches its kind. For
            // example, type 2 with algorithm "EC" yields a NativePublicKey whose close id comes
            // from nativeGetPublicKeyCloseId.
            return new NativePrivateKey(new NativeReference(keyId,
                    NativeKeyFactorySpi.nativeGetPrivateKeyCloseId(NativeKeyFactorySpi
                            .nativeGetAlgorithmDescription(SNI.toCString(algorithm)))),
                    algorithm);
        case 2:
            return new NativePublicKey(new NativeReference(keyId,
                    NativeKeyFactorySpi.nativeGetPublicKeyCloseId(NativeKeyFactorySpi
                            .nativeGetAlgorithmDescription(SNI.toCString(algorithm)))),
                    algorithm);
        case 3:
            return new NativeSecretKey(new NativeReference(keyId,
                    NativeSecretKeyFactorySpi.nativeGetCloseId(NativeSecretKeyFactorySpi.nativeGetAlgorithm(SNI.toCString(algorithm)))),
                    algorithm);
        default:
            // Any type other than 1, 2 or 3 is treated as an inconsistent native state instead of
            // returning null.
            throw new IllegalStateException();
        }
    }

    /**
     * Returns the X509 certificate bound to alias name
     *
     * @param alias
     *            the alias name
     * @return the certificate, or null if the alias doesn't exist or
     *         doesn't contain a certificate.
     */
    @Nullable
    public X509CertImpl getCertificate(String alias) {
        int handle = ExternalKeyStoreNatives.getCertificateHandle(SNI.toCString(alias));
        // -1 means no certificate; a certificate that fails to parse also ends as null through
        // getCertificateFromHandle.
        if (handle == -1) {
            return null;
        }
        return getCertificateFromHandle(handle);
    }

    /**
     * Returns the certificate chain associated to alias name
     *
     * @param alias
     *            the alias name
     * @return the chain, or null if the alias doesn't exist
     *         or doesn't contain a chain.
     */
    @Nullable
    public X509CertImpl[] getCertificateChain(String alias) {

        // Starts at -1 so the finally block closes only a handle that was actually opened.
        int handle = -1;

        try {

            handle = ExternalKeyStoreNatives.getCertificateChainHandle(SNI.toCString(alias));
            if (handle == -1) {
                // No chain handle was opened, so nothing needs closing here.
                return null;
            }
            int size = ExternalKeyStoreNatives.getCertificateChainLength(handle);
            X509CertImpl[] certificateChain = new X509CertImpl[size];
            for (int i = 0; i < size; i++) {

                int cert = ExternalKeyStoreNatives.getCertificateFromChain(handle, i);
                // A single unreadable element discards the whole chain. For example, with size 3
                // and a failure at index 1, null is returned and the handle is still closed.
                if (cert == -1) {
                    certificateChain = null;

                    break;
                }
                // Elements can be null when their bytes fail to parse, so a non-null chain may
                // still contain null entries.
                certificateChain[i] = getCertificateFromHandle(cert);
            }
            return certificateChain;
        } finally {
            if (handle != -1) {
                ExternalKeyStoreNatives.closeCertificateChainHandle(handle);
            }
        }

    }

    public static ExternalKeyStore getInstance() {
        return INSTANCE;
    }

    @Nullable
    private X509CertImpl getCertificateFromHandle(int handle) {

        // Size is asked first so that the data is copied into an array of exactly that length.
        int size = ExternalKeyStoreNatives.getCertificateSize(handle);

        byte[] data = new byte[size];
        ExternalKeyStoreNatives.getCertificateData(handle, data);

        try {
            // A parse failure is reported as null, as for an absent certificate, so callers cannot
            // tell the two apart.
            return new X509CertImpl(data);
        } catch (@SuppressWarnings("unused") CertificateException e) {
            return null;
        }

    }

    public boolean isKeyEntry(String alias) {
        // entry type 1: key entry
        if (1 == ExternalKeyStoreNatives.getEntryType(SNI.toCString(alias))) {
            return true;
        }
        return false;
    }

    public boolean isCertificateEntry(String alias) {
        // entry type 0: certificate entry
        if (ExternalKeyStoreNatives.getEntryType(SNI.toCString(alias)) == 0) {
            return true;
        }
        return false;
    }

    /**
     * A NativeKey is used as is; otherwise the key is rebuilt natively from its encoding: a
     * SecretKey must be in "RAW" format, and a PrivateKey goes through the KeyFactory of its
     * algorithm as PKCS#8, whose result is cast to NativeKey. Other key kinds, public keys among
     * them, fail with the unchecked IllegalArgumentException, which setKeyEntry does not turn into
     * a KeyStoreException.
     */
    private NativeKey getNativeKey(Key key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        NativeKey nativeKey = null;
        if (key instanceof NativeKey) {
            nativeKey = (NativeKey) key;
        } else {
            byte[] rawKey = key.getEncoded();
            if (rawKey == null) {
                throw new IllegalArgumentException();
            }
            if (key instanceof SecretKey) {
                if (!"RAW".equals(key.getFormat())) {
                    throw new IllegalArgumentException();
                }
                nativeKey = NativeSecretKey.createFromRaw(rawKey, key.getAlgorithm());
            } else if (key instanceof PrivateKey) {
                KeyFactory keyFactory = KeyFactory.getInstance(key.getAlgorithm());
                PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(rawKey);
                nativeKey = (NativeKey) keyFactory.generatePrivate(spec);
            } else {
                throw new IllegalArgumentException();
            }
        }
        if (nativeKey == null) {
            throw new IllegalArgumentException();
        }
        return nativeKey;
    }

    /**
     * Opens a native entry that carries the key's native id and the chain length, inserts each
     * certificate by index, then closes the entry. primaryException records the failure already
     * being thrown, so that a close failure is attached to it as suppressed instead of replacing
     * it. Example: if inserting certificate 1 fails and closing also returns -1, the insert's
     * KeyStoreException is thrown with the close error suppressed inside it.
     */
    public void setKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
        byte[] aliasBytes = SNI.toCString(alias);
        // opening the entry
        int handle = -1;
        KeyStoreException primaryException = null; // the exception that'll be thrown (if any)
        int finallyErrorCode = 0; // Did we get an Native error on closing the entry
        try {
            // A null chain counts as length 0, so the entry is opened with no certificates.
            int chainLength = chain != null ? chain.length : 0;
            NativeKey nativeKey = getNativeKey(key);
            handle = ExternalKeyStoreNatives.openKeyEntryWithNativeId(aliasBytes, nativeKey.getNativeId(), password, chainLength);
            if (handle == -1) {
                throw new KeyStoreException(SecurityErrorMessages.messageAt((short) 181));
            }

            // inserting the certificate chain in the entry
            for (int i = 0; i < chainLength; i++) {
                int errorCode = ExternalKeyStoreNatives.insertCertificateInChain(handle, i, chain[i].getEncoded());
                if (errorCode == -1) {
                    throw new KeyStoreException(
                            SecurityErrorMessages.messageAt((short) 183));
                }
            }
        } catch (KeyStoreException e) { // rethrown to have only one try/catch
            primaryException = e;
            throw e;
        } catch (CertificateEncodingException | NoSuchAlgorithmException | InvalidKeySpecException e) {
            // Checked failures from encoding or key conversion are wrapped so the method declares
            // only KeyStoreException.
            primaryException = new KeyStoreException(e);
            throw primaryException;
        } finally {
            if (handle != -1) {
                finallyErrorCode = ExternalKeyStoreNatives.closeKeyEntry(handle);
                if (finallyErrorCode == -1
                        && primaryException != null) { // report further error as suppressed
                    primaryException.addSuppressed(new KeyStoreException(
                            SecurityErrorMessages.messageAt((short) 181)));
                }
            }
        }
        // Reached only when the try block finished without throwing, so here the close failure is
        // itself the error reported.
        if (finallyErrorCode == -1) {
            throw new KeyStoreException(SecurityErrorMessages.messageAt((short) 181));
        }
    }

    /**
     * Follows the same open, insert and close sequence as the other setKeyEntry, but hands the key
     * bytes to the native side unchanged, so no key conversion can fail.
     */
    public void setKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        byte[] aliasBytes = SNI.toCString(alias);
        // opening the entry
        int handle = -1;
        KeyStoreException primaryException = null; // the exception that'll be thrown (if any)
        int finallyErrorCode = 0; // Did we get an Native error on closing the entry
        try {
            int chainLength = chain != null ? chain.length : 0;
            handle = ExternalKeyStoreNatives.openKeyEntryWithData(aliasBytes, key, chainLength);
            if (handle == -1) {
                throw new KeyStoreException(SecurityErrorMessages.messageAt((short) 181));
            }

            // inserting the certificate chain in the entry
            for (int i = 0; i < chainLength; i++) {
                int errorCode = ExternalKeyStoreNatives.insertCertificateInChain(handle, i, chain[i].getEncoded());
                if (errorCode == -1) {
                    // Did we get an Native error on inserting the certificate chain
                    throw new KeyStoreException(SecurityErrorMessages.messageAt((short) 183));
                }
            }
        } catch (KeyStoreException e) { // rethrown to have only one try/catch
            primaryException = e;
            throw e;
        } catch (CertificateEncodingException e) {
            primaryException = new KeyStoreException(e);
            throw primaryException;
        } finally {
            if (handle != -1) {
                finallyErrorCode = ExternalKeyStoreNatives.closeKeyEntry(handle);
                if (finallyErrorCode == -1
                        && primaryException != null) { // report further error as suppressed
                    primaryException.addSuppressed(new KeyStoreException(
                            SecurityErrorMessages.messageAt((short) 181)));
                }
            }
        }
        if (finallyErrorCode == -1) {
            throw new KeyStoreException(SecurityErrorMessages.messageAt((short) 181));
        }
    }

    public void setCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        try {
            // inserting the certificate entry
            int errorCode = ExternalKeyStoreNatives.setCertificateEntry(SNI.toCString(alias), cert.getEncoded());
            if (errorCode == -1) {
                // Did we get an Native error on inserting the certificate entry
                throw new KeyStoreException(SecurityErrorMessages.messageAt((short) 182));
            }
        } catch (CertificateEncodingException e) {
            throw new KeyStoreException(e);
        }
    }

    public void deleteEntry(String alias) throws KeyStoreException {
        int errorCode = ExternalKeyStoreNatives.deleteEntry(SNI.toCString(alias));
        // Only -1 counts as failure; any other native result is taken as success.
        if (errorCode == -1) {
            // Did we get an Native error on removing the entry from the keystore
            throw new KeyStoreException(SecurityErrorMessages.messageAt((short) 184));
        }
    }

}
