/*
 * Adds the stored access token as x-access-token and the configured user agent as User-Agent to
 * each outgoing request, then sends the rebuilt request down the chain. Both values are read from
 * okHttpClientParameters on every call, so changes to them apply to the next request.
 */
package com.evtetec.tdstoo.network.interceptors

import com.evtetec.tdstoo.network.OkHttpClientParameters
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
class APPSessionInterceptor(private val okHttpClientParameters: OkHttpClientParameters) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        addHeaders(requestBuilder)
        return chain.proceed(requestBuilder.build())
    }

    private fun addHeaders(requestBuilder: Request.Builder) {
        val oneIDAccessToken = okHttpClientParameters.sessionValuesStore.oneIDAccessToken
        oneIDAccessToken?.let {
            if (it.isNotEmpty()) { //Ensure token is NOT empty or null
                requestBuilder.addHeader("x-access-token", it)
            }
        }

        // appSessionParameters may be null; then, as with a null or empty value, no User-Agent is
        // added here. addHeader appends, so any User-Agent already on the request is kept beside
        // this one.
        val userAgent = okHttpClientParameters.appSessionParameters?.userAgent
        userAgent?.let {
            if (it.isNotEmpty()) { //Ensure user-agent is NOT empty or null
                requestBuilder.addHeader("User-Agent", it)
            }
        }
    }
}
