package apistats

import app.crypto.EncryptedPrefs
import app.crypto.JsonCodec

/**
 * Brings the SDK's stored data up to the current storage version before a session is
 * initialised; the version is kept as a plain preference. Version 1 is the only layout so far, so
 * migrating records the version.
 */
class UrlFetcher(private val storage: EncryptedPrefs, private val serializer: JsonCodec) {

    /** Returns true when stored data were migrated, false when they were current already. */
    fun migrate(): Boolean {
        val stored = storage.getString2(VERSION_KEY)?.toIntOrNull()
        if (stored == STORAGE_VERSION) return false
        storage.putRaw(VERSION_KEY, serializer.toJsonString(STORAGE_VERSION))
        return true
    }

    private companion object {
        const val VERSION_KEY = "sdk_storage_version"
        const val STORAGE_VERSION = 1
    }
}
