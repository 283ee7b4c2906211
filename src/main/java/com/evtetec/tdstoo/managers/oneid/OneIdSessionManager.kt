/*
 * Wraps the OneID SDK singleton as an injected session manager: initOneID hands the SDK a Config
 * built from the environment settings and registers this class as the SDK's listener. Each launch
 * or fetch method passes the SDK one of the private callback objects. Those objects turn results
 * into SessionEventsListener events, stored caller callbacks, or ResultFuture values. Caller
 * callbacks and futures live in mutable fields that each new request of the same kind overwrites,
 * so a result goes to whatever the slot holds when it arrives. Logout and the profile flow both
 * end in the SDK's onLogout, which clears stored session values before running whichever pending
 * handler is set.
 */
package com.evtetec.tdstoo.managers.oneid

import android.content.Context
import android.util.Log
import com.evtetec.id.android.Config
import com.evtetec.id.android.GuestCallbackData
import com.evtetec.id.android.NewslettersCallbackData
import com.evtetec.id.android.OneID
import com.evtetec.id.android.OneIDCallback
import com.evtetec.id.android.OneIDError
import com.evtetec.id.android.OneIDListener
import com.evtetec.id.android.OneIDState
import com.evtetec.id.android.OneIDStateCallback
import com.evtetec.id.android.OptionalConfigs
import com.evtetec.id.android.Token
import com.evtetec.id.android.TokenCallbackData
import com.evtetec.id.android.UpdateProfileCallbackData
import com.evtetec.tdstoo.configuration.EnvironmentConfiguration
import com.evtetec.tdstoo.managers.account.SessionValuesStore
import com.evtetec.tdstoo.utils.ResultFuture
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "OneIdSessionManager"

@Singleton
class OneIdSessionManager @Inject constructor(
    val applicationContext: Context,
    val environmentConfiguration: EnvironmentConfiguration,
    private val sessionValuesStore: SessionValuesStore
) : OneIDListener {

    /**
     * Nullable; every dispatch uses a safe call, so events are dropped while no listener is set.
     */
    private var sessionEventsListener: SessionEventsListener? = null
    private val oneIDInitializationListener = MyOneIDStateListener()
    /**
     * Token results are forwarded to whatever this holds when they arrive; each getOneIdToken call
     * replaces it, including with null.
     */
    private var oneIDCallback: OneIDCallback<TokenCallbackData>? = null
    /**
     * Set only by logout(LogoutCallback); onLogout consumes it once and then clears it.
     */
    private var logoutCallback: LogoutCallback? = null
    /**
     * Armed by launchProfile and run by onLogout; cleared when the profile flow fails or returns a
     * guest.
     */
    private var accountDeletedBehavior: (() -> Unit)? = null

    /**
     * getTokenCallback completes whichever future is current, so results of getOneIdToken and
     * refresh-driven fetches also land here.
     */
    private var tokenResultFuture = ResultFuture<TokenCallbackData>()
    private var guestResultFuture = ResultFuture<Boolean>()
    private var guestRefreshCallback: GuestRefreshCallback? = null

    fun setSessionEventsListener(sessionEventsListener: SessionEventsListener?) {
        this.sessionEventsListener = sessionEventsListener
    }

    /**
     * The callback is stored before the SDK call, so it is in place when onLogout arrives.
     */
    fun logout(logoutCallback: LogoutCallback) {
        this.logoutCallback = logoutCallback
        logout()
    }

    /**
     * Stores nothing itself, but a handler left from earlier calls still fires in onLogout.
     */
    fun logout() {
        OneID.shared().logout()
    }

    fun initOneID() {
        // The config getter builds a fresh Config on every call, so environment settings are read
        // when this call runs.
        OneID.initialize(config, this, applicationContext, "", oneIDInitializationListener)
    }

    val isInHighTrust: Boolean get() = !OneID.shared().isLowTrust

    fun isLoggedIn(): Boolean = OneID.shared().isLoggedIn

    /**
     * Passing no callback clears any previous one; serverUpdate becomes the SDK's useServer flag.
     */
    fun getOneIdToken(oneIDCallback: OneIDCallback<TokenCallbackData>? = null, serverUpdate: Boolean = true) {
        this.oneIDCallback = oneIDCallback
        OneID.shared().getToken(getTokenCallback, useServer = serverUpdate)
    }

    /**
     * A new future is created per call and always asks the server; it completes later through
     * getTokenCallback.
     */
    fun getOneIdTokenAsFuture(): ResultFuture<TokenCallbackData> {
        tokenResultFuture = ResultFuture()
        OneID.shared().getToken(getTokenCallback, useServer = true)
        return tokenResultFuture
    }

    fun launchIdentityFlow(email: String) {
        OneID.shared().launchIdentityFlow(applicationContext, email, identityFlowCallback)
    }

    fun launchRegistration() {
        OneID.shared().launchRegistration(applicationContext, launchRegistrationCallback)
    }

    fun launchProfile(accountDeletedBehavior: () -> Unit) {
        this.accountDeletedBehavior = accountDeletedBehavior
        OneID.shared().launchProfile(applicationContext, launchProfileCallback)
    }

    fun launchNewsletters(storeNewsletter: String, optionalConfigs: OptionalConfigs) {
        OneID.shared().launchNewsletters(applicationContext, storeNewsletter, launchNewslettersCallback, optionalConfigs)
    }

    /**
     * Reuses identityFlowCallback, so a successful reauth is reported as a login or a
     * registration, exactly as launchIdentityFlow reports it.
     */
    fun launchReauth() {
        OneID.shared().launchReauth(applicationContext, identityFlowCallback)
    }

    /**
     * Same request as updateGuestProfile, but the callback is required and the future is
     * discarded.
     */
    fun fetchGuestProfile(guestRefreshCallback: GuestRefreshCallback, forceRefresh: Boolean) {
        updateGuestProfile(guestRefreshCallback, forceRefresh)
    }

    /**
     * Each call replaces both the future and the callback slot; the future completes with true on
     * success and false on failure.
     */
    fun updateGuestProfile(guestRefreshCallback: GuestRefreshCallback? = null, forceRefresh: Boolean): ResultFuture<Boolean> {
        guestResultFuture = ResultFuture()
        this.guestRefreshCallback = guestRefreshCallback
        OneID.shared().getGuest(applicationContext, getGuestCallback, forceRefresh = forceRefresh)
        return guestResultFuture
    }

    /**
     * Both handlers run if both are set, and cleanup runs before each one. Each is nulled after
     * use, so it fires only once. With neither set, session values are not cleaned here.
     */
    override fun onLogout() {
        logoutCallback?.let { logoutCallback ->
            sessionValuesStore.cleanSessionValuesAfterLogout()
            logoutCallback.onLogout()
            this.logoutCallback = null
        }

        accountDeletedBehavior?.let { accountDeletedBehavior ->
            sessionValuesStore.cleanSessionValuesAfterLogout()
            accountDeletedBehavior()
            this.accountDeletedBehavior = null
        }
    }

    override fun onTokenRefreshFailure() {
        //No action required over here
    }

    /**
     * Re-reads the token without a server round trip to sync the stored access token; the null
     * callback clears any stored caller callback.
     */
    override fun onTokenRefreshSuccess() {
        getOneIdToken(serverUpdate = false)
    }

    private fun isAccountCreationFlow(data: GuestCallbackData) = data.accountCreated == true
    private fun isUserCancelled(oneIdError: OneIDError) = oneIdError.code == "USER_CANCELLED"

    /**
     * The listener is told about the login right away, without waiting for the token fetch to
     * finish.
     */
    private fun onLogInSuccess() {
        getOneIdToken()
        sessionEventsListener?.onUserLoggedIn()
    }

    /**
     * onAccountCreated and the token fetch need accountCreated to be exactly true;
     * onLoginScreenClosed and onUserLoggedIn fire in every case.
     */
    private fun onRegistrationSuccess(data: GuestCallbackData) {
        if (data.accountCreated == true) {
            sessionEventsListener?.onAccountCreated()
            getOneIdToken()
        }

        sessionEventsListener?.apply {
            onLoginScreenClosed()
            onUserLoggedIn()
        }
    }

    /**
     * A null error sends nothing. A USER_CANCELLED error sends onLoginScreenClosed and then the
     * error; any other error sends only the error.
     */
    private fun triggerSessionEventError(error: OneIDError?) {
        error?.let { oneIdError ->
            sessionEventsListener?.let { sessionEventsListener ->
                if (isUserCancelled(oneIdError)) {
                    sessionEventsListener.onLoginScreenClosed()
                }
                sessionEventsListener.onSessionOperationError(oneIdError)
            }
        }
    }

    /**
     * Keeps the first two dash-separated parts, so "a-b-c" gives "a-b" and "abc", with no dash,
     * gives "".
     */
    private fun getStrippedClientId(): String {
        val clientKeySplitList = environmentConfiguration.getClientKey().split("-")
        return if (clientKeySplitList.size > 1) {
            clientKeySplitList[0] + "-" + clientKeySplitList[1]
        } else {
            ""
        }
    }

    /**
     * Only an exact "prod" selects PROD; any other value, including "PROD", falls back to STG.
     */
    private fun getCurrentEnvironment() =
        if (environmentConfiguration.getEnvironment() == "prod") {
            OneID.Environment.PROD
        } else {
            OneID.Environment.STG
        }

    /**
     * TRACE logging is used for both environments.
     */
    private val config: Config
        get() = Config(
            environment = getCurrentEnvironment(),
            clientID = getStrippedClientId(),
            logLevel = OneID.LogLevel.TRACE
        )

    private val identityFlowCallback = object : OneIDCallback<GuestCallbackData> {
        override fun onSuccess(data: GuestCallbackData) {
            if (isAccountCreationFlow(data)) {
                onRegistrationSuccess(data)
            } else {
                onLogInSuccess()
            }
        }

        override fun onFailure(data: GuestCallbackData) {
            triggerSessionEventError(data.error)
        }
    }

    /**
     * Completes the current guest future and callback slot; a failure passes the error through,
     * even when it is null.
     */
    private val getGuestCallback = object : OneIDCallback<GuestCallbackData> {
        override fun onSuccess(data: GuestCallbackData) {
            guestResultFuture.set(true)
            guestRefreshCallback?.onSuccess()
        }

        override fun onFailure(data: GuestCallbackData) {
            guestResultFuture.set(false)
            guestRefreshCallback?.onFailed(data.error)
        }
    }

    /**
     * On success the access token, if present, is stored before the future and the callback are
     * completed; a failure leaves the store untouched.
     */
    private val getTokenCallback = object : OneIDCallback<TokenCallbackData> {
       override fun onSuccess(data: TokenCallbackData) {
            data.token?.let { updateSessionValuesToken(it) }
            tokenResultFuture.set(data)
            oneIDCallback?.onSuccess(data)

        }

        override fun onFailure(data: TokenCallbackData) {
            tokenResultFuture.set(data)
            oneIDCallback?.onFailure(data)
        }
    }

    private fun updateSessionValuesToken(token: Token) {
       // Writes only when the token differs from the stored one.
       if (token.accessToken != sessionValuesStore.getOneIDAccessToken()) {
            sessionValuesStore.updateOneIDAccessToken(token.accessToken)
        }
    }

    /**
     * A non-null guest disarms accountDeletedBehavior; a success with a null guest leaves it armed
     * for a later onLogout.
     */
    private val launchProfileCallback = object : OneIDCallback<UpdateProfileCallbackData> {
        override fun onSuccess(data: UpdateProfileCallbackData) {
            if (data.guest != null){
                accountDeletedBehavior = null
            }
        }

        override fun onFailure(data: UpdateProfileCallbackData) {
            accountDeletedBehavior = null
            triggerSessionEventError(data.error)
        }
    }

    /**
     * Newsletter results are ignored on both paths.
     */
    private val launchNewslettersCallback = object : OneIDCallback<NewslettersCallbackData> {
        override fun onSuccess(data: NewslettersCallbackData) {
        }

        override fun onFailure(data: NewslettersCallbackData) {
        }
    }

    /**
     * Through onRegistrationSuccess, login events fire even when accountCreated is not true.
     */
    private val launchRegistrationCallback = object : OneIDCallback<GuestCallbackData> {
        override fun onSuccess(data: GuestCallbackData) {
            onRegistrationSuccess(data)
        }

        override fun onFailure(data: GuestCallbackData) {
            triggerSessionEventError(data.error)
        }
    }

    /**
     * Only logs each initialization state name; it does not gate any other call.
     */
    @Instrumented
    inner class MyOneIDStateListener : OneIDStateCallback {
        override fun stateChange(state: OneIDState) {
            Log.d(TAG, "OneID initialization state = " + state.name)
        }
    }
}
