// Stand-in for the device's AndroidKeyStore: the security provider Android installs when an app's
// process starts, which Robolectric does not install. A plain software provider under that name,
// serving only what the device-data SDK's key manager asks of it: the key store, AES keys from a
// KeyGenerator and RSA key pairs from a KeyPairGenerator, each made from Android's
// KeyGenParameterSpec (alias and key size). The keys are made in software by the other installed
// providers and held in memory for this provider's life: no secure hardware, no user
// authentication, no attestation; a key pair's certificate carries only its public key and subject.
// The host installs it (AppDriver, where the app's process starts); the app's code doesn't.
package keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

/**
 * Registers three services that share one alias map held by the provider instance: every KeyStore,
 * AES KeyGenerator and RSA KeyPairGenerator it hands out gets that same map, so a key made by a
 * generator is found under its alias in any key store taken from the same provider, and deleting
 * it there removes it for all.
 */
public final class AndroidKeyStoreProvider extends java.security.Provider {
    public static final String NAME = "AndroidKeyStore";

    /** The keys made so far, by alias: secret key entries and private key entries. */
    private final Map<String, KeyStore.Entry> entries = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "software stand-in for the device's key store");
        putService(new Service(this, "KeyStore", NAME, Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store(entries);
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", SecretKeys.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new SecretKeys(entries);
            }
        });
        putService(new Service(this, "KeyPairGenerator", "RSA", KeyPairs.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new KeyPairs(entries);
            }
        });
    }

    private static KeyGenParameterSpec spec(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
        if (!(params instanceof KeyGenParameterSpec)) {
            throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is required");
        }
        return (KeyGenParameterSpec) params;
    }

    /** The key store over the keys the generators made; it takes no keys from outside. */
    static final class Store extends KeyStoreSpi {
        private final Map<String, KeyStore.Entry> entries;

        Store(Map<String, KeyStore.Entry> entries) {
            this.entries = entries;
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // the keys are the provider's: nothing to read
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the device's key store is not written out");
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            return entries.get(alias);
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyStore.Entry entry = entries.get(alias);
            if (entry instanceof KeyStore.SecretKeyEntry) {
                return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
            }
            return entry instanceof KeyStore.PrivateKeyEntry ? ((KeyStore.PrivateKeyEntry) entry).getPrivateKey() : null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            KeyStore.Entry entry = entries.get(alias);
            return entry instanceof KeyStore.PrivateKeyEntry ? ((KeyStore.PrivateKeyEntry) entry).getCertificateChain() : null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            Certificate[] chain = engineGetCertificateChain(alias);
            return chain == null ? null : chain[0];
        }

        @Override
        public String engineGetCertificateAlias(Certificate certificate) {
            for (Map.Entry<String, KeyStore.Entry> entry : entries.entrySet()) {
                if (certificate == engineGetCertificate(entry.getKey())) {
                    return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // The creation date is always null here, unlike the device's key store, which reports
            // when the alias's key was made.
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            // Importing keys always fails here, and so does setEntry, which reaches this method;
            // the device's key store instead imports a key given to setEntry with a KeyProtection.
            throw new KeyStoreException("keys are made by this provider's generators");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("keys are made by this provider's generators");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate certificate) throws KeyStoreException {
            throw new KeyStoreException("keys are made by this provider's generators");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            entries.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(new ArrayList<>(entries.keySet()));
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return entries.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return entries.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }
    }

    /** AES keys of the spec's size (128 bits unless it says), kept under the spec's alias. */
    static final class SecretKeys extends KeyGeneratorSpi {
        private final Map<String, KeyStore.Entry> entries;
        private KeyGenParameterSpec spec;

        SecretKeys(Map<String, KeyStore.Entry> entries) {
            this.entries = entries;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec is required");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec is required");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            spec = spec(params);
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("not initialized");
            }
            try {
                KeyGenerator software = KeyGenerator.getInstance("AES");
                software.init(spec.getKeySize() > 0 ? spec.getKeySize() : 128);
                SecretKey key = software.generateKey();
                entries.put(spec.getKeystoreAlias(), new KeyStore.SecretKeyEntry(key));
                // The key comes from an ordinary software provider, so its getEncoded gives the
                // raw key bytes, unlike a key made in the device's key store, whose getEncoded
                // gives null.
                return key;
            } catch (GeneralSecurityException e) {
                throw new ProviderException(e);
            }
        }
    }

    /** RSA key pairs of the spec's size (2048 bits unless it says), kept under the spec's alias. */
    static final class KeyPairs extends KeyPairGeneratorSpi {
        private final Map<String, KeyStore.Entry> entries;
        private KeyGenParameterSpec spec;

        KeyPairs(Map<String, KeyStore.Entry> entries) {
            this.entries = entries;
        }

        @Override
        public void initialize(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec is required");
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            spec = spec(params);
        }

        @Override
        public KeyPair generateKeyPair() {
            if (spec == null) {
                throw new IllegalStateException("not initialized");
            }
            try {
                KeyPairGenerator software = KeyPairGenerator.getInstance("RSA");
                software.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
                KeyPair pair = software.generateKeyPair();
                Certificate[] chain = {new PublicKeyCertificate(pair.getPublic(), spec.getCertificateSubject())};
                entries.put(spec.getKeystoreAlias(), new KeyStore.PrivateKeyEntry(pair.getPrivate(), chain));
                return pair;
            } catch (GeneralSecurityException e) {
                throw new ProviderException(e);
            }
        }
    }

    /** A generated key pair's certificate: its public key and subject, neither encoded nor signed. */
    static final class PublicKeyCertificate extends Certificate {
        private final PublicKey publicKey;
        private final X500Principal subject;

        PublicKeyCertificate(PublicKey publicKey, X500Principal subject) {
            super("X.509");
            this.publicKey = publicKey;
            this.subject = subject;
        }

        @Override
        public PublicKey getPublicKey() {
            return publicKey;
        }

        @Override
        public byte[] getEncoded() throws CertificateEncodingException {
            // The device's key store gives a generated pair a self-signed X.509 certificate that
            // can be encoded and verified; here encoding and both verify methods always throw.
            throw new CertificateEncodingException("this stand-in's certificates are not encoded");
        }

        @Override
        public void verify(PublicKey key) throws SignatureException {
            throw new SignatureException("this stand-in's certificates are not signed");
        }

        @Override
        public void verify(PublicKey key, String sigProvider) throws SignatureException {
            throw new SignatureException("this stand-in's certificates are not signed");
        }

        @Override
        public String toString() {
            return subject + ": " + publicKey.getAlgorithm() + " public key";
        }
    }
}
