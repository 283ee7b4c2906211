// Stand-in for the OneID sign-in SDK (com.evtetec.id.android): its callback, data and error types, with only
// the members the app uses.
package com.evtetec.id.android

interface OneIDCallback<T> {
    fun onSuccess(data: T)
    fun onFailure(data: T)
}

interface OneIDListener {
    fun onLogout()
    fun onTokenRefreshFailure()
    fun onTokenRefreshSuccess()
}

enum class OneIDState { Initialized, Failed, Unavailable }

interface OneIDStateCallback {
    fun stateChange(state: OneIDState)
}

data class Config(
    val environment: OneID.Environment,
    val clientID: String,
    val logLevel: OneID.LogLevel = OneID.LogLevel.INFO
)

data class OneIDError(
    val code: String,
    override val message: String? = null
) : Exception(message)

data class Token(
    val accessToken: String?,
    val refreshToken: String? = null,
    val swid: String? = null,
    val expiresIn: Long? = null
)

data class Phone(
    val number: String?,
    val type: String? = null
)

data class Profile(
    val swid: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val phones: List<Phone>? = null
)

data class Guest(
    val profile: Profile?,
    val token: Token? = null
)

data class TokenCallbackData(
    val success: Boolean,
    val token: Token? = null,
    val error: OneIDError? = null
)

data class GuestCallbackData(
    val success: Boolean,
    val guest: Guest? = null,
    val accountCreated: Boolean? = null,
    val error: OneIDError? = null
)

data class UpdateProfileCallbackData(
    val success: Boolean,
    val guest: Guest? = null,
    val error: OneIDError? = null
)

data class NewslettersCallbackData(
    val success: Boolean,
    val error: OneIDError? = null
)

class OptionalConfigs private constructor(val reportingValues: Map<String, String>?) {
    class OptionalConfigsBuilder {
        private var reportingValues: Map<String, String>? = null

        fun reportingValues(values: Map<String, String>): OptionalConfigsBuilder {
            reportingValues = values
            return this
        }

        fun build(): OptionalConfigs = OptionalConfigs(reportingValues)
    }
}
