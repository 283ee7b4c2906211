package app.crypto

/**
 * The hashing and Base64 helpers the SDK calls as HashUtil.x, over the functions of HashUtil.kt.
 */
object HashUtil {
    /** Base64 (NO_WRAP) of the UTF-8 bytes. */
    @JvmStatic fun encodeValue(value: String): String = obfuscateString(value)

    @JvmStatic fun decodeBytes(encoded: String): ByteArray = recoverOriginal(encoded)

    @JvmStatic fun decode(encoded: String): ByteArray = recoverOriginal(encoded)

    /** Base64 of the SHA-256 of the text. */
    @JvmStatic fun hashValue(value: String): String = normalizeUserInput(value)

    /** Hex SHA-256 of the text: the name a value is stored under. */
    @JvmStatic fun hashKey(key: String?): String = hashUserInput(key)

    @JvmStatic fun hash(key: String?): String = hashUserInput(key)
}
