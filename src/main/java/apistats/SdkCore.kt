/*
 * Builds the SDK's components once, as a lazy process-wide singleton, and hands them out through
 * getters. Callers must first call getInstanceWithContext so an Application is stored; getInstance
 * before that throws. The constructor creates the components in dependency order. Its init block
 * then starts capture and, on the shared IO scope, registers the device-data providers before
 * uploading security logs. That scope uses a supervisor job and the logging handler, so one failed
 * background task does not cancel the others.
 */
package apistats

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.crypto.AndroidKeyStoreManager
import app.crypto.EncryptedPrefs
import app.crypto.EntitlementStore
import app.crypto.JsonCodec
import app.crypto.KeyStoreManager
import app.crypto.MmeControllerImpl
import app.crypto.PayloadSender
import app.crypto.PrefsKeys
import app.crypto.SdkConfigRepository
import app.crypto.SecurityLogs
import app.crypto.SuspendableMMEWrapper
import app.crypto.UploadClient
import com.belnevio.InMobileFailedException
import com.belnevio.MMEControllerSuspendable
import com.belnevio.MMENetworking
import com.belnevio.MMENetworkingSuspendable
import com.belnevio.MMESuspendable
import com.belnevio.MMEWrapperSuspendable
import java.io.IOException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

/**
 * Main facade and composition root for the SDK.
 */
class SdkCore
/**
 * Construction only happens inside instanceLazy, so these checked exceptions surface from
 * getInstance.
 */
@Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
private constructor(private val appContext: Context) {
    // Opens one private SharedPreferences file per PrefsKeys entry, in the enum's declaration
    // order.
    private val preferencesList: List<SharedPreferences> =
            PrefsKeys.values().map { appContext.getSharedPreferences(it.prefsName, Context.MODE_PRIVATE) }
    private val preferences: SharedPreferences =
            appContext.getSharedPreferences(
                    "1b765411-49d1-413b-b667-2950763a671a",
                    Context.MODE_PRIVATE
            )
    // SupervisorJob keeps one failing child from cancelling its siblings or the scope. The handler
    // receives what a launch leaves uncaught.
    private val scope =
            CoroutineScope(
                    Dispatchers.IO + SupervisorJob() + CoroutineErrorHandler(CoroutineExceptionHandler.Key)
            )
    // Properties initialise top to bottom, and each one below takes earlier ones as arguments.
    // Moving one above something it depends on would pass a property that is not yet set.
    private val registry = DataProviderRegistry()
    // This one upload client is shared by networking, suspendable and sessionManager.
    private val dataRepository = UploadClient(scope)
    private val logger = JsonCodec()
    private val clock: KeyStoreManager = AndroidKeyStoreManager()
    private val dataStore = EncryptedPrefs(scope, clock, preferences, preferencesList)
    private val networkingHolder = EntitlementStore(dataStore, logger)
    private val sessionHolder = UrlFetcher(dataStore, logger)
    private val eventBus = SessionManager(scope, dataStore, clock, sessionHolder)
    private val taskRunner =
            LogUploader(appContext, clock, logger, dataStore, registry, networkingHolder, eventBus)
    private val configService =
            LogRepository(
                    taskRunner,
                    logger,
                    dataStore,
                    registry,
                    networkingHolder,
                    eventBus
            )
    private val networking: MMENetworking =
            PayloadSender(scope, dataRepository)
    private val suspendable: MMESuspendable =
            MmeSuspendableClient(configService, SuspendableNetworking(dataRepository))
    private val sessionManager =
            RemoteApiClient(dataRepository, configService, logger, dataStore)
    private val controller: MMEControllerSuspendable =
            MmeControllerImpl(configService, sessionManager)
    private val storage = SdkConfigRepository(appContext, sessionManager)
    private val wrapper: MMEWrapperSuspendable = SuspendableMMEWrapper(storage)

    // Declared after every property, so all components exist when this runs. Both steps share one
    // coroutine, so logs upload only after providers are registered. If bootstrap throws, the
    // upload is skipped and the failure goes to CoroutineErrorHandler.
    init {
        ApiStatsCollector.launchCapture(scope, dataStore)
        scope.launch {
            bootstrap()
            SecurityLogs.uploadLogs(this@SdkCore)
        }
    }

    fun getConfigService(): LogRepository {
        return configService
    }

    fun getRegistry(): DataProviderRegistry {
        return registry
    }

    fun getAppContext(): Context {
        return appContext
    }

    internal fun getEventBus(): SessionManager {
        return eventBus
    }

    fun getNetworking(): MMENetworking {
        return networking
    }

    fun getStorage(): SdkConfigRepository {
        return storage
    }

    fun getSessionManager(): RemoteApiClient {
        return sessionManager
    }

    fun getWrapper(): MMEWrapperSuspendable {
        return wrapper
    }

    fun getLogger(): JsonCodec {
        return logger
    }

    fun getController(): MMEControllerSuspendable {
        return controller
    }

    fun getDataStore(): EncryptedPrefs {
        return dataStore
    }

    fun getSuspendable(): MMESuspendable {
        return suspendable
    }

    // Registers CoreServiceFactory's providers in list order. It runs on the IO scope, not on the
    // caller's thread.
    private suspend fun bootstrap() {
        registry.registerProviders(CoreServiceFactory.create(this))
    }

    companion object {
        // Set once through getInstanceWithContext before the singleton is first created.
        private var application: Application? = null
        /**
         * Kotlin's default lazy is synchronized, so two threads never build two cores. An
         * exception is not cached, so calling again after the application is set retries
         * construction.
         */
        private val instanceLazy: Lazy<SdkCore> = lazy {
            val app = synchronized(this) { application }
            if (app == null) {
                throw InMobileFailedException(
                    "SDK_NOT_INITIALIZED", "initializeCore() was not called")
            }
            SdkCore(app.applicationContext)
        }
        /**
         * A LinkedHashSet, so it keeps insertion order and ignores duplicate entries.
         */
        internal val services = mutableSetOf<Any>()

        fun getInstance(): SdkCore {
            return instanceLazy.value
        }

        /**
         * Only the first context is kept. Later calls, even with a different context, return the
         * existing core.
         */
        fun getInstanceWithContext(context: Context): SdkCore {
            val appContext = context.applicationContext
            // Double-checked so the lock is taken only while application is still unset.
            if (application == null) {
                synchronized(this) {
                    if (application == null) {
                        // The cast throws ClassCastException if applicationContext is not an
                        // Application instance.
                        application = appContext as Application
                    }
                }
            }
            return getInstance()
        }

        /**
         * Appends to the companion set; entries already present are ignored.
         */
        fun registerServices(services: List<Any>) {
            SdkCore.services.addAll(services)
        }
    }
}

/**
 * Builds the device-data providers the core registers at bootstrap (one per provider class of
 * the SDK, each on the application context).
 */
internal object CoreServiceFactory {
    /**
     * Every provider gets the application context except FridaDetector, which takes no arguments.
     * List order is registration order.
     */
    fun create(core: SdkCore): List<app.crypto.DeviceScanner> {
        val context = core.getAppContext()
        return listOf(
            AndroidIdProvider(context),
            SystemSettingsCollector(context),
            NetworkInfoProvider(context),
            CameraListProvider(context),
            BatteryInfoCollector(context),
            DataSnapshotCollector(context),
            app.crypto.DisplayInfoProvider(context),
            app.crypto.SimInfoProvider(context),
            app.crypto.FridaDetector(),
        )
    }
}

/** Suspending networking over the core's upload client: posts the payload, returns the body. */
internal class SuspendableNetworking(private val network: UploadClient) : MMENetworkingSuspendable {
    /**
     * Returns the response body bytes from UploadClient.upload, with the URL passed first.
     */
    override suspend fun sendPayloadMultipart(data: ByteArray, serverUrl: String): ByteArray =
        network.upload(serverUrl, data)
}
