/*
 * Builds an OkHttpClient for commerce calls that ends in LoginInterceptor. It takes the factory's
 * prepared builder and adds a short, fixed chain.
 */
package com.evtetec.tdstoo.network.okhttpclient.googleclient

import com.evtetec.tdstoo.network.OkHttpClientParameters
import com.evtetec.tdstoo.network.interceptors.CommerceInterceptor
import com.evtetec.tdstoo.network.interceptors.DRTCommonInterceptor
import com.evtetec.tdstoo.network.interceptors.KillSwitchInterceptor
import com.evtetec.tdstoo.network.interceptors.LoginInterceptor
import com.evtetec.tdstoo.network.interceptors.WebvanInterceptor
import com.evtetec.tdstoo.network.okhttpclient.OkHttpClientFactory
import com.evtetec.tdstoo.network.utils.DRTSessionCountDown
import javax.inject.Inject
import okhttp3.OkHttpClient

class GetCommerceGoogleClient @Inject constructor(
  private val okHttpClientFactory: OkHttpClientFactory,
  private val params: OkHttpClientParameters,
  private val drtSessionCountDown: DRTSessionCountDown
) {

  fun invoke(): OkHttpClient {
    // Unlike every other client factory alongside it, this adds no queueItInterceptor, so
    // WebvanInterceptor with the injected countdown sees each request first. LoginInterceptor
    // comes last, after DRTCommonInterceptor.
    return okHttpClientFactory.initBuilder(params).builder
      .addInterceptor(WebvanInterceptor(params, drtSessionCountDown))
      .addInterceptor(KillSwitchInterceptor(params.remoteConfigurationManager))
      .addInterceptor(CommerceInterceptor(params.environmentConfiguration))
      .addInterceptor(DRTCommonInterceptor(params))
      .addInterceptor(LoginInterceptor())
      .build()
  }
}
