/*
 * Persists a passkey user entity and a separate raw byte blob in EncryptedPrefs under the PASSKEY
 * group, each under its own fixed key. The entity is turned into JSON with kotlinx.serialization
 * and stored through putEncrypted and getDecryptedString, while the bytes go through putBytes and
 * getBytes2. Every storage call runs on Dispatchers.IO, and passing null removes the key.
 */
package app.crypto

import com.belnevio.auth.webauthn.PublicKeyCredentialUserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PasskeyUserStorage(
    private val storage: EncryptedPrefs
) {
    suspend fun saveBytes(bytes: ByteArray?) {
        withContext(Dispatchers.IO) {
            if (bytes == null) {
                storage.removeKey(PrefsKeys.PASSKEY, "13EF1C59-12C6-4F19-808C-68B7E5BF4127")
            } else {
                storage.putBytes(PrefsKeys.PASSKEY, "13EF1C59-12C6-4F19-808C-68B7E5BF4127", bytes)
            }
        }
    }

    /**
     * Reads the byte blob's key, which is distinct from the entity's key, so the two entries never
     * overwrite each other.
     */
    suspend fun getEntityJson(): ByteArray? = withContext(Dispatchers.IO) {
        storage.getBytes2(PrefsKeys.PASSKEY, "13EF1C59-12C6-4F19-808C-68B7E5BF4127")
    }

    suspend fun saveEntity(entity: PublicKeyCredentialUserEntity?) {
        // Serialization runs on the caller's dispatcher, before the switch to IO.
        val json = entity?.let {
            Json.encodeToString(it)
        }

        withContext(Dispatchers.IO) {
            if (json == null) {
                storage.removeKey(PrefsKeys.PASSKEY, "2D4EAD4D-B311-4875-B288-FA1CE00343DE")
            } else {
                storage.putEncrypted(PrefsKeys.PASSKEY, "2D4EAD4D-B311-4875-B288-FA1CE00343DE", json)
            }
        }
    }

    suspend fun loadEntity(): PublicKeyCredentialUserEntity? {
        val json = withContext(Dispatchers.IO) {
            storage.getDecryptedString(PrefsKeys.PASSKEY, "2D4EAD4D-B311-4875-B288-FA1CE00343DE")
        }
        // Decoding targets a nullable type, so a stored JSON null comes back as null rather than
        // failing.
        return json?.let { Json.decodeFromString<PublicKeyCredentialUserEntity?>(it) }
    }

    companion object
}
