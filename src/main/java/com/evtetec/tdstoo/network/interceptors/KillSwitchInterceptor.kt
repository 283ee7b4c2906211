/*
 * Passes each request on unchanged and watches for SocketTimeoutException. On a timeout, it logs
 * and asks remoteConfigurationManager to force a remote configuration update, then rethrows so the
 * caller still sees the failure.
 */
package com.evtetec.tdstoo.network.interceptors

import com.evtetec.tdstoo.managers.remoteConfiguration.RemoteConfigurationManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
class KillSwitchInterceptor(private val remoteConfigurationManager: RemoteConfigurationManager?) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        try {
            return chain.proceed(requestBuilder.build())
        } catch (exception : SocketTimeoutException) {
            LogInstrumentation.e("KillSwitch", "forceRemoteConfigurationsUpdate")
            // A null manager skips the update; other IOExceptions pass through without triggering
            // it.
            remoteConfigurationManager?.forceRemoteConfigurationsUpdate()
            throw exception
        }
    }

}
