/*
 * Builds the OkHttpClient for commerce calls. The caller passes parameters on each invoke, and the
 * DRTSessionCountDown is injected once. Every client built here hands that same countdown instance
 * to its WebvanInterceptor, so the clients share it.
 */
package com.evtetec.tdstoo.network.okhttpclient.synccommerceclient

import com.evtetec.tdstoo.network.OkHttpClientParameters
import com.evtetec.tdstoo.network.interceptors.CommerceInterceptor
import com.evtetec.tdstoo.network.interceptors.DRTCommonInterceptor
import com.evtetec.tdstoo.network.interceptors.KillSwitchInterceptor
import com.evtetec.tdstoo.network.interceptors.WebvanInterceptor
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory
import com.evtetec.tdstoo.network.utils.DRTSessionCountDown
import javax.inject.Inject
import okhttp3.OkHttpClient

class SyncCommerceClient @Inject constructor(
    private val okHttpClientFactory: OkHttpClientFactory,
    private val drtSessionCountDown: DRTSessionCountDown
) {

    operator fun invoke(params: OkHttpClientParameters): OkHttpClient {
        // The interceptors run in the order they are added: queue-it, Webvan, kill switch,
        // commerce, then DRT common. Reordering them changes which one sees each request first.
        return okHttpClientFactory.initBuilder(params).builder
            .addInterceptor(params.queueItInterceptor)
            .addInterceptor(
                WebvanInterceptor(
                    params,
                    drtSessionCountDown
                )
            )
            .addInterceptor(KillSwitchInterceptor(params.remoteConfigurationManager))
            .addInterceptor(CommerceInterceptor(params.environmentConfiguration))
            .addInterceptor(DRTCommonInterceptor(params))
            .build()
    }
}
