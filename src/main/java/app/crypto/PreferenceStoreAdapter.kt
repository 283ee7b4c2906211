/*
 * Backs the abstract key-value store with EncryptedPrefs, passing the same colorbox to all four
 * operations so they read and write under one PrefsKeys value.
 */
package app.crypto

class PreferenceStoreAdapter(
    private val storage: EncryptedPrefs,
    private val colorbox: PrefsKeys
) : AbstractKeyValueStore() {

    override fun putString(key: String, value: String) {
        storage.putEncrypted(colorbox, key, value)
    }

    override fun getString(key: String): String? =
        storage.getDecryptedString(colorbox, key)

    override fun contains(key: String): Boolean =
        storage.containsKey(colorbox, key)

    override fun remove(key: String) {
        storage.removeKey(colorbox, key)
    }
}
