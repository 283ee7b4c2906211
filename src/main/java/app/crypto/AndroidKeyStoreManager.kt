/*
 * Wraps the Android Keystore and standard JCA classes to create and use one device-held RSA key
 * pair and any number of named AES-GCM keys, and to encrypt, decrypt, sign and verify with them.
 * Each call reads its key from the shared `keyStore` again instead of caching it. AES data uses
 * two layouts: `encryptAesGcm`/`decryptPrefixedAesGcm` put a 12-byte IV in front of the
 * ciphertext, while `createPayload`/`decryptAesGcm` keep the IV and key apart. The RSA operations
 * need the pair under `SDK_RSA_KEYS`, which `reset` creates if it is missing. Most methods are
 * `@Synchronized` on the instance, so they run one at a time.
 */
package app.crypto

import android.content.pm.PackageManager
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import apistats.ExceptionLogger
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PSSParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.Cipher.DECRYPT_MODE
import javax.crypto.Cipher.ENCRYPT_MODE
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.security.auth.x500.X500Principal

@Suppress("TooManyFunctions")
class AndroidKeyStoreManager : KeyStoreCrypto {
    /**
     * The Android Keystore must be loaded, with a null parameter, before any entry can be read.
     * Its entries stay on the device, so every instance sees the same keys.
     */
    private val keyStore: KeyStore = KeyStore.getInstance(KEYSTORE_PROVIDER).apply { load(null) }

    /**
     * Looks up the AES key stored under `keyAlias` and decrypts `data` as IV-prefixed ciphertext.
     * The input must come from `encryptWithAlias` with the same alias. The cast throws if the
     * alias is missing or holds a different kind of entry.
     */
    @Synchronized override fun encrypt(keyAlias: String, data: ByteArray): ByteArray {
        val key = keyStore.getEntry(keyAlias, null) as KeyStore.SecretKeyEntry
        return decryptPrefixedAesGcm(key.secretKey, data)
    }

    /**
     * Makes a fresh random 256-bit AES key for each call and never stores it. The IV is not
     * written into the output, so the caller must keep both the IV and the key from the result to
     * use `decryptAesGcm` later. For example, 10 input bytes give 10 + 16 tag bytes = 26 output
     * bytes.
     */
    @Synchronized override fun createPayload(data: ByteArray): AesEncryptionResult {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val iv = generateIv()
        val keyGenerator = KeyGenerator.getInstance("AES")
        keyGenerator.init(MSG_LENGTH, SecureRandom())
        val secretKey = keyGenerator.generateKey()
        cipher.init(ENCRYPT_MODE, secretKey, GCMParameterSpec(AUTH_TAG_LENGTH, iv, 0, iv.size))

        val encrypted = ByteArray(cipher.getOutputSize(data.size))
        cipher.doFinal(data, 0, data.size, encrypted)
        return AesEncryptionResult(iv, secretKey, encrypted)
    }

    @Synchronized override fun encryptWithAlias(keyAlias: String, data: ByteArray): ByteArray {
        val entry = keyStore.getEntry(keyAlias, null) as KeyStore.SecretKeyEntry
        return encryptAesGcm(entry.secretKey, data)
    }

    /**
     * Returns at once if `keyAlias` already exists. Otherwise it generates a 256-bit AES-GCM key
     * inside the keystore under that alias, so calling it twice leaves a single key.
     */
    @Synchronized override fun deleteKey(keyAlias: String) {
        if (keyStore.containsAlias(keyAlias)) {
            return
        }

        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_PROVIDER)

        val keySpec = KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setCertificateSubject(X500Principal("CN = Secured Preference Store, O = Example Vendor"))
            .setCertificateSerialNumber(BigInteger.ONE)
            .setKeySize(MSG_LENGTH)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setRandomizedEncryptionRequired(false)
            .build()

        keyGenerator.init(keySpec)
        keyGenerator.generateKey()
    }

    /**
     * Signs `data` with the keystore private key using RSA-PSS over SHA-256, which gives 256 bytes
     * for the 2048-bit key. The parameters match `verifySignature`. Throws
     * `IllegalArgumentException` if `reset` has not created the pair.
     */
    @Synchronized override fun decrypt(data: ByteArray): ByteArray =
        Signature.getInstance(SIGNATURE_TRANSFORMATION).run {
            setParameter(PSSParameterSpec(SIGNATURE_HASH_ALGORITHM,
                SIGNATURE_MGF_ALGORITHM, MGF1ParameterSpec.SHA256,
                SIGNATURE_SALT_LENGTH, SIGNATURE_TRAILER_FIELD))
            initSign(privateKey)
            update(data)
            sign()
        }

    /**
     * Removes the entry under `keyAlias`. Failures are logged and not rethrown, so callers never
     * see an error.
     */
    @Synchronized override fun generateKey(keyAlias: String) {
        try {
            keyStore.deleteEntry(keyAlias)
        } catch (e: PackageManager.NameNotFoundException) {
            // ignored
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Undoes `hash`: RSA-OAEP with SHA-1 for both the digest and MGF1, using the keystore private
     * key. The input must be a full 256-byte ciphertext.
     */
    override fun decryptWithKey(data: ByteArray): ByteArray =
        Cipher.getInstance(RSA_TRANSFORMATION)
            .apply {
                init(
                    DECRYPT_MODE,
                    privateKey,
                    OAEPParameterSpec(
                        DEFAULT_DIGEST, MGF1_ALGORITHM, MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT
                    )
                )
            }.doFinal(data)

    /**
     * `publicKeyBytes` must be X.509 SubjectPublicKeyInfo DER, the form `PublicKey.encoded`
     * returns. The method encrypts `data` under that key with OAEP and SHA-1. A 2048-bit key
     * accepts at most 256 − 2·20 − 2 = 214 bytes and always returns 256 bytes.
     */
    @Synchronized override fun hash(publicKeyBytes: ByteArray, data: ByteArray): ByteArray {
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val publicKey = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_RSA).generatePublic(keySpec)
        val cipher = Cipher.getInstance(RSA_TRANSFORMATION).apply {
            init(
                ENCRYPT_MODE, publicKey, OAEPParameterSpec(
                    DEFAULT_DIGEST, MGF1_ALGORITHM, MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT
                )
            )
        }
        return cipher.doFinal(data)
    }

    /**
     * Returns false when the signature does not match. Malformed key bytes throw instead.
     */
    @Synchronized override fun verifySignature(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean {
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_RSA)
        val publicKey = keyFactory.generatePublic(keySpec)
        val signature = Signature.getInstance(SIGNATURE_TRANSFORMATION).apply {
            setParameter(PSSParameterSpec(SIGNATURE_HASH_ALGORITHM, SIGNATURE_MGF_ALGORITHM,
                MGF1ParameterSpec.SHA256, SIGNATURE_SALT_LENGTH, SIGNATURE_TRAILER_FIELD))
            initVerify(publicKey)
            update(data)
        }
        return signature.verify(signatureBytes)
    }

    /**
     * Checks a PKCS#1 v1.5 SHA-256 signature, not a PSS one, so output from `decrypt` does not
     * verify here.
     */
    @Synchronized override fun verifyMac(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean {
        val keySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_RSA)
        val publicKey = keyFactory.generatePublic(keySpec)
        val signature = Signature.getInstance(MAC_TRANSFORMATION)
        signature.initVerify(publicKey)
        signature.update(data)
        return signature.verify(signatureBytes)
    }

    // Returns an empty array when decryption fails
    @Synchronized override fun decryptAesGcm(secretKey: SecretKey, iv: ByteArray, data: ByteArray): ByteArray =
        try {
            // `iv` must be the same IV used to encrypt, and `data` must end with the 16-byte tag.
            // A tag mismatch fails in `doFinal` and is caught below.
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val spec = GCMParameterSpec(AUTH_TAG_LENGTH, iv, 0, iv.size)
            cipher.init(DECRYPT_MODE, secretKey, spec)
            cipher.doFinal(data)
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            ByteArray(0)
        }

    /**
     * Output layout is IV (12 bytes) followed by ciphertext and a 16-byte tag. For example, 5 data
     * bytes give 12 + 5 + 16 = 33 bytes.
     */
    @Synchronized fun encryptAesGcm(secretKey: SecretKey, data: ByteArray): ByteArray {
        val iv = generateIv()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(ENCRYPT_MODE, secretKey, GCMParameterSpec(AUTH_TAG_LENGTH, iv, 0, iv.size))

        val encrypted = ByteArray(cipher.getOutputSize(data.size) + GCM_IV_LENGTH).apply {
            System.arraycopy(iv, 0, this, 0, GCM_IV_LENGTH)
        }

        // Writing from offset 12 keeps the IV copied in above from being overwritten.
        cipher.doFinal(data, 0, data.size, encrypted, GCM_IV_LENGTH)
        return encrypted
    }

    /**
     * Reverses `encryptAesGcm`. Data shorter than 12 bytes makes `arraycopy` throw. A bad tag
     * throws `AEADBadTagException`, which this method does not catch.
     */
    @Synchronized fun decryptPrefixedAesGcm(secretKey: SecretKey, data: ByteArray): ByteArray {
        val iv = ByteArray(GCM_IV_LENGTH).apply {
            System.arraycopy(data, 0, this, 0, GCM_IV_LENGTH)
        }

        val decipher = Cipher.getInstance("AES/GCM/NoPadding")
        decipher.init(DECRYPT_MODE, secretKey, GCMParameterSpec(AUTH_TAG_LENGTH, iv, 0, GCM_IV_LENGTH))
        return decipher.doFinal(data, GCM_IV_LENGTH, data.size - GCM_IV_LENGTH)
    }

    /**
     * Reads the keystore on every access, so `privateKey` and `publicKey` reflect any deletion or
     * new key right away.
     */
    private fun getKeyPair(): RsaKeyPair = loadKeyPair()
        ?: throw IllegalArgumentException("RSA key not found")

    private val privateKey: PrivateKey
        get() = getKeyPair().getPrivateKey()

    override val publicKey: PublicKey
        get() = getKeyPair().getPublicKey()

    /**
     * After this runs, any use of `privateKey` throws until `reset` generates a new pair.
     */
    override fun deleteKeyPair() {
        if (keyStore.containsAlias(ANDROID_KEYSTORE_ALIAS)) {
            keyStore.deleteEntry(ANDROID_KEYSTORE_ALIAS)
        }
    }

    /**
     * Creates the RSA pair only when none exists. An existing pair is left as it is, so data
     * already encrypted to it stays readable.
     */
    @Synchronized override fun reset() {
        // Try to load the key pair first
        val keyPair = loadKeyPair()

        // If the key pair already exists, do nothing
        if (keyPair != null) {
            return
        }

        // If not, generate one
        val keyGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEYSTORE_PROVIDER)

        // Set up the parameters for the key generation
        val parameterSpec = KeyGenParameterSpec.Builder(
                ANDROID_KEYSTORE_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_SIGN,
            ).run {
                // The keystore refuses operations whose padding or digest is not listed below.
                // OAEP with SHA-1 serves `decryptWithKey`, and PSS with SHA-256 serves `decrypt`.
                setKeySize(2048)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1, KeyProperties.SIGNATURE_PADDING_RSA_PSS)
                setDigests(KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA256)
                setRandomizedEncryptionRequired(false)
                build()
            }

        // Initialize the key generator with the parameters
        keyGenerator.initialize(parameterSpec)
        // Generate the key pair
        keyGenerator.generateKeyPair()
        // Load them again; throws if the key pair is missing
        getKeyPair()
    }

    /**
     * Twelve bytes is the standard GCM IV size. Each call draws new random bytes, so no two
     * encryptions share an IV by design.
     */
    private fun generateIv(): ByteArray = ByteArray(GCM_IV_LENGTH).apply { SecureRandom().nextBytes(this) }

    /**
     * Returns null when the alias is absent and throws if it holds a non-private-key entry. The
     * public key comes from the entry's certificate.
     */
    private fun loadKeyPair(): RsaKeyPair? =
        keyStore.getEntry(ANDROID_KEYSTORE_ALIAS, null)?.let {
            if (it !is KeyStore.PrivateKeyEntry) {
                throw IllegalArgumentException("Alias SDK_RSA_KEYS represents an unexpected type")
            } else {
                it.certificate.publicKey to it.privateKey
            }.run { RsaKeyPair(first, second) }
        }

    companion object {
        private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
        private const val ANDROID_KEYSTORE_ALIAS = "SDK_RSA_KEYS"
        private const val GCM_IV_LENGTH = 12
        /**
         * The tag length is given in bits: 128 bits is 16 bytes.
         */
        private const val AUTH_TAG_LENGTH = 128
        /**
         * Used as the AES key size in bits.
         */
        private const val MSG_LENGTH = 256
        private const val RSA_TRANSFORMATION = "RSA/NONE/OAEPPadding"
        private const val DEFAULT_DIGEST = "SHA-1"
        private const val MGF1_ALGORITHM = "MGF1"
        private const val SIGNATURE_TRANSFORMATION = "SHA256WithRSA/PSS"
        private const val SIGNATURE_HASH_ALGORITHM = "SHA-256"
        private const val SIGNATURE_MGF_ALGORITHM = "MGF1"
        /**
         * 32 bytes matches the SHA-256 digest length. Trailer field 1 is the standard value for
         * PSS.
         */
        private const val SIGNATURE_SALT_LENGTH = 32
        private const val SIGNATURE_TRAILER_FIELD = 1
        private const val MAC_TRANSFORMATION = "SHA256WithRSAEncryption"
    }
}
