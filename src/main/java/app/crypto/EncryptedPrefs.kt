/*
 * Keeps values in a plain SharedPreferences and in one extra store per PrefsKeys entry, picked by
 * ordinal, so secureStores needs an entry for every PrefsKeys value. Secure-store values pass
 * through KeyStoreCrypto under the entry's keyAlias and sit under HashUtil.hashKey names.
 * Construction launches an IO job that deletes every alias; ensureInit waits for that job, or
 * relaunches it after clearAll has set it to null. put and getSecure pair a plain encoded value
 * with a hash kept in the INTEGRITY store.
 */
package app.crypto

import android.content.SharedPreferences
import apistats.CrashReporter
import apistats.ExceptionLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

/**
 * Context для работы с SharedPreferences и KeyStoreCrypto.
 */
class EncryptedPrefs(
    private val scope: CoroutineScope,
    private val crypto: KeyStoreCrypto,
    private val sharedPrefs: SharedPreferences,
    private val secureStores: List<SharedPreferences>
) {
    /**
     * Volatile so a job swapped in by clearAll or ensureInit is visible across threads.
     */
    @Volatile
    private var initJob: Job? = launchInitJob()

    // Каждому PrefsKeys соответствует своё хранилище по порядковому номеру
    private fun getPrefs(colorBox: PrefsKeys): SharedPreferences = secureStores[colorBox.ordinal]

    private fun launchInitJob(): Job {
        return scope.launch(Dispatchers.IO) {
            PrefsKeys.values().forEach { colorBox ->
                crypto.deleteKey(colorBox.keyAlias)
            }
        }
    }

    suspend fun ensureInit() {
        val currentJob = initJob
        if (currentJob != null) {
            currentJob.join()
            return
        }
        // Reached only after clearAll nulled the job, so this deletes every alias again, including
        // the keys clearAll just generated.
        val newJob = launchInitJob()
        initJob = newJob
        newJob.join()
    }

    suspend fun clearAll() {
        val currentJob = initJob
        if (currentJob != null) {
            try {
                // Stops the deletion job before keys are regenerated, so it cannot delete them
                // afterwards; a failure is reported and clearing goes on.
                currentJob.cancelAndJoin()
            } catch (e: Throwable) {
                CrashReporter.report(e)
            }
        }
        secureStores.forEach { prefs ->
            prefs.edit().clear().apply()
        }
        PrefsKeys.values().forEach { colorBox ->
            crypto.generateKey(colorBox.keyAlias)
        }
        sharedPrefs.edit().clear().apply()
        initJob = null
    }

    // Значение хранится открыто, а его хеш — в зашифрованном хранилище для проверки целостности
    fun put(key: String, value: String) {
        // The hash is taken over the encoded form, the same form getSecure reads back and
        // rehashes.
        val encoded = HashUtil.encodeValue(value)
        putEncrypted(PrefsKeys.INTEGRITY, saltedHash(key), HashUtil.hashValue(encoded))
        putRaw(saltedKey(key), encoded)
    }

    // Возвращает значение только если его хеш совпадает с сохранённым
    fun getSecure(key: String): String? {
        val raw = getDecryptedString(PrefsKeys.INTEGRITY, saltedHash(key))
        val enc = getString2(saltedKey(key))
        // Null unless both the INTEGRITY entry and the plain entry exist and match.
        if (raw != null && enc != null) {
            if (raw != HashUtil.hashValue(enc)) {
                return null
            }
            return String(HashUtil.decodeBytes(enc), Charsets.UTF_8)
        }
        return null
    }

    /** The value [put] stored under [key]; null when absent or altered. */
    fun getString(key: String): String? = getSecure(key)

    fun putBytes(colorBox: PrefsKeys, key: String, value: ByteArray) {
        try {
            // Signing or write failures are logged and swallowed, so the caller cannot tell that
            // nothing was stored.
            val sigBytes = crypto.sign(colorBox.keyAlias, value)
            getPrefs(colorBox)
                .edit()
                .putString(
                    HashUtil.hashKey(key),
                    sigBytes.toBase64()
                )
                .apply()
        } catch (e: Exception) {
            ExceptionLogger.log(e)
        }
    }

    fun removeKey(colorBox: PrefsKeys, key: String) {
        getPrefs(colorBox)
            .edit()
            .remove(HashUtil.hashKey(key))
            .apply()
    }

    fun containsKey(colorBox: PrefsKeys, key: String): Boolean =
        getPrefs(colorBox).contains(HashUtil.hashKey(key))

    fun getCrypto(): KeyStoreCrypto = crypto

    /**
     * The key is used as given, unhashed; put passes an already hashed name.
     */
    fun putRaw(key: String, value: String) {
        sharedPrefs.edit()
            .putString(key, value)
            .apply()
    }

    fun removeRaw(key: String) {
        sharedPrefs.edit()
            .remove(key)
            .apply()
    }

    fun getString2(key: String, defaultValue: String? = null): String? {
        return sharedPrefs.getString(key, defaultValue)
    }

    fun getDecryptedString(colorBox: PrefsKeys, key: String, defaultValue: String? = null): String? {
        // A read failure logs and returns defaultValue.
        val encoded = try {
            getPrefs(colorBox).getString(HashUtil.hashKey(key), null)
        } catch (e: Exception) {
            ExceptionLogger.log(e)
            return defaultValue
        }
        return if (encoded != null) {
            try {
                // The stored string is decoded, passed through crypto.encrypt under the entry's
                // alias and read as UTF-8; any crypto failure also falls back to defaultValue.
                val bytes = crypto.encrypt(colorBox.keyAlias, HashUtil.decodeBytes(encoded))
                String(bytes, Charsets.UTF_8)
            } catch (e: Exception) {
                ExceptionLogger.log(e)
                defaultValue
            }
        } else defaultValue
    }

    fun getBytes2(colorBox: PrefsKeys, key: String, defaultValue: ByteArray? = null): ByteArray? {
        return try {
            // A missing entry returns defaultValue at once; the trailing elvis covers a null
            // result from the crypto call.
            val encoded = getPrefs(colorBox).getString(HashUtil.hashKey(key), null) ?: return defaultValue
            crypto.encrypt(colorBox.keyAlias, HashUtil.decodeBytes(encoded))
        } catch (e: Exception) {
            ExceptionLogger.log(e)
            return defaultValue
        } ?: defaultValue
    }

    fun putEncrypted(colorBox: PrefsKeys, key: String, value: String) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        try {
            val sigBytes = crypto.sign(colorBox.keyAlias, bytes)
            getPrefs(colorBox)
                .edit()
                .putString(HashUtil.hashKey(key), sigBytes.toBase64())
                .apply()
        } catch (e: Exception) {
            ExceptionLogger.log(e)
        }
    }

    private fun saltedHash(key: String): String {
        // Uses a fixed prefix distinct from saltedKey's, so one caller key gives separate names
        // for the hash entry and the plain entry.
        return HashUtil.hashValue("68d8cd61-9609-4ec6-b8f7-9cfded8b47df" + key)
    }

    private fun saltedKey(key: String): String {
        val s1 = "fa3ec31b-1426-4a83-b452-60df3ccb83cd"
        return HashUtil.hashKey(s1.plus(key))
    }
}
