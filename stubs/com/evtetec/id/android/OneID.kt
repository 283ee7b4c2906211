// Stand-in for the OneID sign-in SDK's entry point (com.evtetec.id.android.OneID). There is no sign-in
// service here: nobody is signed in, token and guest requests fail with NOT_LOGGED_IN, and the sign-in,
// registration, profile and newsletter screens cannot open, so they answer USER_CANCELLED at once.
package com.evtetec.id.android

import android.content.Context

class OneID private constructor(
    val config: Config,
    private val listener: OneIDListener?
) {
    enum class Environment { PROD, STG, QA, LATEST }

    enum class LogLevel { TRACE, DEBUG, INFO, WARN, ERROR, NONE }

    /** The signed-in guest; always null in this stand-in. */
    val guest: Guest? = null

    val isLoggedIn: Boolean get() = guest != null

    val isLowTrust: Boolean get() = true

    val swid: String? get() = guest?.profile?.swid

    fun getSWID(): String? = swid

    fun getToken(callback: OneIDCallback<TokenCallbackData>, useServer: Boolean = true) {
        callback.onFailure(TokenCallbackData(success = false, error = notLoggedIn()))
    }

    fun getGuest(context: Context, callback: OneIDCallback<GuestCallbackData>, forceRefresh: Boolean = false) {
        callback.onFailure(GuestCallbackData(success = false, error = notLoggedIn()))
    }

    fun logout() {
        listener?.onLogout()
    }

    fun launchIdentityFlow(context: Context, email: String?, callback: OneIDCallback<GuestCallbackData>) {
        callback.onFailure(GuestCallbackData(success = false, error = cancelled()))
    }

    fun launchRegistration(context: Context, callback: OneIDCallback<GuestCallbackData>) {
        callback.onFailure(GuestCallbackData(success = false, error = cancelled()))
    }

    fun launchReauth(context: Context, callback: OneIDCallback<GuestCallbackData>) {
        callback.onFailure(GuestCallbackData(success = false, error = cancelled()))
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
