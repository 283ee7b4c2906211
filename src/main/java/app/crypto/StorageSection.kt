package app.crypto

/**
 * The SDK's two settings sections: PRIMARY keeps the response-check settings (replay detection,
 * broadcast keys), SECONDARY what the server reported about the transport (gzip support). Each is
 * one of the encrypted preference stores.
 */
enum class StorageSection(val store: PrefsKeys) {
    PRIMARY(PrefsKeys.SETTINGS_STORE),
    SECONDARY(PrefsKeys.SETTINGS),
}

/** The value stored under [key] in [section], decrypted; null when absent. */
fun EncryptedPrefs.getString2(section: StorageSection, key: String): String? =
    getDecryptedString(section.store, key)

/** The bytes stored under [key] in [section]; null when absent. */
fun EncryptedPrefs.getBytes2(section: StorageSection, key: String): ByteArray? =
    getBytes2(section.store, key)

/** Stores [value] under [key] in [section], encrypted. */
fun EncryptedPrefs.putRaw(section: StorageSection, key: String, value: String) =
    putEncrypted(section.store, key, value)
