package apistats

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.belnevio.InMobileException
import com.belnevio.InMobileFailedException
import com.belnevio.InvalidConfigException
import com.belnevio.auth.InMobileFIDO
import com.belnevio.auth.api.AFAServerApi
import com.belnevio.auth.api.AuthenticatorSiteConfig
import java.util.Properties
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import app.crypto.PasskeyUserStorage
import app.crypto.getRequiredProperty
import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.tasks.await

/**
 * Concrete implementation behind [InMobileFIDO].
 *
 * One instance is bound to a single host [ComponentActivity]: [create] attaches a [Session]
 * to that activity immediately (so the passkey ActivityResultLauncher[s] can be registered
 * before the activity is started). The session is dropped when the activity is destroyed.
 *
 * @property apiCore              Core services initialized during [setup].
 * @property dataManager          Persisted-data provider façade.
 * @property fidoContext          Persisted state for registered passkeys.
 */
class InMobileFidoImpl(
    private val apiCore: LogRepository,
    private val dataManager: DataProviderRegistry,
    private val fidoContext: PasskeyUserStorage,
) : InMobileFIDO {

    @Volatile
    private var setupDone = false
    private var session: Session? = null

    /**
     * CLOUD applies only until setup stores the caller's mode. Registration reads the stored
     * value.
     */
    private var authMode: InMobileFIDO.AuthenticationMode = InMobileFIDO.AuthenticationMode.CLOUD

    private val registrationScope: CompletableDeferred<AuthenticatorSiteConfig> = CompletableDeferred<AuthenticatorSiteConfig>()
    private val authenticationScope: CompletableDeferred<AFAServerApi> = CompletableDeferred<AFAServerApi>()

    /** Access session or throw if it was not initialized yet. */
    private fun requireSession(): Session =
        session ?: throw InMobileFailedException(
            "This InMobileFIDO instance is not bound to an active Activity lifecycle"
        )

    private fun initApi() {
        apiCore.initialize()
    }

    private fun bindActivity(activity: ComponentActivity, callback: InMobileFIDO.Callback) {
        val scope = activity.lifecycleScope
        if (!authenticationScope.isCompleted) {
            scope.launch {
                // A config failure is captured rather than thrown inside the coroutine, so both
                // deferreds complete exceptionally and later awaits get the loading error.
                runCatching { loadConfig(activity) }.let {
                    registrationScope.completeWith(it)
                    // Built only from a successfully loaded config; if loading failed, getOrThrow
                    // rethrows it here and runCatching stores it in this deferred as well.
                    authenticationScope.completeWith(runCatching { AFAServerApi(it.getOrThrow()) })
                }
            }
        }

        val currentState = activity.lifecycle.currentState

        // The Session registers activity result launchers on the activity's registry, and Android
        // rejects lifecycle-bound registration once the owner is STARTED.
        if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw InMobileFailedException(
                "Activity ${activity} is attempting to create an InMobileFIDO instance " +
                        "while current state is ${currentState}. Activities must call " +
                        "InMobileFIDO.create(...) before they are STARTED."
            )
        }

        val Session = Session(
            activity,
            dataManager,
            activity,
            activity.activityResultRegistry,
            callback,
            authenticationScope,
            registrationScope,
            fidoContext
        )

        session = Session
        val androidLifecycle = activity.lifecycle
        val obs = LifecycleEventObserver { _, event ->
            when(event){
                // Dropping the session after destroy means every later start call fails in
                // requireSession until a new instance is created for a live activity.
                Lifecycle.Event.ON_DESTROY -> session = null
                else ->{}
            }
        }
        androidLifecycle.addObserver(obs)

    }

    /**
     * Ensure this method is not invoked from the main thread.
     *
     * @throws InMobileFailedException If executed on the main thread.
     */
    private fun checkNotMainThread() {
        if (Looper.getMainLooper().thread == Thread.currentThread())
            throw InMobileFailedException("This method cannot be called from the main Thread")
    }

    /**
     * Validate that [InMobileFIDO.setup] completed.
     *
     * @throws InMobileFailedException If setup has not been called successfully.
     */
    private fun checkSetupDone() {
        if (setupDone)
            return

        throw InMobileFailedException("InMobileFIDO.setup() was not called, or did not complete")
    }

    /**
     * Initialize InMobile services, check that an AFA token is available and wait for the
     * AFA server API to be ready.
     *
     * @param authenticationMode Desired authentication mode for passkey flows.
     * @throws InMobileFailedException If setup was invoked on the main thread or no activity is bound.
     * @throws InMobileException If the AFA token is unavailable.
     */
    override fun setup(authenticationMode: InMobileFIDO.AuthenticationMode) {
        checkNotMainThread()
        if (setupDone)
            return
        // runBlocking holds the calling thread until the block finishes, which is why the main
        // thread is rejected above.
        runBlocking(Dispatchers.IO) {
            initApi()
            // Fails before setupDone is set, so setup on an instance whose activity is already
            // destroyed never succeeds.
            requireSession()
            // A missing AfaTokenModule makes requireNotNull throw, and that is reported the same
            // way as a failing afaToken() call.
            runCatching {
                requireNotNull(
                    SdkCore.services.filterIsInstance<AfaTokenModule>().firstOrNull()
                ).afaToken()
            }.exceptionOrNull()?.let { e ->
                JournalLog.DIAGNOSTIC_INSTANCE.exception(e)
                throw InMobileException("AFA Token unavailable", e.message)
            }
            // This runs before authMode and setupDone change, so a failure here leaves setup
            // incomplete and a later call repeats all of the steps.
            authenticationScope.await()
            authMode = authenticationMode
            // Set last so it only becomes true once every check has passed. It is volatile because
            // it is written on the setup thread and read by the start methods.
            setupDone = true
        }
    }

    /**
     * Begin the passkey authentication flow for [username].
     *
     * @param username Username whose passkey will be used for authentication.
     * @throws InMobileFailedException If setup has not completed successfully.
     */
    override fun startAuthentication(username: ByteArray?) {
        // The setup check runs before the session check, so a missing setup is reported even when
        // no activity is bound.
        checkSetupDone()
        requireSession().startAuthentication(username)
    }

    /**
     * Begin the passkey registration flow for [userAccountId].
     *
     * @param userAccountId Account identifier the new passkey is registered for.
     * @param username User name of the account.
     * @param displayName Name shown to the user for the account.
     * @throws InMobileFailedException If setup has not completed successfully.
     */
    override fun startRegistration(userAccountId: ByteArray, username: String, displayName: String) {
        checkSetupDone()
        requireSession().startRegistration(
            userAccountId, username, displayName, authMode
        )
    }

    companion object {
        /**
         * Create a new [InMobileFIDO] handle scoped to [activity] and pre-attach a Session.
         *
         * @param activity Host activity that will own the FIDO UI; must be on the main thread.
         * @param callback Callback handed to the session.
         * @return Configured instance bound to the activity lifecycle.
         * @throws InMobileFailedException If called off the main thread or after the activity was started.
         */
        fun create(
            activity: ComponentActivity,
            callback: InMobileFIDO.Callback
        ): InMobileFidoImpl {
            // Lifecycle observers must be added on the main thread, and bindActivity adds one.
            checkMainThread()

            val holder = SdkCore.getInstanceWithContext(activity)
            return InMobileFidoImpl(
                apiCore = holder.getConfigService(),
                dataManager = holder.getRegistry(),
                fidoContext = PasskeyUserStorage(holder.getDataStore())
            )
                .apply {
                    bindActivity(activity = activity, callback = callback)
                }
        }

        /**
         * Ensure this method is invoked from the main thread.
         *
         * @throws InMobileFailedException If executed off the main thread.
         */
        private fun checkMainThread() {
            val thisThread = Thread.currentThread()
            val mainThread = Looper.getMainLooper().thread
            if (thisThread != mainThread)
                throw InMobileFailedException(
                    "This method must be called from the main Thread"
                )
        }

        /**
         * Load [AuthenticatorSiteConfig] from `inmobile.properties` located in assets folder.
         * @param context Context used to open the asset.
         * @return Parsed configuration values.
         * @throws InvalidConfigException If required properties are missing or unreadable.
         */
        private suspend fun loadConfig(context: Context): AuthenticatorSiteConfig = withContext(Dispatchers.IO) {
            val prop = Properties()
            runCatching {
                // A missing asset, a read error or an absent key all end in the getOrElse below
                // and surface as InvalidConfigException.
                context.assets.open("inmobile.properties").use { prop.load(it) }
                AuthenticatorSiteConfig(
                    getRequiredProperty(prop, "fido.passkeyRegistrationURL"),
                    getRequiredProperty(prop, "fido.passkeyAuthenticationURL"),
                    getRequiredProperty(prop, "fido.relyingPartyDomain")
                )
            }.getOrElse { e ->
                JournalLog.DIAGNOSTIC_INSTANCE.message("Error loading config from inmobile.properties")
                JournalLog.DIAGNOSTIC_INSTANCE.exception(e)
                throw InvalidConfigException("Error loading config from inmobile.properties: ${e.message}")
            }
        }
    }
}
