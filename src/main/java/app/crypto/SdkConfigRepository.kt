package app.crypto

import android.content.Context
import apistats.RemoteApiClient
import apistats.UbaSdkChecker
import com.belnevio.InvalidConfigException
import java.util.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the SDK configuration from `inmobile.properties` and passes it to the
 * server client ([RemoteApiClient]) for signature, registration and log calls.
 */
public class SdkConfigRepository(
    private val context: Context,
    private val delegate: RemoteApiClient
) {

    /**
     * Unset until loadConfig succeeds, so any read before then throws.
     */
    private lateinit var properties: ServerConfig

    public fun setProperties(value: ServerConfig) { properties = value }
    /**
     * Every caller except loadConfig and uploadConfig relies on the config already being cached;
     * otherwise this throws UninitializedPropertyAccessException.
     */
    public fun getProperties(): ServerConfig =
        if (::properties.isInitialized) properties
        else throw UninitializedPropertyAccessException("lateinit property properties has not been initialized")

    /**
     * Lazily reads and parses `inmobile.properties` plus the server-keys binary
     * blob, then caches the result. All subsequent calls return the cached value.
     *
     * Required keys: `serverKeysMessage` (asset filename), `accountGuid`,
     * `registerUrl`, `logUrl`. Optional: `applicationId`.
     *
     * Any failure while loading is rethrown as [InvalidConfigException].
     *
     * @return populated [ServerConfig] structural value object
     */
    private suspend fun loadConfig(): ServerConfig {
        // Once cached, the asset files are never read again for the life of this instance.
        return if (::properties.isInitialized) {
            getProperties()
        } else {
            val config = withContext(Dispatchers.IO) {
                try {
                    val p = Properties().apply {
                        context.assets.open("inmobile.properties").use { load(it) }
                    }
                    // Every double quote is removed, not only the surrounding ones, so "\"abc\""
                    // becomes abc.
                    var registerUrl = p.getProperty("registerUrl")?.replace("\"", "")
                    var logUrl = p.getProperty("logUrl")?.replace("\"", "")
                    var accountGuid = p.getProperty("accountGuid")?.replace("\"", "")
                    // applicationId is optional and unchecked, so it may stay null.
                    var applicationId = p.getProperty("applicationId")?.replace("\"", "")
                    var keysFile = p.getProperty("serverKeysMessage")?.replace("\"", "")
                    // The checks run after quote stripping, so a value made only of quotes counts
                    // as blank.
                    if (registerUrl.isNullOrBlank()) {
                        throw IllegalArgumentException("registerUrl is null or empty")
                    }
                    if (logUrl.isNullOrBlank()) {
                        throw IllegalArgumentException("logUrl is null or empty")
                    }
                    if (accountGuid.isNullOrBlank()) {
                        throw IllegalArgumentException("accountGuid is null or empty")
                    }
                    if (keysFile.isNullOrBlank()) {
                        throw IllegalArgumentException("serverKeysMessage is null or empty")
                    }
                    // The serverKeysMessage value names a second asset, whose raw bytes are read
                    // whole.
                    val keysArray = context.assets.open(keysFile).use { it.readBytes() }
                    // An empty key file is rejected just like a missing key.
                    if (keysArray.isNotEmpty()) {
                        ServerConfig(
                            serverKeysMessage = keysArray,
                            registerUrl = registerUrl,
                            logUrl = logUrl,
                            accountGuid = accountGuid,
                            applicationId = applicationId
                        )
                    } else {
                        throw Exception("Failed to load serverKeysMessage")
                    }
                } catch (e: Exception) {
                    // Every failure above, including the blank-value checks and missing assets,
                    // surfaces as InvalidConfigException with the original exception's text
                    // appended.
                    throw InvalidConfigException("MME_WRAPPER_EXCEPTION", "Failed to load inmobile properties, $e")
                }
            }
            setProperties(config)
            getProperties()
        }
    }

    /**
     * Requests the `MW_SIG`, `ROOT_SIG` and `LOG_CONFIG` entries from the log URL.
     */
    public suspend fun fetchSignatures(): Any = delegate.validateSignatures(listOf("MW_SIG","ROOT_SIG","LOG_CONFIG"), null, getProperties().logUrl)

    /**
     * Loads the configuration if needed, then hands the account GUID, server keys,
     * application id and register URL to the delegate.
     */
    public suspend fun uploadConfig() {
        // This must run first, because the getProperties calls below throw until the config is
        // cached.
        loadConfig()
        delegate.uploadSignedLog(
            getProperties().accountGuid,
            getProperties().serverKeysMessage,
            getProperties().applicationId,
            null,
            null,
            getProperties().registerUrl,
            null)
    }

    /**
     * Dispatches a log event to the remote log API.
     *
     * If a [UbaSdkChecker] is present, `upload()` is called first so any
     * buffered session data is flushed before the event.
     *
     * @param eventName the event's name
     * @param eventAttrs optional key-value attributes for the event
     */
    public suspend fun sendEvent(eventName: String?, eventAttrs: Map<String, Any?>?): Any {
        // An upload failure is swallowed so that the event is still sent.
        if (UbaSdkChecker.getUba() != null) {
            try { UbaSdkChecker.getUba()!!.upload() } catch (e: Exception) {}
        }
        // Unlike uploadConfig, this does not load the config, so it throws unless loadConfig has
        // already run.
        return delegate.submitMlEvents(emptyList(), null, eventName, getProperties().logUrl, eventAttrs)
    }

    /**
     * Immutable structural value object.
     *
     * Instances are created by [SdkConfigRepository.loadConfig].
     */
    public class ServerConfig constructor(
        /** binary blob loaded from the server-keys asset file */
        serverKeysMessage: ByteArray,
        /** account GUID from the properties file */
        accountGuid: String,
        /** application identifier from the properties file; may be null */
        applicationId: String?,
        /** registration URL */
        registerUrl: String,
        /** log URL */
        logUrl: String
    ) {
        public val serverKeysMessage: ByteArray = serverKeysMessage
        public val accountGuid: String = accountGuid
        public val applicationId: String? = applicationId
        public val registerUrl: String = registerUrl
        public val logUrl: String = logUrl
    }
}
