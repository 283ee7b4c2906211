// Stand-in for the OneID sign-in SDK's entry point (com.evtetec.id.android.OneID). There is no sign-in
// service here and the sign-in, registration, profile and newsletter screens cannot open, so they answer
// USER_CANCELLED at once, except the sign-in screen when a guest account is given to it (account: the guest
// whose credentials the user would type; only tests set it): it signs that guest in, with high trust.
// A signed-in guest's token and guest requests answer with its own token and profile, and re-authentication
// answers as the guest confirming it. Signed out, token and guest requests fail with NOT_LOGGED_IN.
package com.evtetec.id.android

import android.content.Context

class OneID private constructor(
    val config: Config,
    private val listener: OneIDListener?
) {
    enum class Environment { PROD, STG, QA, LATEST }

    enum class LogLevel { TRACE, DEBUG, INFO, WARN, ERROR, NONE }

    /** The signed-in guest: null until the sign-in screen signs one in, and again after logout. */
    var guest: Guest? = null
        private set

    val isLoggedIn: Boolean get() = guest != null

    val isLowTrust: Boolean get() = guest == null

    val swid: String? get() = guest?.profile?.swid

    fun getSWID(): String? = swid

    fun getToken(callback: OneIDCallback<TokenCallbackData>, useServer: Boolean = true) {
        val token = guest?.token
        if (token != null) {
            callback.onSuccess(TokenCallbackData(success = true, token = token))
        } else {
            callback.onFailure(TokenCallbackData(success = false, error = notLoggedIn()))
        }
    }

    fun getGuest(context: Context, callback: OneIDCallback<GuestCallbackData>, forceRefresh: Boolean = false) {
        val current = guest
        if (current != null) {
            callback.onSuccess(GuestCallbackData(success = true, guest = current))
        } else {
            callback.onFailure(GuestCallbackData(success = false, error = notLoggedIn()))
        }
    }

    fun logout() {
        guest = null
        listener?.onLogout()
    }

    fun launchIdentityFlow(context: Context, email: String?, callback: OneIDCallback<GuestCallbackData>) {
        val signingIn = account
        if (signingIn != null) {
            guest = signingIn
            callback.onSuccess(GuestCallbackData(success = true, guest = signingIn, accountCreated = false))
        } else {
            callback.onFailure(GuestCallbackData(success = false, error = cancelled()))
        }
    }

    fun launchRegistration(context: Context, callback: OneIDCallback<GuestCallbackData>) {
        callback.onFailure(GuestCallbackData(success = false, error = cancelled()))
    }

    fun launchReauth(context: Context, callback: OneIDCallback<GuestCallbackData>) {
        val current = guest
        if (current != null) {
            callback.onSuccess(GuestCallbackData(success = true, guest = current))
        } else {
            callback.onFailure(GuestCallbackData(success = false, error = cancelled()))
        }
    }

    fun launchProfile(context: Context, callback: OneIDCallback<UpdateProfileCallbackData>) {
        callback.onFailure(UpdateProfileCallbackData(success = false, error = notLoggedIn()))
    }

    fun launchNewsletters(
        context: Context,
        campaign: String,
        callback: OneIDCallback<NewslettersCallbackData>,
        optionalConfigs: OptionalConfigs? = null
    ) {
        callback.onFailure(NewslettersCallbackData(success = false, error = cancelled()))
    }

    private fun notLoggedIn() = OneIDError("NOT_LOGGED_IN", "No guest is logged in")

    private fun cancelled() = OneIDError("USER_CANCELLED", "The OneID screens are not available")

    companion object {
        @Volatile
        private var instance: OneID? = null

        /** The guest account the sign-in screen signs in (its credentials typed in); null: the screen can't open. */
        @Volatile
        @JvmStatic
        var account: Guest? = null

        @JvmStatic
        fun initialize(
            config: Config,
            listener: OneIDListener?,
            context: Context,
            trackingId: String?,
            stateCallback: OneIDStateCallback?
        ) {
            instance = OneID(config, listener)
            stateCallback?.stateChange(OneIDState.Initialized)
        }

        /** Before initialize, answers as a signed-out instance without a listener. */
        @JvmStatic
        fun shared(): OneID = instance ?: synchronized(this) {
            instance ?: OneID(Config(Environment.STG, ""), null).also { instance = it }
        }
    }
}
