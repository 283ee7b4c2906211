/*
 * Wraps EncryptedPrefs as a PreferenceStore in two ways and stores objects there as JSON strings
 * using the default kotlinx.serialization Json instance.
 */
package app.crypto

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

fun EncryptedPrefs.asTypedStorage(): PreferenceStore = PreferenceStoreAdapter(this, PrefsKeys.DEFAULT)

fun EncryptedPrefs.asKeyValueStorage2(): PreferenceStore = SharedPrefsStorage(this)

fun <T> PreferenceStore.putSerialized(key: String, obj: T, ser: SerializationStrategy<T>) =
    putString(key, Json.Default.encodeToString(ser, obj))

fun <T> PreferenceStore.getSerialized(key: String, ser: DeserializationStrategy<T>) =
    getString(key)?.let { Json.Default.decodeFromString(ser, it) }
