/*
 * Builds an OkHttpClient for OCAPI calls from the factory's builder, set up with the injected
 * parameters. It adds the queue-it, OCAPI parameter, kill switch and site date interceptors, then
 * builds. Each invoke returns a new client with fresh interceptor instances.
 */
package com.evtetec.tdstoo.network.okhttpclient.ocapiclient

import com.evtetec.tdstoo.network.OCAPIParametersInterceptor
import com.evtetec.tdstoo.network.OkHttpClientParameters
import com.evtetec.tdstoo.network.interceptors.KillSwitchInterceptor
import com.evtetec.tdstoo.network.interceptors.SiteDateInterceptor
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory
import javax.inject.Inject
import okhttp3.OkHttpClient

class GetOcapiClient @Inject constructor(
    private val okHttpClientFactory: OkHttpClientFactory,
    private val params: OkHttpClientParameters
) {

    operator fun invoke(): OkHttpClient {
        // OkHttp runs application interceptors in the order they are added, so the queue-it
        // interceptor sees each request first.
        return okHttpClientFactory.initBuilder(params).builder
            .addInterceptor(params.queueItInterceptor)
            .addInterceptor(OCAPIParametersInterceptor(params.environmentConfiguration))
            .addInterceptor(KillSwitchInterceptor(params.remoteConfigurationManager))
            .addInterceptor(SiteDateInterceptor(params.userSettingsStore))
            .build()
    }
}
