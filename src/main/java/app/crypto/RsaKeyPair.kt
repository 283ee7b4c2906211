/*
 * Holds an RSA public and private key together, comparing and hashing by both keys.
 */
package app.crypto

import java.security.PrivateKey
import java.security.PublicKey

class RsaKeyPair(private val publicKey: PublicKey, private val privateKey: PrivateKey) {
    fun getPublicKey() = publicKey

    fun getPrivateKey() = privateKey

    override fun equals(other: Any?) = if (other !is RsaKeyPair) false else publicKey == other.publicKey && privateKey == other.privateKey

    /**
     * Combines the two key hashes as 31 times the public hash plus the private hash.
     */
    override fun hashCode() = 31 * publicKey.hashCode() + privateKey.hashCode()

    /**
     * The text includes each key's own toString output.
     */
    override fun toString() =
        "RsaKeyPair(publicKey=$publicKey, privateKey=$privateKey)"
}
