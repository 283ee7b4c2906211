/*
 * Computes SHA-256 digests and renders bytes as lowercase hex or as single-line Base64 text.
 */
package app.crypto

import android.util.Base64
import java.security.MessageDigest

object HashUtils {
    @JvmStatic
    fun sha256(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes)

    @JvmStatic
    fun sha256String(bytes: ByteArray) = sha256(bytes).joinToString(separator = "") { byte ->
        "%02x".format(byte)
    }

    @JvmStatic
    fun base64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)

    @JvmStatic
    fun toBase64(bytes: ByteArray): String = base64(bytes)

    @JvmStatic
    fun toHexString(bytes: ByteArray): String = bytes.joinToString(separator = "") { "%02x".format(it) }
}
