package app.crypto

import java.security.PublicKey
import javax.crypto.SecretKey

/**
 * The SDK's keystore operations, as AndroidKeyStoreManager implements them (its names are kept:
 * encrypt(alias, data) opens an IV-prefixed blob, encryptWithAlias seals one, decrypt(data) signs).
 */
interface KeyStoreCrypto {
    fun encrypt(keyAlias: String, data: ByteArray): ByteArray
    fun createPayload(data: ByteArray): AesEncryptionResult
    fun encryptWithAlias(keyAlias: String, data: ByteArray): ByteArray
    fun deleteKey(keyAlias: String)
    fun decrypt(data: ByteArray): ByteArray
    fun generateKey(keyAlias: String)
    fun decryptWithKey(data: ByteArray): ByteArray
    fun hash(publicKeyBytes: ByteArray, data: ByteArray): ByteArray
    fun verifySignature(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean
    fun verifyMac(publicKeyBytes: ByteArray, data: ByteArray, signatureBytes: ByteArray): Boolean
    fun decryptAesGcm(secretKey: SecretKey, iv: ByteArray, data: ByteArray): ByteArray
    val publicKey: PublicKey
    fun deleteKeyPair()
    fun reset()

    /** Seals data under the alias's key (what EncryptedPrefs stores). */
    fun sign(keyAlias: String, data: ByteArray): ByteArray = encryptWithAlias(keyAlias, data)

    fun getPublicKey2(): PublicKey = publicKey

    fun clear() = deleteKeyPair()
}

/** The name SdkCore gives the same keystore. */
typealias KeyStoreManager = KeyStoreCrypto
