/*
 * Builds the content OkHttpClient. It chains content, kill-switch and common interceptors, and
 * ends with a site-date interceptor fed from the user settings store.
 */
package com.evtetec.tdstoo.network.okhttpclient.contentclient

import com.evtetec.tdstoo.network.OkHttpClientParameters
import com.evtetec.tdstoo.network.interceptors.ContentInterceptor
import com.evtetec.tdstoo.network.interceptors.DRTCommonInterceptor
import com.evtetec.tdstoo.network.interceptors.KillSwitchInterceptor
import com.evtetec.tdstoo.network.interceptors.SiteDateInterceptor
import com.evtetec.tdstoo.network.interceptors.WebvanInterceptor
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory
import com.evtetec.tdstoo.network.utils.DRTSessionCountDown
import javax.inject.Inject
import okhttp3.OkHttpClient

class ContentClient @Inject constructor(
  private val okHttpClientFactory: OkHttpClientFactory,
  private val params: OkHttpClientParameters,
  private val drtSessionCountDown: DRTSessionCountDown
) {
  fun invoke(): OkHttpClient {

    return okHttpClientFactory.initBuilder(params)
      .builder
      .addInterceptor(params.queueItInterceptor)
      .addInterceptor(ContentInterceptor(params))
      .addInterceptor(WebvanInterceptor(params, drtSessionCountDown))
      .addInterceptor(KillSwitchInterceptor(params.remoteConfigurationManager))
      .addInterceptor(DRTCommonInterceptor(params))
      .addInterceptor(SiteDateInterceptor(params.userSettingsStore))
      .build()
  }
}
