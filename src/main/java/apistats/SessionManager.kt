package apistats

import app.crypto.EncryptedPrefs
import app.crypto.FlavorInitializer
import app.crypto.HashUtil
import app.crypto.KeyStoreCrypto
import app.crypto.asTypedStorage
import app.crypto.getSerialized
import app.crypto.putSerialized
import com.belnevio.InMobileFailedException
import com.belnevio.sse.models.ServerKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the device session in encrypted preferences. initialize verifies the server keys, stores
 * the init parameters and clears the registration flags when those parameters change, and reset
 * wipes both crypto and storage; both run under one mutex.
 */
internal class SessionManager(
    private val scope: CoroutineScope,
    private val storage: EncryptedPrefs,
    private val crypto: KeyStoreCrypto,
    private val migrationManager: UrlFetcher
) {

    /**
     * Kept in memory only, so it starts false in every new instance even when init parameters are
     * already stored; getInitParams and isInitialized depend on it.
     */
    private var initialized = false
    /**
     * Serializes initialize and reset so that one cannot interleave with the other.
     */
    private val mutex = Mutex()

    /**
     * Throws the same not-initialized error whether initialize has not yet run on this instance or
     * no parameters are stored.
     */
    fun getInitParams(): InitParams =
        if (initialized)
            prefs.getSerialized("s_initParams", InitParams.serializer())
                ?: throw InMobileFailedException(
                    "SDK_NOT_INITIALIZED",
                    "The device is not initialized"
                )
        else throw InMobileFailedException(
            "SDK_NOT_INITIALIZED",
            "The device is not initialized"
        )

    /**
     * Typed view over the encrypted storage; every flag and parameter read or write in this class
     * goes through it.
     */
    private val prefs = storage.asTypedStorage()

    /**
     * True only when the device is registered, the instruction set was received, and the keystore
     * returns its public key; a key lookup that throws counts as not ready.
     */
    fun isReady(): Boolean {
        val registeredState = prefs.getBoolean("b_registeredState") == true
        val instructionSetReceived =
            prefs.getBoolean("b_instructionSetReceived") == true
        val hasPublicKey = runCatching { crypto.getPublicKey2() }.isSuccess

        return registeredState && instructionSetReceived && hasPublicKey
    }

    fun markInstructionSetReceived() {
        prefs.putBoolean("b_instructionSetReceived", true)
    }

    /** Whether the device finished registration (the flag markRegistered sets). */
    fun isDeviceRegistered(): Boolean = prefs.getBoolean("b_registeredState") == true

    fun markRegistered() {
        prefs.putBoolean("b_registeredState", true)
    }

    fun isInitialized(): Boolean = initialized

    /** The current session: the stored init parameters and the device GUID the server assigned. */
    fun session(): SessionState = SessionState(getInitParams(), prefs.getString("s_deviceGuid"))

    /** Keeps the device GUID the server assigned at registration. */
    fun setDeviceGuid(deviceGuid: String) = prefs.putString("s_deviceGuid", deviceGuid)

    /**
     * Bundles what one request needs; serverPublicKey returns the stored signing key bytes.
     */
    class SessionState(private val params: InitParams, private val guid: String?) {
        fun serverPublicKey(): ByteArray = params.signingPubKey
        fun deviceGuid(): String? = guid
        fun applicationId(): String? = params.applicationId
    }

    /**
     * Checks the signature over the concatenated signing and encryption key strings against the
     * embedded key, and throws INTERNAL_ERROR on a mismatch.
     */
    private fun verifyServerKeys(keys: ServerKeys) {
        val signingKey = HashUtil.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtWAU5R4madXmWy+9j0oUvJU6g0+2e3YZHAFOoYwj55g0j9f2FIbgdKWzSu/6re7NodctM+uuDV2WPp1s9t1Z+eJnvxU6Xv0mkM4wHbD78aqw+HHPQrw2JSbbQZcUzUgjwrBgca2cyEWnxuXeGt3SJDJJGvt6t5xWYApZLxH7x+Wf51LWHSaDME1I/aMKD+UbweN/ZH8QlO1dfXDaCzfB1ZPegpoIXV1NkrYBrA5tWsqVwaI725RMo7Lxy8Fb9T7nn8Hx76/SwysNVfMIQkDcBywWPPMfetuPZCeLiVgCClrpfyzz80cHVlK4UO+XPLmYgiTiRdoAPg2qj0IPKNvqrQIDAQAB")
        val signature = HashUtil.decode(keys.signature)

        val verified = crypto.verifySignature(
            signingKey,
            (keys.signingPubKey + keys.encryptionPubKey).toByteArray(),
            signature
        )

        if (!verified) throw InMobileFailedException(
            "INTERNAL_ERROR", "Failed to verify the server keys"
        )
    }

    suspend fun initialize(
        accountGuid: String,
        keys: ServerKeys,
        applicationId: String? = null,
        advertisingId: String? = null,
        resetCrypto: Boolean = true
    ) = mutex.withLock {
        // Runs before any storage is touched, so keys that fail verification leave the stored
        // state unchanged.
        verifyServerKeys(keys)
        storage.ensureInit()

        migrationManager.migrate()

        if (resetCrypto) {
            // Launched without being awaited, so the reset may still be running when initialize
            // returns.
            scope.launch { crypto.reset() }
        }

        scope.launch {
            val initializers = ArrayList<FlavorInitializer>()
            // no registered service contributes an initializer here
            for (service in SdkCore.services) {
            }
            initializers.firstOrNull()?.initialize()
        }

        val newInitParams =
            InitParams(
                accountGuid, HashUtil.decode(keys.encryptionPubKey),
                HashUtil.decode(keys.signingPubKey), applicationId, advertisingId
            )

        val oldInitParams = prefs.getSerialized(
            "s_initParams",
            InitParams.serializer()
        )

        // On the first call nothing is stored, so oldInitParams is null and the new parameters are
        // written. Whenever they are written, both flags go false, so isReady stays false until
        // registration and the instruction set are marked again.
        if (newInitParams != oldInitParams) {
            prefs.putSerialized("s_initParams", newInitParams, InitParams.serializer())
            prefs.putBoolean("b_instructionSetReceived", false)
            prefs.putBoolean("b_registeredState", false)
        }

        // Set last, so getInitParams succeeds only after verification passed and the parameters
        // were handled.
        initialized = true
    }

    suspend fun reset() {
        mutex.withLock {
            // Clears crypto, then storage, then the flag, so getInitParams throws until initialize
            // runs again.
            crypto.clear()
            storage.clearAll()
            initialized = false
        }
    }

    companion object {

    }
}
