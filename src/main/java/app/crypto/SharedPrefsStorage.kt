package app.crypto

class SharedPrefsStorage(private val storage: SecureStorage) : AbstractKeyValueStore() {
    override fun contains(key: String) = if (storage.getString(key) != null) true else false

    override fun remove(key: String) {
        storage.remove(key)
    }

    override fun putString(key: String, value: String) {
        storage.setString(key, value)
    }

    override fun getString(key: String) = storage.getString(key)
}
