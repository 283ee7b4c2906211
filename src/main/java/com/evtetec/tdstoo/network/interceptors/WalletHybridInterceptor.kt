/*
 * Rebuilds every request passing through the OkHttp chain before forwarding it. It adds a bearer
 * Authorization header from the session store's token, and a JSON Accept header for the
 * unconsented cards endpoint.
 */
package com.evtetec.tdstoo.network.interceptors

import com.evtetec.tdstoo.managers.account.SessionValuesStore
import okhttp3.Interceptor
import okhttp3.Response

private const val HAS_UNCONSENTED_CARDS =
    "hasUnconsentedCards"

/**
 * Signs wallet requests with the user's access token. The unconsented cards query is sent as it is.
 */
class WalletHybridInterceptor(private val sessionValuesStore: SessionValuesStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val accessToken = sessionValuesStore.oneIDAccessToken
        // A null or empty token sends the request without any Authorization header, never an empty
        // bearer value.
        if (!accessToken.isNullOrEmpty()) {
            builder.header("Authorization", "Bearer $accessToken")
        }
        // encodedPath excludes the query string, so only the path suffix counts, and header()
        // replaces any Accept value already present.
        if (request.url.encodedPath.endsWith(HAS_UNCONSENTED_CARDS)) {
            builder.header("Accept", "application/json")
        }
        return chain.proceed(builder.build())
    }
}
