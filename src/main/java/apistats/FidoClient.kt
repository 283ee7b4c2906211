/*
 * Runs passkey registration and sign-in for one host activity through Play services FIDO2. Session
 * builds a FidoCredentialManager and starts each flow on the activity's lifecycle scope. The
 * manager asks the passkey server (AFAServerApi) for WebAuthn options, turns them into Play
 * services options, gets a pending intent and opens it through a launcher registered on the
 * activity's result registry. That launcher's result comes back on the same scope, is checked and
 * sent to the server, and the outcome reaches the app through FailureReporter. pendingRegistration
 * is the state shared between starting a registration and handling its result.
 */
package apistats

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.belnevio.InMobileException
import com.belnevio.auth.InMobileFIDO
import com.belnevio.auth.api.AFAServerApi
import com.belnevio.auth.api.AuthenticatorSiteConfig
import kotlinx.coroutines.launch
import app.crypto.PasskeyUserStorage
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
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONObject
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity as FidoUserEntity

// The SDK's FIDO client (Session, FidoCredentialManager) is written from its callers in InMobileFidoImpl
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
    /**
     * Built while the Session is constructed, so both launchers are registered then.
     * ActivityResultRegistry.register with a LifecycleOwner throws once that owner is already
     * STARTED, so a Session has to be created before its activity starts.
     */
    private val manager = FidoCredentialManager(
        context, lifecycleOwner, registry, FailureReporter(lifecycleOwner.lifecycle, callback),
        afaRemoteApi, siteConfig, fidoContext
    )

    fun startAuthentication(userHandle: ByteArray?) {
        // lifecycleScope stops the flow when the activity is destroyed; a null userHandle is
        // passed on as is.
        lifecycleOwner.lifecycleScope.launch { AuthenticationStartCoroutine(userHandle, manager).runSuspend(this) }
    }

    fun startRegistration(
        userAccountId: ByteArray, username: String, displayName: String, mode: InMobileFIDO.AuthenticationMode
    ) {
        // Registration runs directly in the manager, which reports its own failures, so nothing is
        // caught here.
        lifecycleOwner.lifecycleScope.launch { manager.startRegistration(userAccountId, username, displayName, mode) }
    }
}

/** The AFA token the passkey server asks for, handed out by a service registered with the SDK core. */
interface AfaTokenModule {
    /**
     * Asked once for each server call made in this file (registration start, authentication
     * finish, registration finish).
     */
    fun afaToken(): String
}

/** Reports a failed sign-in to the app's callback (once its activity is resumed). */
internal class AuthenticationCallback(private val reporter: FailureReporter) {
    /**
     * Used by authenticateFromResult's failure path; registration failures call the reporter
     * directly instead.
     */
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
    /**
     * Play services FIDO2 client for the host context; it gives the pending intents that the
     * launchers below open.
     */
    val gmsFidoClient: Fido2ApiClient = Fido.getFido2ApiClient(context)

    /** The account whose passkey is being created, from the start of a registration to its result. */
    private var pendingRegistration: PublicKeyCredentialUserEntity? = null

    /**
     * The registry callback cannot suspend, so its result is handed to ActivityResultCoroutine on
     * the lifecycle scope. The key string keeps this launcher apart from the registration launcher
     * on the same registry.
     */
    val authenticateLauncher: ActivityResultLauncher<IntentSenderRequest> = registry.register(
        "com.belnevio.auth.authenticate", lifecycleOwner, ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        lifecycleOwner.lifecycleScope.launch { ActivityResultCoroutine(this@FidoCredentialManager, result).runSuspend(this) }
    }

    /**
     * Private because only startRegistration launches it; its results go to
     * ActivityResultHandlerCoroutine.
     */
    private val registerLauncher: ActivityResultLauncher<IntentSenderRequest> = registry.register(
        "com.belnevio.auth.register", lifecycleOwner, ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        lifecycleOwner.lifecycleScope.launch { ActivityResultHandlerCoroutine(this@FidoCredentialManager, result).runSuspend(this) }
    }

    /** A WebAuthn user handle holds 1 to 64 bytes. */
    fun checkUserHandle(userHandle: ByteArray) {
        // Example: an empty handle or one of 65 bytes throws INVALID_USER_HANDLE, while handles of
        // 1 or 64 bytes pass.
        if (userHandle.isEmpty() || userHandle.size > MAX_USER_HANDLE_LENGTH)
            throw InMobileFidoClientException(
                "INVALID_USER_HANDLE", "A user handle holds 1 to $MAX_USER_HANDLE_LENGTH bytes, not ${userHandle.size}"
            )
    }

    /**
     * Takes the first AfaTokenModule among the services registered with SdkCore. With none
     * registered, the flow fails with AFA_TOKEN_UNAVAILABLE before the server request is made.
     */
    fun requestAfaToken(): String =
        (SdkCore.services.filterIsInstance<AfaTokenModule>().firstOrNull()
            ?: throw InMobileFidoClientException("AFA_TOKEN_UNAVAILABLE", "No AFA token module is registered"))
            .afaToken()

    /** The server's WebAuthn request options (bare or under "publicKey") as Play services options. */
    fun toRequestOptions(serverOptions: JSONObject): PublicKeyCredentialRequestOptions {
        // Accepts both {"publicKey": {...}} and the bare options object. getString throws a
        // JSONException when challenge or rpId is missing, while a missing allowCredentials or
        // timeout is left null.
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
            // Runs before any network call, so a bad account id never reaches the server.
            checkUserHandle(userAccountId)
            val serverOptions = afaRemoteApi.await()
                .registrationStart(requestAfaToken(), userAccountId, username, displayName, mode.name)
            val options = toCreationOptions(serverOptions, userAccountId, username, displayName)
            // Stored before the passkey UI opens, so continueRegistration can save this account
            // once the server accepts the new passkey. The id is kept in its AFAServerApi.b64
            // form.
            pendingRegistration = PublicKeyCredentialUserEntity(AFAServerApi.b64(userAccountId), username, displayName)
            // await suspends on the Play services Task; the PendingIntent it returns becomes the
            // runCatching value that onSuccess launches through registerLauncher.
            gmsFidoClient.getRegisterPendingIntent(options).await()
        }.onFailure { throwable ->
            val message = "Error while attempting to start registration with the server: " +
                    (throwable.message ?: "Unspecified error")
            logError(logger, throwable) { message }
            // An SDK exception reaches the app as is; any other throwable is wrapped in an
            // InMobileFidoClientException that carries the built message.
            reporter.notifyRegistrationFailed(throwable as? InMobileException ?: InMobileFidoClientException(message))
        }.onSuccess { pendingIntent ->
            registerLauncher.launch(IntentSenderRequest.Builder(pendingIntent).build())
        }
    }

    /** The passkey UI's sign-in result: the server checks the assertion and names the user. */
    suspend fun authenticateFromResult(result: ActivityResult) {
        runCatching {
            val credential = credentialOf(result)
            // A sign-in result must hold an assertion; an attestation or any other response fails
            // with UNEXPECTED_RESPONSE.
            val response = credential.response as? AuthenticatorAssertionResponse
                ?: throw InMobileFidoClientException("UNEXPECTED_RESPONSE", UnexpectedResponseTypeMessage(credential.response)())
            // The authenticator may leave out the user handle. In that case the stored entity JSON
            // is used instead, and with neither present the sign-in fails with
            // MISSING_USER_HANDLE.
            val userHandle = response.userHandle ?: fidoContext.getEntityJson()
                ?: throw InMobileFidoClientException("MISSING_USER_HANDLE", "The passkey names no user")
            // The server gets the WebAuthn credential JSON, with the assertion's byte fields
            // encoded by AFAServerApi.b64.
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
            // The server's username is used first. An empty or absent one falls back to the stored
            // entity's name, and then to an empty string.
            userHandle to answer.optString("username").ifEmpty { fidoContext.loadEntity()?.name.orEmpty() }
        }.onFailure { throwable ->
            val message = "Error while completing authentication: " + (throwable.message ?: "Unspecified error")
            logError(logger, throwable) { message }
            // Non-SDK errors are wrapped the same way as in startRegistration, but they are
            // reported through callback.
            callback.onError(throwable as? InMobileException ?: InMobileFidoClientException(message))
        }.onSuccess { (userHandle, username) ->
            reporter.notifyAuthenticationSucceeded(userHandle, username)
        }
    }

    /** The passkey UI's registration result: the server stores the new passkey, the SDK keeps its user. */
    suspend fun continueRegistration(result: ActivityResult) {
        runCatching {
            // A result that arrives with no started registration, or after the registration was
            // already handled, fails with NO_REGISTRATION.
            val user = pendingRegistration
                ?: throw InMobileFidoClientException("NO_REGISTRATION", "No registration was started")
            val credential = credentialOf(result)
            // A registration result must hold an attestation; an assertion fails with
            // UNEXPECTED_RESPONSE.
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
            // The user is saved only after registrationFinish returns without throwing, so a
            // failed finish leaves the stored entity unchanged.
            fidoContext.saveEntity(user)
            user
        }.also {
            // also runs on both success and failure, so each started registration is consumed by
            // exactly one result.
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
        // Unwraps publicKey the same way toRequestOptions does.
        val options = serverOptions.optJSONObject("publicKey") ?: serverOptions
        // The passkey belongs to the app's relying party domain, whatever the server names.
        val domain = siteConfig.await().relyingPartyDomain
        // Required: a missing pubKeyCredParams array throws, and startRegistration reports that
        // failure.
        val params = options.getJSONArray("pubKeyCredParams")
        // The user entity comes from the caller's arguments, not from the server's options. The rp
        // name is the server's rp.name, or the domain when that is absent.
        return PublicKeyCredentialCreationOptions.Builder()
            .setRp(PublicKeyCredentialRpEntity(domain, options.optJSONObject("rp")?.optString("name", domain) ?: domain, null))
            .setUser(FidoUserEntity(userAccountId, username, null, displayName))
            .setChallenge(decode(options.getString("challenge")))
            .setParameters((0 until params.length()).map {
                // Each entry needs a type string and an integer alg; without them getString or
                // getInt throws.
                params.getJSONObject(it).let { p -> PublicKeyCredentialParameters(p.getString("type"), p.getInt("alg")) }
            })
            .setExcludeList(descriptors(options.optJSONArray("excludeCredentials")))
            .setTimeoutSeconds(timeoutSeconds(options))
            .build()
    }

    /** The credential the passkey UI returned; a closed UI or an authenticator error fails. */
    private fun credentialOf(result: ActivityResult): PublicKeyCredential {
        // Any code other than RESULT_OK, such as a dismissed prompt's RESULT_CANCELED, fails with
        // CANCELLED and the code's name.
        if (result.resultCode != Activity.RESULT_OK)
            throw InMobileFidoClientException(
                "CANCELLED", "The passkey prompt was closed: ${ActivityResult.resultCodeToString(result.resultCode)}"
            )
        // Play services returns the serialized credential under FIDO2_KEY_CREDENTIAL_EXTRA.
        val bytes = result.data?.getByteArrayExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA)
            ?: throw InMobileFidoClientException("NO_CREDENTIAL", "The passkey prompt returned no credential")
        val credential = PublicKeyCredential.deserializeFromBytes(bytes)
        (credential.response as? AuthenticatorErrorResponse)?.let {
            // An authenticator error also arrives as a credential, so it is turned into an
            // exception here; error code n gives the code FIDO_ERROR_n.
            throw InMobileFidoClientException("FIDO_ERROR_${it.errorCodeAsInt}", it.errorMessage)
        }
        return credential
    }

    /**
     * Builds the WebAuthn JSON that both finish calls send: the credential id as is, rawId
     * encoded, plus the type and the response object.
     */
    private fun credentialJson(credential: PublicKeyCredential, response: JSONObject): JSONObject =
        JSONObject()
            .put("id", credential.id)
            .put("rawId", AFAServerApi.b64(credential.rawId))
            .put("type", credential.type)
            .put("response", response)

    /**
     * A missing list stays null rather than becoming empty, so the builder is given null.
     */
    private fun descriptors(list: JSONArray?): List<PublicKeyCredentialDescriptor>? =
        list?.let { array ->
            (0 until array.length()).map {
                // Each id is base64url text from the server and is decoded to the raw credential
                // id bytes; transports are left null.
                array.getJSONObject(it).let { d -> PublicKeyCredentialDescriptor(d.getString("type"), decode(d.getString("id")), null) }
            }
        }

    /** WebAuthn gives the timeout in milliseconds. */
    private fun timeoutSeconds(options: JSONObject): Double? =
        if (options.has("timeout")) options.getLong("timeout") / 1000.0 else null

    /**
     * Decodes base64url without padding or line breaks, the form in which WebAuthn options carry
     * challenges and credential ids.
     */
    private fun decode(b64url: String): ByteArray = Base64.decode(b64url, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    companion object {
        // Passed to logError in every failure path.
        val logger: SdkLog = SdkLog
        private const val MAX_USER_HANDLE_LENGTH = 64
    }
}
