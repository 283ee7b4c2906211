/*
 * Builds the facade OkHttpClient. It uses the same chain as the app client, with
 * DRTFacadeInterceptor in place of DRTCommonInterceptor and no bot-manager step.
 */
package com.evtetec.tdstoo.network.okhttpclient.appclient

import com.evtetec.tdstoo.network.OkHttpClientParameters
import com.evtetec.tdstoo.network.interceptors.APPSessionInterceptor
import com.evtetec.tdstoo.network.interceptors.ContentInterceptor
import com.evtetec.tdstoo.network.interceptors.DRTFacadeInterceptor
import com.evtetec.tdstoo.network.interceptors.KillSwitchInterceptor
import com.evtetec.tdstoo.network.interceptors.WebvanInterceptor
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory
import javax.inject.Inject
import okhttp3.OkHttpClient

class GetFacadeAppClient @Inject constructor(
  private val okHttpClientFactory: OkHttpClientFactory,
  private val params: OkHttpClientParameters
) {
  fun invoke(): OkHttpClient {

    // A new client with new interceptor instances is built on every call. Interceptors run in the
    // order added, so APPSessionInterceptor sits last, nearest the network.
    return okHttpClientFactory.initBuilder(params)
      .builder
      .addInterceptor(params.queueItInterceptor)
      .addInterceptor(ContentInterceptor(params))
      .addInterceptor(WebvanInterceptor(params, null))
      .addInterceptor(KillSwitchInterceptor(params.remoteConfigurationManager))
      .addInterceptor(DRTFacadeInterceptor(params))
      .addInterceptor(APPSessionInterceptor(params))
      .build()
  }
}
