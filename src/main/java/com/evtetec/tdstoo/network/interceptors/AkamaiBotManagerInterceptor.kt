/*
 * Attaches the value from AppModule.KeyGroup() as X-acf-sensor-data to each request, computed
 * fresh per call. For every URL except the establish-session call, it also replaces the user-agent
 * header with the userAgentData given at construction.
 */
package com.evtetec.tdstoo.network.interceptors

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import sensor.AppModule

@Instrumented
class AkamaiBotManagerInterceptor(private val userAgentData: String) : Interceptor {

    companion object {
        const val establishSessionPath = "shop/establishappsession"
    }

    private fun isEstablishSessionCall(urlPath: String): Boolean {
        // The argument is the full URL string, so a match anywhere in it counts, not only in the
        // path.
        return urlPath.contains(establishSessionPath)
    }

    private fun updateUserAgentIfApplicable(chain: Interceptor.Chain, requestBuilder: Request.Builder) {
        val currentPath = chain.request().url.toString()

        // Establish-session requests keep whatever user agent they already carry.
        if (!isEstablishSessionCall(currentPath)) {
            // Removing first makes this a replacement rather than a second header; OkHttp matches
            // header names case-insensitively.
            requestBuilder.removeHeader("user-agent")
            requestBuilder.addHeader("user-agent", userAgentData)
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val akamaiSensorData = AppModule.KeyGroup()
        val requestBuilder = chain.request().newBuilder()

        with(requestBuilder) {
            addHeader("X-acf-sensor-data", akamaiSensorData)
        }

        updateUserAgentIfApplicable(chain, requestBuilder)

        return chain.proceed(requestBuilder.build())
    }

}
