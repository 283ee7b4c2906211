package com.evtetec.wdpro.httpclient.authentication

import com.evtetec.wdpro.httpclient.authentication.model.AccessTokenStatus

/**
 * Supplies the session's tokens to the authentication manager. The defaults answer for a user who
 * is not signed in: no tokens, no swid, no single sign-on.
 */
interface AuthenticationDataProvider {
    fun isSSOEnabled(): Boolean = false

    fun isUserLoggedIn(): Boolean = false

    fun provideAccessToken(): String? = null

    fun provideAccessTokenStatus(accessToken: String?): AccessTokenStatus? = null

    fun provideAuthZJwtToken(): String? = null

    fun provideRefreshToken(): String? = null

    fun provideUserSwid(): String? = null
}
