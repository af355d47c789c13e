/*
 * Keeps keystore entries only in memory, in one Hashtable that maps each alias either to a
 * KeyEntry (a key with an optional certificate chain) or to a bare Certificate. Every getter looks
 * up the alias and branches on which of the two kinds it finds. The writers and the alias search
 * lock the table itself, which is the same monitor that Hashtable's own methods use, so a write or
 * a search never interleaves with another call on the table.
 */
package com.bravetor.crypto.internal;

import com.bravetor.crypto.internal.x509.X509KeyImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

/**
 * This class provides the keystore statements from {@link KeyStoreSpi} interface. The engineLoad method is not
 * supported. Default implementation is a non-persistent memory used to store entries.
 *
 * Implementation of per-entry passwords is not supported in the operating system, thus the entry password provided
 * is ignored.
 *
 */
public class DefaultKeyStore extends KeyStoreSpi {
    /**
     * Key entry object class. This class represents a key entity, composed of a key and a certificate chain.
     *
     */
    private static class KeyEntry {
        /**
         * Stored as the caller passed it, without a copy.
         */
        Key privKey;
        /**
         * Holds null rather than an empty array when no certificates were given; element 0 is the
         * certificate that engineGetCertificate reports for this entry.
         */
        Certificate[] chain;
    }

    /**
     * Values are only ever KeyEntry or Certificate instances, and engineGetCertificate relies on
     * this when it casts anything that is not a Certificate to KeyEntry.
     */
    private final Hashtable<String, Object> entries = new Hashtable<>();

    @Override
    public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
        Object entry = this.entries.get(alias);

        // The null test is redundant with instanceof, so an unknown alias and a certificate entry
        // both yield null.
        if ((entry == null) || !(entry instanceof KeyEntry)) {
            return null;
        }

        // Only a null password is refused; any non-null array, even an empty one, returns the key.
        if (password == null) {
            throw new UnrecoverableKeyException(SecurityErrorMessages.messageAt((short) 50));
        }

        return ((KeyEntry) entry).privKey;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        Object entry = this.entries.get(alias);

        if ((entry == null) || !(entry instanceof KeyEntry)) {
            return null;
        }

        if (((KeyEntry) entry).chain == null) {
            return null;
        }
        // Returns a copy so that a caller cannot replace elements of the stored array.
        return ((KeyEntry) entry).chain.clone();
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        Object entry = this.entries.get(alias);

        if (entry == null) {
            return null;
        }
        if (entry instanceof Certificate) {
            return (Certificate) entry;
        }

        // A key entry stored without a chain has no certificate to report.
        if (((KeyEntry) entry).chain == null) {
            return null;
        }
        return ((KeyEntry) entry).chain[0];
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
        // Building the entry inside the lock makes the replacement atomic with respect to
        // engineGetCertificateAlias.
        synchronized (this.entries) {
            KeyEntry entry = new KeyEntry();
            entry.privKey = key;

            // An empty chain is normalized to null, so that chain[0] in engineGetCertificate can
            // never be read from a zero-length array.
            if ((chain != null) && (chain.length != 0)) {
                entry.chain = chain.clone();
            } else {
                entry.chain = null;
            }
            // Replaces any existing entry under this alias, a certificate entry included.
            this.entries.put(alias, entry);
        }
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        synchronized (this.entries) {
            KeyEntry entry = new KeyEntry();
            // The encoded bytes are copied before wrapping, so later changes to the caller's array
            // do not reach the stored key.
            entry.privKey = new X509KeyImpl(key.clone());

            if ((chain != null) && (chain.length != 0)) {
                entry.chain = chain.clone();
            } else {
                entry.chain = null;
            }
            this.entries.put(alias, entry);
        }
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        synchronized (this.entries) {
            Object entry = this.entries.get(alias);

            // A certificate may replace another certificate but never a key entry.
            if ((entry != null) && (entry instanceof KeyEntry)) {
                throw new KeyStoreException(SecurityErrorMessages.messageAt((short) 51));
            }
            this.entries.put(alias, cert);
        }
    }

    @Override
    public void engineDeleteEntry(String alias) throws KeyStoreException {
        synchronized (this.entries) {
            this.entries.remove(alias);
        }
    }

    @Override
    public Enumeration<String> engineAliases() {
        return this.entries.keys();
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return this.entries.containsKey(alias);
    }

    @Override
    public int engineSize() {
        return this.entries.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        Object entry = this.entries.get(alias);

        if ((entry != null) && (entry instanceof KeyEntry)) {
            return true;
        }

        return false;
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        Object entry = this.entries.get(alias);

        if ((entry != null) && (entry instanceof Certificate)) {
            return true;
        }

        return false;
    }

    @Override
    public void engineLoad(InputStream stream, char[] password)
            throws IOException, NoSuchAlgorithmException, CertificateException {
        // Nothing to do it because the default implementation is not persistent
    }

    @Override
    public void engineStore(OutputStream stream, char[] password)
            throws IOException, NoSuchAlgorithmException, CertificateException {
        // Nothing to do because the default implementation is not persistent
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        // Creation dates are not recorded.
        return null;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        synchronized (this.entries) {
            // Iterating under the table's lock keeps writers out for the whole scan; the first
            // match in hashtable order wins, and cert must be non-null.
            for (Map.Entry<String, Object> entry : this.entries.entrySet()) {
                // The certificate of a key entry is the first of its chain, as engineGetCertificate
                // returns it.
                if (cert.equals(engineGetCertificate(entry.getKey()))) {
                    return entry.getKey();
                }
            }
        }
        // Null when no key entry's first certificate and no certificate entry equals cert.
        return null;
    }

}
