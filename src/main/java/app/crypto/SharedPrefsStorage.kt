/*
 * Adapts EncryptedPrefs to the key-value store contract, reading through getString2 and writing or
 * removing through the raw methods.
 */
package app.crypto

class SharedPrefsStorage(private val storage: EncryptedPrefs) : AbstractKeyValueStore() {
    /**
     * A key counts as present only when getString2 returns a non-null value for it.
     */
    override fun contains(key: String) = if (storage.getString2(key) != null) true else false

    override fun remove(key: String) {
        storage.removeRaw(key)
    }

    override fun putString(key: String, value: String) {
        storage.putRaw(key, value)
    }

    override fun getString(key: String) = storage.getString2(key)
}
