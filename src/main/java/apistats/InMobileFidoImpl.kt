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
import android.util.Base64
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import app.crypto.FailureReporter
import com.belnevio.auth.InMobileFidoClientException
import com.belnevio.auth.webauthn.PublicKeyCredentialUserEntity
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity
import kotlinx.coroutines.Deferred
import jr.await
import org.json.JSONArray
import org.json.JSONObject
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity as FidoUserEntity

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
                prop.load(context.assets.open("inmobile.properties"))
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

// The SDK's FIDO client below (Session, FidoCredentialManager) is written from the callers in this file
// and in AuthenticationStartCoroutine / ActivityResult*Coroutine; no version of the tree holds it.

/**
 * The FIDO session of one host activity: a passkey client registered on the activity's result
 * registry. Flows run on the activity's lifecycle scope, and the app's callback hears of them once
 * the activity is resumed (FailureReporter).
 */
internal class Session(
    context: Context,
    // The SDK's data providers, handed over by InMobileFidoImpl; no passkey step reads them.
    @Suppress("UNUSED_PARAMETER") dataManager: DataProviderRegistry,
    private val lifecycleOwner: LifecycleOwner,
    registry: ActivityResultRegistry,
    callback: InMobileFIDO.Callback,
    afaRemoteApi: Deferred<AFAServerApi>,
    siteConfig: Deferred<AuthenticatorSiteConfig>,
    fidoContext: PasskeyUserStorage,
) {
    private val manager = FidoCredentialManager(
        context, lifecycleOwner, registry, FailureReporter(lifecycleOwner.lifecycle, callback),
        afaRemoteApi, siteConfig, fidoContext
    )

    fun startAuthentication(userHandle: ByteArray?) {
        lifecycleOwner.lifecycleScope.launch { AuthenticationStartCoroutine(userHandle, manager).runSuspend(this) }
    }

    fun startRegistration(
        userAccountId: ByteArray, username: String, displayName: String, mode: InMobileFIDO.AuthenticationMode
    ) {
        lifecycleOwner.lifecycleScope.launch { manager.startRegistration(userAccountId, username, displayName, mode) }
    }
}

/** The AFA token the passkey server asks for, handed out by a service registered with the SDK core. */
interface AfaTokenModule {
    fun afaToken(): String
}

/** Reports a failed sign-in to the app's callback (once its activity is resumed). */
internal class AuthenticationCallback(private val reporter: FailureReporter) {
    fun onError(exception: InMobileException) = reporter.notifyAuthenticationFailed(exception)
}

/**
 * The SDK's FIDO2 client for one activity: turns the passkey server's WebAuthn options into Play
 * services requests, opens the passkey UI through the activity's result registry, and hands the
 * credential it returns back to the server.
 */
internal class FidoCredentialManager(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    registry: ActivityResultRegistry,
    private val reporter: FailureReporter,
    val afaRemoteApi: Deferred<AFAServerApi>,
    private val siteConfig: Deferred<AuthenticatorSiteConfig>,
    val fidoContext: PasskeyUserStorage,
) {
    val callback = AuthenticationCallback(reporter)
    val gmsFidoClient: Fido2ApiClient = Fido.getFido2ApiClient(context)

    /** The account whose passkey is being created, from the start of a registration to its result. */
    private var pendingRegistration: PublicKeyCredentialUserEntity? = null

    val authenticateLauncher: ActivityResultLauncher<IntentSenderRequest> = registry.register(
        "com.belnevio.auth.authenticate", lifecycleOwner, ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        lifecycleOwner.lifecycleScope.launch { ActivityResultCoroutine(this@FidoCredentialManager, result).runSuspend(this) }
    }

    private val registerLauncher: ActivityResultLauncher<IntentSenderRequest> = registry.register(
        "com.belnevio.auth.register", lifecycleOwner, ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        lifecycleOwner.lifecycleScope.launch { ActivityResultHandlerCoroutine(this@FidoCredentialManager, result).runSuspend(this) }
    }

    /** A WebAuthn user handle holds 1 to 64 bytes. */
    fun checkUserHandle(userHandle: ByteArray) {
        if (userHandle.isEmpty() || userHandle.size > MAX_USER_HANDLE_LENGTH)
            throw InMobileFidoClientException(
                "INVALID_USER_HANDLE", "A user handle holds 1 to $MAX_USER_HANDLE_LENGTH bytes, not ${userHandle.size}"
            )
    }

    fun requestAfaToken(): String =
        (SdkCore.services.filterIsInstance<AfaTokenModule>().firstOrNull()
            ?: throw InMobileFidoClientException("AFA_TOKEN_UNAVAILABLE", "No AFA token module is registered"))
            .afaToken()

    /** The server's WebAuthn request options (bare or under "publicKey") as Play services options. */
    fun toRequestOptions(serverOptions: JSONObject): PublicKeyCredentialRequestOptions {
        val options = serverOptions.optJSONObject("publicKey") ?: serverOptions
        return PublicKeyCredentialRequestOptions.Builder()
            .setChallenge(decode(options.getString("challenge")))
            .setRpId(options.getString("rpId"))
            .setAllowList(descriptors(options.optJSONArray("allowCredentials")))
            .setTimeoutSeconds(timeoutSeconds(options))
            .build()
    }

    /** Asks the server for creation options and opens the passkey UI that creates the passkey. */
    suspend fun startRegistration(
        userAccountId: ByteArray, username: String, displayName: String, mode: InMobileFIDO.AuthenticationMode
    ) {
        runCatching {
            checkUserHandle(userAccountId)
            val serverOptions = afaRemoteApi.await()
                .registrationStart(requestAfaToken(), userAccountId, username, displayName, mode.name)
            val options = toCreationOptions(serverOptions, userAccountId, username, displayName)
            pendingRegistration = PublicKeyCredentialUserEntity(AFAServerApi.b64(userAccountId), username, displayName)
            gmsFidoClient.getRegisterPendingIntent(options).await()
        }.onFailure { throwable ->
            val message = "Error while attempting to start registration with the server: " +
                    (throwable.message ?: "Unspecified error")
            logError(logger, throwable) { message }
            reporter.notifyRegistrationFailed(throwable as? InMobileException ?: InMobileFidoClientException(message))
        }.onSuccess { pendingIntent ->
            registerLauncher.launch(IntentSenderRequest.Builder(pendingIntent).build())
        }
    }

    /** The passkey UI's sign-in result: the server checks the assertion and names the user. */
    suspend fun authenticateFromResult(result: ActivityResult) {
        runCatching {
            val credential = credentialOf(result)
            val response = credential.response as? AuthenticatorAssertionResponse
                ?: throw InMobileFidoClientException("UNEXPECTED_RESPONSE", UnexpectedResponseTypeMessage(credential.response)())
            val userHandle = response.userHandle ?: fidoContext.getEntityJson()
                ?: throw InMobileFidoClientException("MISSING_USER_HANDLE", "The passkey names no user")
            val answer = afaRemoteApi.await().authenticationFinish(
                requestAfaToken(),
                credentialJson(
                    credential, JSONObject()
                        .put("clientDataJSON", AFAServerApi.b64(response.clientDataJSON))
                        .put("authenticatorData", AFAServerApi.b64(response.authenticatorData))
                        .put("signature", AFAServerApi.b64(response.signature))
                        .put("userHandle", AFAServerApi.b64(userHandle))
                )
            )
            userHandle to answer.optString("username").ifEmpty { fidoContext.loadEntity()?.name.orEmpty() }
        }.onFailure { throwable ->
            val message = "Error while completing authentication: " + (throwable.message ?: "Unspecified error")
            logError(logger, throwable) { message }
            callback.onError(throwable as? InMobileException ?: InMobileFidoClientException(message))
        }.onSuccess { (userHandle, username) ->
            reporter.notifyAuthenticationSucceeded(userHandle, username)
        }
    }

    /** The passkey UI's registration result: the server stores the new passkey, the SDK keeps its user. */
    suspend fun continueRegistration(result: ActivityResult) {
        runCatching {
            val user = pendingRegistration
                ?: throw InMobileFidoClientException("NO_REGISTRATION", "No registration was started")
            val credential = credentialOf(result)
            val response = credential.response as? AuthenticatorAttestationResponse
                ?: throw InMobileFidoClientException("UNEXPECTED_RESPONSE", UnexpectedResponseTypeMessageBuilder(credential.response)())
            afaRemoteApi.await().registrationFinish(
                requestAfaToken(),
                credentialJson(
                    credential, JSONObject()
                        .put("clientDataJSON", AFAServerApi.b64(response.clientDataJSON))
                        .put("attestationObject", AFAServerApi.b64(response.attestationObject))
                )
            )
            fidoContext.saveEntity(user)
            user
        }.also {
            pendingRegistration = null
        }.onFailure { throwable ->
            val message = "Error while completing registration: " + (throwable.message ?: "Unspecified error")
            logError(logger, throwable) { message }
            reporter.notifyRegistrationFailed(throwable as? InMobileException ?: InMobileFidoClientException(message))
        }.onSuccess { user ->
            reporter.notifyRegistrationSucceeded(decode(user.id), user.name)
        }
    }

    private suspend fun toCreationOptions(
        serverOptions: JSONObject, userAccountId: ByteArray, username: String, displayName: String
    ): PublicKeyCredentialCreationOptions {
        val options = serverOptions.optJSONObject("publicKey") ?: serverOptions
        // The passkey belongs to the app's relying party domain, whatever the server names.
        val domain = siteConfig.await().relyingPartyDomain
        val params = options.getJSONArray("pubKeyCredParams")
        return PublicKeyCredentialCreationOptions.Builder()
            .setRp(PublicKeyCredentialRpEntity(domain, options.optJSONObject("rp")?.optString("name", domain) ?: domain, null))
            .setUser(FidoUserEntity(userAccountId, username, null, displayName))
            .setChallenge(decode(options.getString("challenge")))
            .setParameters((0 until params.length()).map {
                params.getJSONObject(it).let { p -> PublicKeyCredentialParameters(p.getString("type"), p.getInt("alg")) }
            })
            .setExcludeList(descriptors(options.optJSONArray("excludeCredentials")))
            .setTimeoutSeconds(timeoutSeconds(options))
            .build()
    }

    /** The credential the passkey UI returned; a closed UI or an authenticator error fails. */
    private fun credentialOf(result: ActivityResult): PublicKeyCredential {
        if (result.resultCode != Activity.RESULT_OK)
            throw InMobileFidoClientException(
                "CANCELLED", "The passkey prompt was closed: ${ActivityResult.resultCodeToString(result.resultCode)}"
            )
        val bytes = result.data?.getByteArrayExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA)
            ?: throw InMobileFidoClientException("NO_CREDENTIAL", "The passkey prompt returned no credential")
        val credential = PublicKeyCredential.deserializeFromBytes(bytes)
        (credential.response as? AuthenticatorErrorResponse)?.let {
            throw InMobileFidoClientException("FIDO_ERROR_${it.errorCodeAsInt}", it.errorMessage)
        }
        return credential
    }

    private fun credentialJson(credential: PublicKeyCredential, response: JSONObject): JSONObject =
        JSONObject()
            .put("id", credential.id)
            .put("rawId", AFAServerApi.b64(credential.rawId))
            .put("type", credential.type)
            .put("response", response)

    private fun descriptors(list: JSONArray?): List<PublicKeyCredentialDescriptor>? =
        list?.let { array ->
            (0 until array.length()).map {
                array.getJSONObject(it).let { d -> PublicKeyCredentialDescriptor(d.getString("type"), decode(d.getString("id")), null) }
            }
        }

    /** WebAuthn gives the timeout in milliseconds. */
    private fun timeoutSeconds(options: JSONObject): Double? =
        if (options.has("timeout")) options.getLong("timeout") / 1000.0 else null

    private fun decode(b64url: String): ByteArray = Base64.decode(b64url, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    companion object {
        val logger: SdkLog = SdkLog
        private const val MAX_USER_HANDLE_LENGTH = 64
    }
}
